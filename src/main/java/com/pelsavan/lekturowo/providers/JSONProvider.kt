/*
 * Loads a bundled JSON asset named by a JSONResource and decodes it with Gson into the target type
 * that resource declares, logging the error and returning null on any exception.
 */
package com.pelsavan.lekturowo.providers

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pelsavan.lekturowo.helpers.getJsonDataFromAsset
import javax.inject.Inject

class JSONProvider @Inject constructor(private val context: Context) {
    fun<T : Any> getJSON(resource: JSONResource): T? {
        return try{
            // A null asset string makes Gson's fromJson return null rather than throw.
            val json = getAsset(context, resource)
            val gson = Gson()

            gson.fromJson(json, resource.type())
        } catch (e: Exception) {
            Log.e("JSON_PROVIDER", e.message ?: "Couldn't decode json")
            null
        }
    }

    private fun getAsset(context: Context, resource: JSONResource): String? = getJsonDataFromAsset(context, resource.resourceName())
}
