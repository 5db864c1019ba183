/*
 * Lets an optional Theme be passed as a navigation argument. Direct Bundle storage keeps it
 * Serializable. Route text goes through the injected serializer, and null is written as a
 * percent-encoded control-character marker. parseValue recognises that marker only in its decoded
 * form.
 */
package com.pelsavan.lekturowo.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.pelsavan.lekturowo.model.Theme
import java.io.Serializable

/**
 * A single preconfigured instance backed by the default Serializable serializer.
 */
val themeNavType = ThemeNavType(stringSerializer = DefaultSerializableNavTypeSerializer())

class ThemeNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>,
) : DestinationsNavType<Theme?>() {
    override fun get(bundle: Bundle, key: String): Theme? {
        return bundle.getSerializable(key) as Theme?
    }

    override fun put(bundle: Bundle, key: String, value: Theme?) {
        bundle.putSerializable(key, value)
    }

    override fun parseValue(value: String): Theme? {
        // This literal must stay the decoded counterpart of the text written in serializeValue.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value) as Theme
        }
    }

    override fun serializeValue(value: Theme?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // encodeForRoute escapes the serialized text so route syntax stays intact.
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Theme? {
        // The value is read straight from saved state, and is null if the key was never set.
        return savedStateHandle.get<Theme>(key)
    }
}
