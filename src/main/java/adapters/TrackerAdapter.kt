/*
 * Fills tracker rows from a mixed list, choosing on each bind by the item's type, and reports taps
 * by position rather than by item, so the caller looks the item up in its own list. A long-press
 * handler is set only through the secondary constructor; with the primary one, long presses are
 * left unconsumed.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.R
import models.TrackedDevice

/**
 * The tracker list: one row per item (a TrackedDevice shows its name and code, anything else its
 * text). A tap gives onItemClick the row's position, a long press onItemLongClick.
 */
class TrackerAdapter(
    private val items: List<Any>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TrackerAdapter.ViewHolder>() {

    /**
     * Null unless the secondary constructor set it; null means long presses are not handled.
     */
    private var onItemLongClick: ((Int) -> Unit)? = null

    constructor(context: Context, items: List<Any>, onItemClick: (Int) -> Unit, onItemLongClick: (Int) -> Unit) :
        this(items, onItemClick) {
        // Assigned after the primary constructor has run, replacing the null the field started
        // with.
        this.onItemLongClick = onItemLongClick
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvTrackerName)!!
        val tvCode: TextView = itemView.findViewById<TextView>(R.id.tvTrackerCode)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tracker, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (item is TrackedDevice) {
            holder.tvName.text = item.name
            holder.tvCode.text = item.code
        } else {
            holder.tvName.text = item.toString()
            // Cleared on purpose because holders are recycled; otherwise a code left from an
            // earlier TrackedDevice row would stay visible.
            holder.tvCode.text = ""
        }
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(holder.bindingAdapterPosition)
            // Consumes the long press only when a handler exists, so without one the press is
            // reported as unhandled.
            onItemLongClick != null
        }
    }
}
