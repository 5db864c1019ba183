/*
 * Holds one feedback message with app and device details, stored in the Firebase database.
 */
package com.pelsavan.lekturowo.ui.contact

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class Contact(
    val message: String,
    val versionName: String,
    val date: String,
    val systemVersion: String,
    val device: String
)
