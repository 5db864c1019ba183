/*
 * Turns a drawable resource id into an ARGB_8888 Bitmap at the drawable's intrinsic size, using
 * the context's theme, or null when no drawable is returned or it cannot be converted.
 */
package com.pelsavan.lekturowo.helpers.extensions

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmapOrNull

fun Int.toBitmap(context: Context) = ResourcesCompat.getDrawable(context.resources, this, context.theme)?.let { drawable ->
    drawable.toBitmapOrNull(
        width = drawable.intrinsicWidth,
        height = drawable.intrinsicHeight,
        config = Bitmap.Config.ARGB_8888
    )
}
