/*
 * Holds a top-level helper that loads a bundled asset into memory as a single string.
 */
package com.pelsavan.lekturowo.helpers

import android.content.Context
import java.io.IOException

/**
 * Reads a whole asset file as text. An IOException, such as a missing file, yields null instead of
 * throwing.
 */
fun getJsonDataFromAsset(context: Context, fileName: String): String? {
    return try {
        // Both use blocks close the stream and the reader, also when readText throws.
        context.assets.open(fileName).use { inputStream ->
            inputStream.bufferedReader().use {
                it.readText()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
