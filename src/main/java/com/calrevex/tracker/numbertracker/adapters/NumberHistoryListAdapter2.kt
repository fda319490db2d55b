/*
 * Lists saved phone-number lookups in a RecyclerView, one row per NumberHistoryModel showing its
 * number and dateTime. Tapping a row starts PhoneInfoActivity from the owning fragment with three
 * extras taken from that row. The delete icon opens a confirmation dialog. Confirming deletes the
 * number through MyDatabase, swaps dataList for a fresh fetch and redraws every row.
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
import com.calrevex.tracker.numbertracker.activities.PhoneInfoActivity
import com.calrevex.tracker.numbertracker.database.MyDatabase
import com.calrevex.tracker.numbertracker.fragments.NumberHistoryFragment2
import com.calrevex.tracker.numbertracker.models.NumberHistoryModel

/**
 * dataList drives counts, binding, clicks and deletes; fragment provides the Activity for the
 * dialog, database access and navigation.
 */
class NumberHistoryListAdapter2(
    var dataList: ArrayList<NumberHistoryModel>,
    var fragment: NumberHistoryFragment2
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolderM(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.history_list_item_full_screen, parent, false)
        )
    }

    override fun getItemCount(): Int = dataList.size
    /**
     * The delete listener closes over the position passed at bind time, not the holder's position
     * when tapped.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = holder as ViewHolderM
        row.tvTitle.text = dataList[position].number
        row.tvTime.text = dataList[position].dateTime
        row.deleteBtn.setOnClickListener {
            deleteDialog(position)
        }
    }

    /**
     * The holder is its own row click listener, set once in init, and reads adapterPosition only
     * when tapped.
     */
    inner class ViewHolderM(itemView: View) : ViewHolder(itemView), View.OnClickListener {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var deleteBtn: ImageView = itemView.findViewById(R.id.deleteBtn)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Sends number, isdCode and networkCode under "phone_number", "phone_number_isd_code" and
         * "network_code", all read from the same row.
         */
        override fun onClick(v: View?) {
            val intent = Intent(fragment.activity, PhoneInfoActivity::class.java)
            intent.putExtra("phone_number", dataList[adapterPosition].number)
            intent.putExtra("phone_number_isd_code", dataList[adapterPosition].isdCode)
            intent.putExtra("network_code", dataList[adapterPosition].networkCode)
            fragment.startActivity(intent)
        }
    }

    fun deleteDialog(position: Int) {
        // requireActivity throws IllegalStateException if the fragment is detached when the dialog
        // opens or when yes is pressed.
        val dialog = Dialog(fragment.requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches and back presses cannot dismiss the dialog, so the yes and cancel
        // layouts are its only exits.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // A transparent window background leaves only the dialog_delete layout's own drawing
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_delete)

        val tvMsg = dialog.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text = fragment.requireActivity().resources.getString(R.string.txt_delete_msg)

        val yesLayout = dialog.findViewById<RelativeLayout>(R.id.yesLayout)
        val cancelLayout = dialog.findViewById<RelativeLayout>(R.id.cancelLayout)
        yesLayout.setOnClickListener {
            dialog.dismiss()
            // The row is deleted by its number string; afterwards the full history is re-fetched
            // and assigned to dataList instead of removing a single item, then every row is
            // redrawn.
            MyDatabase.deleteNumberDataById(
                fragment.requireActivity().applicationContext,
                dataList[position].number!!
            )
            dataList = MyDatabase.fetchNumberHistoryData(fragment.requireActivity())
            notifyDataSetChanged()
        }
        cancelLayout.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
