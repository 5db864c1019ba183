/*
 * Stand-in for Firebase's app registry (the Firebase SDKs are not served here). It only keeps the
 * application context that the Realtime Database stand-in stores its data under.
 */
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        /**
         * Each call makes and stores a new app; Firebase instead returns the default app it
         * already has.
         */
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext).also { instance = it }

        fun getInstance(): FirebaseApp =
            instance ?: throw IllegalStateException("FirebaseApp.initializeApp was not called")
    }
}
