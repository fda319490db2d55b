/*
 * Turns a list of backup contacts into rows. Each holder wraps one inflated binding, and each bind
 * fills it from the contact at that position and sets its click. The list is only read here, so a
 * caller that changes it must notify the adapter.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.databinding.ItemviewContactsBinding
import com.calrevex.tracker.numbertracker.models.BackupContactsModel

/** Contact rows (initial, name, number); a tap on a row hands its contact to onClick. */
class BackupContactsAdapter(
    private val context: Context,
    private val contacts: ArrayList<BackupContactsModel>,
    private val onClick: (BackupContactsModel) -> Unit
) : RecyclerView.Adapter<BackupContactsAdapter.Holder>() {

    class Holder(val binding: ItemviewContactsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemviewContactsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = contacts[position]
        // Only the first character of the name is shown, upper-cased; take(1) returns at most one
        // character, so a name with no characters yields no initial rather than an error.
        holder.binding.tvAlphabet.text = contact.name.take(1).uppercase()
        holder.binding.tvName.text = contact.name
        holder.binding.tvNumber.text = contact.number
        holder.binding.root.setOnClickListener { onClick(contact) }
    }
}
