package com.welvatia.likebbq.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the main screen's pages: the binding lives from onCreateView to onDestroyView, initLogic
 * runs once the view exists, and AppEventLiveData's events reach messageEvent while it is shown.
 */
abstract class AppBaseFragmentApp<VB : ViewBinding>(tag: String) : Fragment() {

    @get:JvmName("binding")
    var binding: VB? = null
        private set

    fun getBinding(): VB? = binding

    abstract fun initBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): VB

    abstract fun initLogic()

    open fun messageEvent(event: EventMessage) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = initBinding(inflater, container, savedInstanceState)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLogic()
        AppEventLiveData.observe(viewLifecycleOwner) { messageEvent(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
