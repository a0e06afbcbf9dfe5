/*
 * Shows one city name per cell and passes that name to the click callback when the cell is tapped;
 * the parent adapter fills data before attaching it.
 */
package com.welvatia.likebbq.module.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvatia.likebbq.databinding.AdapterCityDetailSubItemBinding

class AdapterCitySubItem(val click: (String) -> Unit) :
    RecyclerView.Adapter<AdapterCitySubItem.ViewHolder>() {

    /**
     * The list reference is fixed, so callers fill it in place with addAll.
     */
    val data = ArrayList<String>()

    inner class ViewHolder(val binding: AdapterCityDetailSubItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterCityDetailSubItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.run {
            name.text = item
            // The listener captures this position's name, and rebinding a recycled holder replaces
            // it with the new city.
            root.setOnClickListener { click(item) }
        }
    }

    override fun getItemCount() = data.size
}
