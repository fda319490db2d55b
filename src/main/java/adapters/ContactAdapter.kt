/*
 * Lists contacts for picking. Each bind loads the avatar, shows the tick from the contact's own
 * selected flag, and sets a click that flips that flag inside the caller's ArrayList, so that list
 * itself holds the selection and can be read back afterwards. canSelect is asked again on every
 * tap, so the caller decides per tap whether a change is allowed.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calrevex.tracker.numbertracker.R
import model.Contact

/**
 * The contacts a circle's members are picked from, each with its avatar, name and a tick when
 * selected. A tap toggles the contact's `selected` when canSelect allows it.
 */
class ContactAdapter(
    private val context: Context,
    private val items: ArrayList<Contact>,
    private val canSelect: (Contact) -> Boolean
) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout must contain these three ids; a missing one makes the non-null assertion
         * throw when the holder is created.
         */
        val ivMember: ImageView = itemView.findViewById<ImageView>(R.id.ivMember)!!
        val ivSelected: ImageView = itemView.findViewById<ImageView>(R.id.ivMemberSelected)!!
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvMemberName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_member, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = items[position]
        holder.tvName.text = contact.name
        // Loading into the recycled ImageView replaces any load still pending from the row's
        // previous contact, and ic_man is shown until the image arrives.
        Glide.with(context).load(contact.userImage).placeholder(R.drawable.ic_man).into(holder.ivMember)
        holder.ivSelected.visibility = if (contact.selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            if (canSelect(contact)) {
                contact.selected = !contact.selected
                // Rebinds only this row so the tick follows the flipped flag; the holder's current
                // position is read because the bound position can be stale after the list changes.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
