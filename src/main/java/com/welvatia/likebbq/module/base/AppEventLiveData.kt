package com.welvatia.likebbq.module.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * App-wide event bus. AppBaseActivity and AppBaseFragmentApp observe it and hand each event to
 * messageEvent.
 */
object AppEventLiveData : MutableLiveData<EventMessage>() {
    fun sendEvent(type: String, data: Any?) {
        val event = EventMessage(type, data)
        if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
    }
}
