/*
 * Lets a nullable TestModel travel as a navigation argument. Within a Bundle it stays a
 * Serializable object. In a route it becomes text produced by the injected serializer. parseValue
 * and serializeValue must agree on the null marker, or a null argument would be handed to the
 * deserializer.
 */
package com.pelsavan.lekturowo.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.pelsavan.lekturowo.providers.resources.TestModel
import java.io.Serializable

/**
 * The shared instance, using the library's default serializer for Serializable values.
 */
val testModelNavType = TestModelNavType(stringSerializer = DefaultSerializableNavTypeSerializer())

class TestModelNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>,
) : DestinationsNavType<TestModel?>() {
    override fun get(bundle: Bundle, key: String): TestModel? {
        // The Bundle path does no string conversion, and the nullable cast yields null when
        // nothing is stored under the key.
        return bundle.getSerializable(key) as TestModel?
    }

    override fun put(bundle: Bundle, key: String, value: TestModel?) {
        bundle.putSerializable(key, value)
    }

    override fun parseValue(value: String): TestModel? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // If the string deserializes to some other type, this cast throws ClassCastException.
            stringSerializer.fromRouteString(value) as TestModel
        }
    }

    override fun serializeValue(value: TestModel?): String {
        // "%02" and "%03" percent-encode the U+0002 and U+0003 characters, so once the route is
        // decoded this reads back as the marker that parseValue checks.
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): TestModel? {
        return savedStateHandle.get<TestModel>(key)
    }
}
