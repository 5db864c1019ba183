/*
 * Stand-in for Firebase Analytics (not served here): it sends nothing and keeps each logged event,
 * name and parameters, in order, in loggedEvents.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    /**
     * Only records the event; Firebase Analytics would queue it and upload it.
     */
    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
    }

    companion object {
        private val instance = FirebaseAnalytics()

        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
