/*
 * Moves a nullable TestResult between screens as a navigation argument. Bundle and
 * SavedStateHandle reads and writes keep the object as it is. The route form converts it to a
 * string with the injected serializer. A control-character marker stands for null in both
 * directions.
 */
package com.pelsavan.lekturowo.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.pelsavan.lekturowo.ui.test.result.TestResult
import java.io.Serializable

/**
 * Built with a positional argument, but with the same default Serializable serializer as the other
 * instances.
 */
val testResultNavType = TestResultNavType(DefaultSerializableNavTypeSerializer())

class TestResultNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>,
) : DestinationsNavType<TestResult?>() {
    override fun get(bundle: Bundle, key: String): TestResult? {
        return bundle.getSerializable(key) as TestResult?
    }

    override fun put(bundle: Bundle, key: String, value: TestResult?) {
        // This stores the object itself rather than its route string; get reads it back with a
        // nullable cast.
        bundle.putSerializable(key, value)
    }

    override fun parseValue(value: String): TestResult? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // A successfully deserialized value of another type fails this cast with
            // ClassCastException.
            stringSerializer.fromRouteString(value) as TestResult
        }
    }

    override fun serializeValue(value: TestResult?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // This non-null branch is escaped for the route, and parseValue later passes it back
            // to the same serializer.
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): TestResult? {
        // The saved-state path returns null when the key has no entry.
        return savedStateHandle.get<TestResult>(key)
    }
}
