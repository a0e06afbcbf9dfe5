/*
 * The settings page. When its view is created it shows the current cache size and wires the
 * clear-cache row. A tap calls CommandCleanUtils.clearAllCache and then reads the size again, so
 * the text shows what is left.
 */
package com.welvatia.likebbq.module.settting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvatia.likebbq.databinding.FragmentSettingBinding
import com.welvatia.likebbq.module.base.AppBaseFragmentApp
import com.welvatia.likebbq.module.command.CommandCleanUtils

class SettingFragment : AppBaseFragmentApp<FragmentSettingBinding>("setting") {
    override fun initBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater, container, false)
    }

    override fun initLogic() {
        showCacheSize()
        // binding is null outside the view's lifetime. initLogic runs from onViewCreated, when it
        // is set.
        binding?.clearCache?.setOnClickListener {
            CommandCleanUtils.clearAllCache(requireContext())
            showCacheSize()
        }
    }

    /**
     * Shows the size of every folder getTotalCacheSize counts, not only those clearAllCache empties.
     */
    private fun showCacheSize() {
        // A null total shows as 0 bytes.
        val size = CommandCleanUtils.getTotalCacheSize(requireContext()) ?: 0L
        binding?.cacheSize?.text = CommandCleanUtils.getFormatSize(size.toDouble())
    }
}
