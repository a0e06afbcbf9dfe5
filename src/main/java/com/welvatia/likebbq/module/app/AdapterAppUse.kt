/*
 * Shows one row per app with its icon, name, usage text and a progress bar scaled against a shared
 * maximum usage time. The caller fills the public list before attaching the adapter, and tapping a
 * row opens that app's system settings page.
 */
package com.welvatia.likebbq.module.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvatia.likebbq.databinding.AdapterAppUseItemBinding
import com.welvatia.likebbq.utils.BatteryChargeUtils
import com.welvatia.likebbq.utils.ThirdAppInfoBean

/**
 * maxTime is the ceiling that every row's progress bar is measured against.
 */
class AdapterAppUse(val maxTime:Long) : RecyclerView.Adapter<AdapterAppUse.ViewHolder>() {
    /**
     * Nothing notifies the adapter when this list changes, so it must be filled before the adapter
     * is attached.
     */
    val list = arrayListOf<ThirdAppInfoBean>()
    inner class ViewHolder(val binding: AdapterAppUseItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterAppUseItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = list[position]
        holder.binding.icon.setImageDrawable(dataBean.getAppLogo(holder.binding.icon.context))
        holder.binding.appName.text = dataBean.appName
        holder.binding.appUseTime.text = dataBean.getTotalTimeUsedString()
        // Percentage of maxTime; for example, 30 minutes in the foreground against a 120-minute
        // maxTime gives 25.
        holder.binding.pb.progress = (dataBean.getTotalTimeInForeground()* 1.0 / maxTime * 100).toInt()

        holder.binding.root.setOnClickListener {
            BatteryChargeUtils.jumpToAppDetailSettings(it.context,dataBean.packageName)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
