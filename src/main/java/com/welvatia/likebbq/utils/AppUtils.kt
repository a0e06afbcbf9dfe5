package com.welvatia.likebbq.utils

import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/**
 * Opens the activity of the given class.
 */
fun startAppActivity(context: Context, clazz: KClass<*>) {
    context.startActivity(Intent(context, clazz.java))
}
