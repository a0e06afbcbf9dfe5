package com.welvatia.likebbq.module.base

/**
 * One app-wide event: type names it (for example "charge_bean" or "to_opt"), data carries its value.
 */
data class EventMessage(val type: String, val data: Any?)
