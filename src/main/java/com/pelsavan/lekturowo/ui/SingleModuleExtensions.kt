/*
 * Adapts Compose Destinations navigation lookups to the app's TypedDestination type by casting
 * each result with an unchecked `as`. Any destination that is not a TypedDestination therefore
 * fails with ClassCastException at the caller. The Route and back-stack-entry helpers cast a
 * single value. The NavController helpers cast every emission of the current-destination flow, and
 * the composable variant collects that flow into Compose state. Deprecated members forward to or
 * duplicate the current ones.
 */
package com.pelsavan.lekturowo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.startDestination
import com.pelsavan.lekturowo.ui.destinations.TypedDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Deprecated("Api will be removed! Use `startAppDestination` instead.", ReplaceWith(expression = "startAppDestination"))
val Route.startDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

val Route.startAppDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

/**
 * The cast runs inside map for each emission, so a bad destination surfaces in whoever collects
 * the flow.
 */
val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
    get() = currentDestinationFlow.map { it as TypedDestination<*> }

@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> {
    // The state holds null until the flow's first emission arrives, which is why the type is
    // nullable.
    return appCurrentDestinationFlow.collectAsState(null)
}

@Deprecated("Api will be removed! Use `appDestination()` instead.", replaceWith = ReplaceWith("appDestination()"))
val NavBackStackEntry.navDestination: TypedDestination<*>
    get() = appDestination()

fun NavBackStackEntry.appDestination() = destination() as TypedDestination<*>

@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination"),
)
fun NavBackStackEntry.appDestination(navGraph: NavGraph = NavGraphs.root) = destination(navGraph) as TypedDestination<*>

@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination"),
)
fun NavBackStackEntry.navDestination(navGraph: NavGraph = NavGraphs.root) = destination(navGraph) as TypedDestination<*>
