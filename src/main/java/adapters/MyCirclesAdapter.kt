/*
 * Shows circles by name and reports both taps and long presses with the circle's id, name and
 * current row position. The list is only read here; the callbacks decide what a tap or a long
 * press does.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.R
import models.MyCircles

/**
 * The user's circles by name. A tap gives onClick the circle's id, name and row position, a long
 * press onLongClick the same.
 */
class MyCirclesAdapter(
    private val circles: List<MyCircles>,
    private val onClick: (String?, String?, Int) -> Unit,
    private val onLongClick: (String?, String?, Int) -> Unit
) : RecyclerView.Adapter<MyCirclesAdapter.ViewHolder>() {

    /**
     * The row's root view is the TextView itself, hence the cast in onCreateViewHolder; a layout
     * with any other kind of root would fail there.
     */
    class ViewHolder(val tvName: TextView) : RecyclerView.ViewHolder(tvName)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_circle, parent, false) as TextView)

    override fun getItemCount(): Int = circles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val circle = circles[position]
        holder.tvName.text = circle.name
        // The position is read when the row is tapped, not when it was bound, so it follows later
        // moves of the row.
        holder.itemView.setOnClickListener { onClick(circle.id, circle.name, holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener {
            onLongClick(circle.id, circle.name, holder.bindingAdapterPosition)
            // Returning true consumes the long press, so the plain click listener is not fired for
            // it as well.
            true
        }
    }
}
