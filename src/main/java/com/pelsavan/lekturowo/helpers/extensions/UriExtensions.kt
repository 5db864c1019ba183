/*
 * Opens a non-null URI in a VIEW activity and does nothing on null.
 */
package com.pelsavan.lekturowo.helpers.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Uri?.openInBrowser(context: Context) {
    if (this == null) return
    Intent(Intent.ACTION_VIEW, this)
        .also {
            // Skips the launch when no installed activity can handle the intent.
            if (it.resolveActivity(context.packageManager) != null) {
                context.startActivity(it)
            }
        }
}
