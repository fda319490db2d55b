/*
 * Shows tracked devices from the public items list, read by position on each bind. Assigning a new
 * list does not redraw anything by itself; rows change only once the adapter is notified.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.R
import models.TrackedDevice

/** The tracked devices, one row each (name and code); a tap hands the row's device to onItemClick. */
class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {
    var items: List<TrackedDevice> = emptyList()
    /**
     * Optional; while it is null a tap does nothing. It is read at tap time, so setting it after
     * the rows are bound still takes effect.
     */
    var onItemClick: ((TrackedDevice) -> Unit)? = null

    class ViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById<TextView>(R.id.tvTrackerName)!!
        val tvCode: TextView = view.findViewById<TextView>(R.id.tvTrackerCode)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tracker, parent, false) as ViewGroup)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = items[position]
        holder.tvName.text = device.name
        holder.tvCode.text = device.code
        holder.itemView.setOnClickListener { onItemClick?.invoke(device) }
    }
}
