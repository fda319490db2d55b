/*
 * Lists saved IP lookups in a RecyclerView, one row per IPHistoryModel showing its ip and
 * dateTime. Tapping a row starts IPInfoActivity from the owning fragment, passing the ip as the
 * "ip_address" extra. The delete icon opens a confirmation dialog. Confirming deletes that ip
 * through MyDatabase, replaces dataList with a fresh fetch and redraws every row. updateList lets
 * the fragment load new rows into the existing list.
 */
package com.calrevex.tracker.numbertracker.adapters

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.IPInfoActivity
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.fragments.IPHistoryFragment2
import com.calrevex.tracker.numbertracker.models.IPHistoryModel

/**
 * dataList feeds the item count, binding, clicks and deletes alike; fragment supplies the Activity
 * used for the dialog, the database calls and startActivity.
 */
class IPHistoryListAdapter2(
    var dataList: ArrayList<IPHistoryModel>,
    var fragment: IPHistoryFragment2
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolderM(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.history_list_item_full_screen, parent, false)
        )
    }

    override fun getItemCount(): Int = dataList.size
    /**
     * The delete listener captures position at bind time, so the dialog acts on the index the row
     * had when it was last bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = holder as ViewHolderM
        row.tvTitle.text = dataList[position].ip
        row.tvTime.text = dataList[position].dateTime
        row.deleteBtn.setOnClickListener {
            deleteDialog(position)
        }
    }

    /**
     * Copies the given rows into the existing dataList object instead of keeping the passed
     * reference, then redraws everything because no per-item diff is computed.
     */
    fun updateList(list: ArrayList<IPHistoryModel>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each holder registers itself as its row's click listener once, at creation; onClick reads
     * adapterPosition at tap time, so it uses the row's current index.
     */
    inner class ViewHolderM(itemView: View) : ViewHolder(itemView), View.OnClickListener {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var deleteBtn: ImageView = itemView.findViewById(R.id.deleteBtn)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val intent = Intent(fragment.activity, IPInfoActivity::class.java)
            intent.putExtra("ip_address", dataList[adapterPosition].ip)
            fragment.startActivity(intent)
        }
    }

    fun deleteDialog(position: Int) {
        // The dialog needs the fragment's Activity, and !! throws if the fragment is no longer
        // attached.
        val dialog = Dialog(fragment.activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With both touch-outside and back cancelling disabled, only the yes or cancel layouts can
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_delete)

        val tvMsg = dialog.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text = fragment.activity!!.resources.getString(R.string.txt_delete_msg)

        val yesLayout = dialog.findViewById<RelativeLayout>(R.id.yesLayout)
        val cancelLayout = dialog.findViewById<RelativeLayout>(R.id.cancelLayout)
        yesLayout.setOnClickListener {
            dialog.dismiss()
            // Deletes by ip string using the application context, then reloads the whole list from
            // the database rather than removing one item, so dataList now refers to the fetched
            // list.
            MyDatabase.deleteIpDataById(
                fragment.activity!!.applicationContext,
                dataList[position].ip!!
            )
            dataList = MyDatabase.fetchIPHistoryData(fragment.activity!!)
            notifyDataSetChanged()
        }
        cancelLayout.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
