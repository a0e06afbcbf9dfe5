/*
 * Binds each CityItem as a titled section that holds its own three-column grid of city names,
 * built from a fresh AdapterCitySubItem on each bind. The click callback is passed down unchanged,
 * so tapping any city name reaches the caller with that name.
 */
package com.welvatia.likebbq.module.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvatia.likebbq.R
import com.welvatia.likebbq.databinding.AdapterCityTitleItemBinding
import kotlin.math.ceil

class AdapterCityItem(val click: (String) -> Unit) :
    RecyclerView.Adapter<AdapterCityItem.ViewHolder>() {

    /**
     * Read by index in onBindViewHolder; changing it here does not notify the adapter.
     */
    var data = ArrayList<CityItem>()

    inner class ViewHolder(val binding: AdapterCityTitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterCityTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.run {
            title.text = item.title
            // A new layout manager and sub-adapter are made on every bind, so a recycled holder
            // shows only the current item's cities.
            rv.layoutManager = GridLayoutManager(rv.context, 3)
            val adapter = AdapterCitySubItem(click).apply {
                this.data.addAll(item.cityList)
            }
            // Size the nested grid to fit all rows of three cities
            val decoration = rv.context.resources.getDimensionPixelSize(R.dimen.city_item_sub_height)
            // Example: 7 cities give ceil(7 / 3f) = 3 rows, so the height is three times
            // city_item_sub_height; an empty list gives 0 rows and zero height.
            val line = ceil(item.cityList.size / 3f)
            val h = decoration * line
            rv.layoutParams = rv.layoutParams.apply {
                height = h.toInt()
            }
            rv.adapter = adapter
        }
    }

    override fun getItemCount() = data.size
}
