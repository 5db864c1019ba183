/*
 * Stand-in for Firebase Realtime Database (not served here). It keeps the database as one JSON tree
 * in the app's files (files/firebase_database.json): setValue writes the value's fields at its
 * path, and push() makes a child under a new unique, time-ordered key. There is no network.
 */
package com.google.firebase.database

import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.atomic.AtomicLong

class FirebaseDatabase private constructor(private val file: File) {
    private val gson = Gson()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path.split('/').filter { it.isNotEmpty() })

    internal fun write(path: List<String>, value: Any?) = synchronized(FirebaseDatabase::class) {
        val root = if (file.exists()) JsonParser.parseString(file.readText()).asJsonObject else JsonObject()
        var node = root
        for (key in path.dropLast(1)) {
            node = node.getAsJsonObject(key) ?: JsonObject().also { node.add(key, it) }
        }
        node.add(path.last(), gson.toJsonTree(value))
        file.writeText(gson.toJson(root))
    }

    companion object {
        fun getInstance(): FirebaseDatabase =
            FirebaseDatabase(File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase_database.json"))
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {
    /**
     * Keys here are "-" plus base-36 milliseconds, unlike Firebase's 20-character push IDs with
     * random characters.
     */
    fun push(): DatabaseReference = DatabaseReference(database, path + newKey())

    /**
     * Writes the file at once and returns nothing; Firebase's setValue returns a Task instead.
     */
    fun setValue(value: Any?) = database.write(path, value)

    private companion object {
        val lastKey = AtomicLong()

        // Keys sort in creation order: the time in milliseconds, made unique within one millisecond.
        fun newKey(): String = "-" + lastKey.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }.toString(36)
    }
}
