package com.calrevex.tracker.numbertracker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.tracker.numbertracker.models.IPinfoAdapterModel

/** The rows of an IP lookup's result, one title and value each. */
class IPListAdapter(var dataList: ArrayList<IPinfoAdapterModel>, val context: Context) :
    RecyclerView.Adapter<IPListAdapter.ViewHolderM>() {

    inner class ViewHolderM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(android.R.id.text1)
        val tvValue: TextView = itemView.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderM =
        ViewHolderM(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolderM, position: Int) {
        holder.tvTitle.text = dataList[position].title
        holder.tvValue.text = dataList[position].value
    }
}
