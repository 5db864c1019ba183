/*
 * Starts the app's SDKs when the process starts: Qonversion first, then Firebase, whose default
 * database instance is kept in a static field for later use.
 */
package com.pelsavan.lekturowo

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.qonversion.android.sdk.Qonversion
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class QApp : Hilt_QApp() {
    companion object {
        // Set in onCreate, before any screen can send a contact message.
        lateinit var fData: FirebaseDatabase
    }

    override fun onCreate() {
        super.onCreate()
        Qonversion.initialize(this)
        FirebaseApp.initializeApp(this)
        // Must come after initializeApp, which creates the default app that getInstance relies on.
        fData = FirebaseDatabase.getInstance()
    }
}
