/*
 * Screen that shows per-app usage once usage-stats permission is granted, and otherwise shows a
 * panel linking to the permission settings. Because the check runs on every onResume, returning
 * from the settings screen refreshes the list. Usage data is collected on the IO dispatcher and
 * bound on the main thread.
 */
package com.welvatia.likebbq.module.app

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welvatia.likebbq.databinding.FragmentAppUseBinding
import com.welvatia.likebbq.module.base.AppBaseActivity
import com.welvatia.likebbq.utils.BatteryChargeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppUseActivity : AppBaseActivity<FragmentAppUseBinding>() {
    var adapter: AdapterAppUse?=null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is rebuilt each time the screen comes back into view.
        checkPermissionAndGainInfo()
    }

    private fun checkPermissionAndGainInfo() {
        val checkAndRequestPackagePermission = BatteryChargeUtils.checkAndRequestPackagePermission(this)

        if(checkAndRequestPackagePermission){
            getBinding().permissionLl.visibility = View.GONE
            // The tag marks that the spinner has already been shown, so later resumes reload
            // without showing it again.
            if(getBinding().loading.tag == null){
                getBinding().loading.visibility = View.VISIBLE
                getBinding().loading.tag = "j"
            }


            lifecycleScope.launch(Dispatchers.IO) {
                // The pair's first item is the list of app entries and its second is the maximum
                // time passed to the adapter.
                val pair = BatteryChargeUtils.getThirdAppUsedInfo(context)
                withContext(Dispatchers.Main){
                    try {
                        getBinding().loading.visibility = View.GONE
                        // A fresh adapter is built on every load rather than updating the old one.
                        adapter = AdapterAppUse(pair.second)
                        adapter?.list?.addAll(pair.first)
                        getBinding().rv.adapter = adapter
                        getBinding().permissionLl.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }
        }else{
            getBinding().permissionLl.visibility = View.VISIBLE
        }
    }

    override fun initBinding(): FragmentAppUseBinding {
        return FragmentAppUseBinding.inflate(layoutInflater)
    }

    override fun initLogic(saveInstanceState: Bundle?) {

        getBinding().goOpenPermission.setOnClickListener {
            BatteryChargeUtils.jumpToGetPhoneUsageStatsPermission(this)
        }

        getBinding().back.setOnClickListener {
            onBackPressed()
        }


    }

    override fun mTag(): String {
        return "app_use"
    }
}
