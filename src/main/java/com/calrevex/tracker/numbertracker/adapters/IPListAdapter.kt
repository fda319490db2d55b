/*
 * Feeds a RecyclerView from a list of title and value pairs. onCreateViewHolder inflates
 * ip_info_list_item without attaching it, and onBindViewHolder copies the pair at the bound
 * position into that row's two text views.
 */
package com.calrevex.tracker.numbertracker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.models.IPinfoAdapterModel

/** The rows of an IP lookup, each a label and its value. */
class IPListAdapter(
    var dataList: ArrayList<IPinfoAdapterModel>,
    var context: Context
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolderM(
            LayoutInflater.from(context).inflate(R.layout.ip_info_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int = dataList.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because holders come only from onCreateViewHolder, which always returns
        // ViewHolderM.
        val map = holder as ViewHolderM
        map.tvTitle.text = dataList[position].title
        map.tvValue.text = dataList[position].value
    }

    inner class ViewHolderM(itemView: View) : ViewHolder(itemView) {
        /**
         * The !! makes a row layout without tvTitle or tvValue fail when the row is created, not
         * when it is bound.
         */
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)!!
        var tvValue: TextView = itemView.findViewById(R.id.tvValue)!!
    }
}
