/*
 * Overloads that keep a one-argument lambda across recompositions, returning the same instance
 * until a given key changes, so callers get a stable function.
 */
package com.pelsavan.lekturowo.ui.components.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun <I, O> rememberLambda(
    lambda: (I) -> O
): (I) -> O {
    // With no keys the first lambda is kept for the whole composition, and later lambdas and their
    // captured values are ignored.
    return remember { lambda }
}

// Keeps the first lambda until one of the keys changes.
@Composable
fun <I, O> rememberLambda(
    vararg keys: Any?,
    lambda: (I) -> O
): (I) -> O {
    return remember(*keys) { lambda }
}

@Composable
fun <I, O> rememberLambda(
    key1: Any?,
    lambda: (I) -> O
): (I) -> O {
    return remember(key1) { lambda }
}

@Composable
fun <I, O> rememberLambda(
    key1: Any?,
    key2: Any?,
    lambda: (I) -> O
): (I) -> O {
    return remember(key1, key2) { lambda }
}

@Composable
fun <I, O> rememberLambda(
    key1: Any?,
    key2: Any?,
    key3: Any?,
    lambda: (I) -> O
): (I) -> O {
    return remember(key1, key2, key3) { lambda }
}
