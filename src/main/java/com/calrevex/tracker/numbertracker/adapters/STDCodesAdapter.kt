/*
 * A RecyclerView adapter that lists country dial codes. Each row shows a name, an area code and a
 * round flag image loaded with Glide. Tapping a row's copy icon passes that row's position to
 * itemClick, which the caller maps back to dataList. updateList swaps in a new list and rebinds
 * every row.
 */
package com.calrevex.tracker.numbertracker.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.models.STDModel

class STDCodesAdapter(val context: Context, var dataList: ArrayList<STDModel>, var itemClick: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    inner class ViewHolderM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCountry: ImageView = itemView.findViewById(R.id.iv_country)
        var tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
        var tvIsdCode: TextView = itemView.findViewById(R.id.tvIsdCode)
        var copyIsdCode: ImageView = itemView.findViewById(R.id.copyIsdCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderM(LayoutInflater.from(parent.context).inflate(R.layout.isd_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        Log.e("TAG", "getItemCount: ${dataList.size}")
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the current list are skipped, so a stale bind after the list shrinks
        // does nothing.
        if (position in 0 until dataList.size) {
           // If binding throws, the exception is ignored and the row keeps whatever was set before
           // the failure.
           try {
            val row = holder as ViewHolderM
            row.tvCountryName.text = dataList[position].countryName
            row.tvIsdCode.text = dataList[position].areaCode
            Glide.with(context).load(dataList[position].drawable).circleCrop().into(row.ivCountry)
            // The position is captured when the row is bound, so the caller must read dataList
            // with it, not keep the row itself.
            row.copyIsdCode.setOnClickListener {
                itemClick.invoke(position)
            }
           }catch (e:Exception){

           }
        }
    }
    /**
     * Stores the caller's list reference as it is and redraws every row, since no per-item change
     * is reported.
     */
    fun updateList(dataList: ArrayList<STDModel>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }



}
