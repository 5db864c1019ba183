/*
 * Follows ContextWrapper base contexts until it finds an Activity, and returns null if none is
 * found.
 */
package com.pelsavan.lekturowo.helpers.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
