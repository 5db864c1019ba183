/*
 * Builds single-entry Bundles keyed by a LogEventParam's raw name: one overload stores a String
 * value, the other an Int.
 */
package com.pelsavan.lekturowo.helpers

import android.os.Bundle

object LogEventManager {
    fun bundleFactory(key: LogEventParam, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key.raw, value)
        return bundle
    }

    fun bundleFactory(key: LogEventParam, value: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt(key.raw, value)
        return bundle
    }
}
