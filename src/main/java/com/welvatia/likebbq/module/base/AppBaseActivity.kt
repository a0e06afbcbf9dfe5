package com.welvatia.likebbq.module.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: inflates the binding from initBinding, shows it, runs initLogic and hands
 * AppEventLiveData's events to messageEvent. An activity that is already finishing in onCreate is
 * left without a view.
 */
abstract class AppBaseActivity<VB : ViewBinding> : AppCompatActivity() {

    @get:JvmName("binding")
    lateinit var binding: VB
        private set

    val context: Context
        get() = this

    fun getBinding(): VB = binding

    abstract fun initBinding(): VB

    abstract fun initLogic(savedInstanceState: Bundle?)

    abstract fun mTag(): String?

    open fun messageEvent(event: EventMessage) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        binding = initBinding()
        setContentView(binding.root)
        initLogic(savedInstanceState)
        AppEventLiveData.observe(this) { messageEvent(it) }
    }
}
