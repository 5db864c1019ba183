/*
 * Carries a nullable ByteArray as a Compose Destinations navigation argument, either stored
 * directly in a Bundle or SavedStateHandle or written as text inside a route. On the route path
 * the injected serializer turns the array into a string and back. A shared null marker lets a
 * missing array survive the round trip.
 */
package com.pelsavan.lekturowo.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable

/**
 * A ready-made instance built on the library's default Serializable serializer, so callers do not
 * construct their own.
 */
val byteArrayNavType = ByteArrayNavType(stringSerializer = DefaultSerializableNavTypeSerializer())

class ByteArrayNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>,
) : DestinationsNavType<ByteArray?>() {
    override fun get(bundle: Bundle, key: String): ByteArray? {
        return bundle.getSerializable(key) as ByteArray?
    }

    override fun put(bundle: Bundle, key: String, value: ByteArray?) {
        bundle.putSerializable(key, value)
    }

    override fun parseValue(value: String): ByteArray? {
        // This is the decoded form of the marker that serializeValue writes percent-encoded.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as ByteArray
        }
    }

    override fun serializeValue(value: ByteArray?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // The serializer's output is escaped with encodeForRoute so it can sit inside a route
            // string.
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ByteArray? {
        return savedStateHandle.get<ByteArray>(key)
    }
}
