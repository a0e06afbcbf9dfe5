/*
 * Fragment version of the app-usage screen. On each resume it checks the usage permission, then
 * either binds an adapter filled with app usage data or shows the permission panel. Unlike the
 * activity, it gathers the data directly on the calling thread and has no loading indicator.
 * Binding access is null-safe, so calls made without a binding do nothing.
 */
package com.welvatia.likebbq.module.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvatia.likebbq.databinding.FragmentAppUseBinding
import com.welvatia.likebbq.module.base.AppBaseFragmentApp
import com.welvatia.likebbq.utils.BatteryChargeUtils

class AppUseFragment : AppBaseFragmentApp<FragmentAppUseBinding>("app_use") {



    var adapter: AdapterAppUse?=null


    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAppUseBinding {
        return FragmentAppUseBinding.inflate(layoutInflater)
    }

    /**
     * Only the permission button is wired here; the list itself is filled in onResume.
     */
    override fun initLogic() {
        getBinding()?.goOpenPermission?.setOnClickListener {
            BatteryChargeUtils.jumpToGetPhoneUsageStatsPermission(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        checkPermissionAndGainInfo()
    }

    private fun checkPermissionAndGainInfo() {
        val checkAndRequestPackagePermission = BatteryChargeUtils.checkAndRequestPackagePermission(requireContext())

        if(checkAndRequestPackagePermission){
            // The call runs synchronously inside onResume; the pair holds the app list and the
            // maximum time used to scale the progress bars.
            val thirdAppUsedInfo = BatteryChargeUtils.getThirdAppUsedInfo(requireContext())
            adapter = AdapterAppUse(thirdAppUsedInfo.second)
            adapter?.list?.addAll(thirdAppUsedInfo.first)
            getBinding()?.rv?.adapter = adapter
            getBinding()?.permissionLl?.visibility = View.GONE
        }else{
            getBinding()?.permissionLl?.visibility = View.VISIBLE
        }
    }
}
