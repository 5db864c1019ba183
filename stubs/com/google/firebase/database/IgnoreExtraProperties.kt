/* Stand-in for Firebase Realtime Database's annotation (see FirebaseDatabase.kt beside it). */
package com.google.firebase.database

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
