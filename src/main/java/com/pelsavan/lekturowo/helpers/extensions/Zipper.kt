/*
 * Turns any object into gzip-compressed UTF-8 JSON bytes with Gson, and turns such bytes back into
 * a typed object.
 */
package com.pelsavan.lekturowo.helpers.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

fun Any.zipToByteArray(): ByteArray {
    val bos = ByteArrayOutputStream()
    // Closing the writer through use flushes it and finishes the gzip stream before the bytes are
    // read.
    GZIPOutputStream(bos).bufferedWriter(Charsets.UTF_8).use { it.write(Gson().toJson(this)) }
    return bos.toByteArray()
}

inline fun <reified T> ByteArray.toObject(): T? =
    GZIPInputStream(this.inputStream()).bufferedReader(Charsets.UTF_8).use { it.readText() }
        .let { Gson().fromJson(it, object : TypeToken<T>() {}.type) }
