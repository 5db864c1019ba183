/*
 * Hand-written navigation destinations. Each object supplies a route pattern, parses its typed nav
 * arguments back out of a Bundle or SavedStateHandle, builds a concrete Direction, and shows its
 * composable. Building and parsing must agree: the segments written by invoke fill the
 * placeholders in route, and argsFrom reads them under the same names. Screens whose only argument
 * is an Int id share IdDestination, and the others use custom nav types for byte arrays, test
 * models, test results and themes.
 */
package com.pelsavan.lekturowo.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelsavan.lekturowo.model.Theme
import com.pelsavan.lekturowo.providers.resources.TestModel
import com.pelsavan.lekturowo.ui.MainScreen
import com.pelsavan.lekturowo.ui.SplashScreen
import com.pelsavan.lekturowo.ui.eras.eraDetails.EraDetailsScreen
import com.pelsavan.lekturowo.ui.lectures.bible.BibleScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsScreen
import com.pelsavan.lekturowo.ui.lectures.lectureWithElaboration.LectureWithElaborationScreen
import com.pelsavan.lekturowo.ui.lectures.lectureWithoutSchedule.LectureWithoutScheduleDetailsScreen
import com.pelsavan.lekturowo.ui.lectures.mythology.MythologyScreen
import com.pelsavan.lekturowo.ui.lectures.parliamentarySermons.ParliamentarySermonsScreen
import com.pelsavan.lekturowo.ui.lectures.songAndThrenody.SongsAndThrenodyScreen
import com.pelsavan.lekturowo.ui.navtype.byteArrayNavType
import com.pelsavan.lekturowo.ui.navtype.testModelNavType
import com.pelsavan.lekturowo.ui.navtype.testResultNavType
import com.pelsavan.lekturowo.ui.navtype.themeNavType
import com.pelsavan.lekturowo.ui.pdf.PDFViewer
import com.pelsavan.lekturowo.ui.test.result.TestResult
import com.pelsavan.lekturowo.ui.test.result.TestResultScreen
import com.pelsavan.lekturowo.ui.test.test.TestScreen
import com.pelsavan.lekturowo.ui.themes.themeDetails.ThemeDetailsScreen
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/*
 * The app's destinations in the shape compose-destinations 1.x generates (its KSP processor is not
 * run by this build): one object per screen of NavGraphs.root.
 */

sealed interface TypedDestination<T> : DestinationSpec<T>

/**
 * Destinations without arguments: the object itself serves as the Direction.
 */
sealed interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec

/**
 * Reads through safeGet and turns a missing value into a RuntimeException that names the argument.
 * A route without a required argument therefore fails when it is parsed, and the screen never
 * receives a null.
 */
private fun <V : Any> DestinationsNavType<out V?>.mandatory(bundle: Bundle?, name: String): V =
    safeGet(bundle, name) ?: throw RuntimeException("'$name' argument is mandatory, but was not present!")

/**
 * The same check for the view model path, where arguments come from SavedStateHandle.
 */
private fun <V : Any> DestinationsNavType<out V?>.mandatory(savedStateHandle: SavedStateHandle, name: String): V =
    get(savedStateHandle, name) ?: throw RuntimeException("'$name' argument is mandatory, but was not present!")

object SplashScreenDestination : DirectionDestination {
    // Returns the object itself, since a route with no arguments is already a complete Direction.
    operator fun invoke(): Direction = this
    override val baseRoute = "splash_screen"
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SplashScreen(navigator = destinationsNavigator)
    }
}

object MainScreenDestination : DirectionDestination {
    operator fun invoke(): Direction = this
    override val baseRoute = "main_screen"
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MainScreen(navigator = destinationsNavigator)
    }
}

/**
 * A destination whose only argument is the Int [argName] (a lecture or an era id).
 */
sealed class IdDestination<T>(
    final override val baseRoute: String,
    private val argName: String,
    private val toNavArgs: (Int) -> T,
    private val fromNavArgs: (T) -> Int,
) : TypedDestination<T> {
    /**
     * The id is written in the Int nav type's serialized form so that argsFrom can parse it back.
     * For example, LectureDetailsScreenDestination(5) builds "lecture_details_screen/5".
     */
    operator fun invoke(id: Int): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(id)}")
    /**
     * fromNavArgs turns typed NavArgs back into the id, so both invoke forms produce the same
     * route.
     */
    override fun invoke(navArgs: T): Direction = invoke(fromNavArgs(navArgs))
    /**
     * The placeholder name must equal argName, which arguments and argsFrom also use.
     */
    override val route = "$baseRoute/{$argName}"
    /**
     * This is a getter, so a new list is built on each access.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument(argName) { type = DestinationsIntNavType })

    /**
     * A missing id throws inside mandatory before toNavArgs is reached.
     */
    override fun argsFrom(bundle: Bundle?): T = toNavArgs(DestinationsIntNavType.mandatory(bundle, argName))
    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        toNavArgs(DestinationsIntNavType.mandatory(savedStateHandle, argName))
}

/**
 * Era destinations name their argument eraID; the lecture destinations below all use lectureID.
 */
object EraDetailsScreenDestination : IdDestination<EraDetailsScreenDestination.NavArgs>(
    "era_details_screen", "eraID", { NavArgs(it) }, { it.eraID },
) {
    // The constructor lambdas convert between this NavArgs and the bare Int.
    data class NavArgs(val eraID: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EraDetailsScreen(navigator = destinationsNavigator, eraID = navArgs.eraID)
    }
}

object BibleScreenDestination : IdDestination<BibleScreenDestination.NavArgs>(
    "bible_screen", "lectureID", { NavArgs(it) }, { it.lectureID },
) {
    data class NavArgs(val lectureID: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        BibleScreen(navigator = destinationsNavigator, lectureID = navArgs.lectureID)
    }
}

object LectureDetailsScreenDestination : IdDestination<LectureDetailsScreenDestination.NavArgs>(
    "lecture_details_screen", "lectureID", { NavArgs(it) }, { it.lectureID },
) {
    data class NavArgs(val lectureID: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        LectureDetailsScreen(navigator = destinationsNavigator, lectureID = navArgs.lectureID)
    }
}

object LectureWithElaborationScreenDestination : IdDestination<LectureWithElaborationScreenDestination.NavArgs>(
    "lecture_with_elaboration_screen", "lectureID", { NavArgs(it) }, { it.lectureID },
) {
    data class NavArgs(val lectureID: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        LectureWithElaborationScreen(navigator = destinationsNavigator, lectureID = navArgs.lectureID)
    }
}

object LectureWithoutScheduleDetailsScreenDestination :
    IdDestination<LectureWithoutScheduleDetailsScreenDestination.NavArgs>(
        "lecture_without_schedule_details_screen", "lectureID", { NavArgs(it) }, { it.lectureID },
    ) {
    data class NavArgs(val lectureID: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        LectureWithoutScheduleDetailsScreen(navigator = destinationsNavigator, lectureID = navArgs.lectureID)
    }
}

object MythologyScreenDestination : IdDestination<MythologyScreenDestination.NavArgs>(
    "mythology_screen", "lectureID", { NavArgs(it) }, { it.lectureID },
) {
    data class NavArgs(val lectureID: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        MythologyScreen(navigator = destinationsNavigator, lectureID = navArgs.lectureID)
    }
}

object ParliamentarySermonsScreenDestination : IdDestination<ParliamentarySermonsScreenDestination.NavArgs>(
    "parliamentary_sermons_screen", "lectureID", { NavArgs(it) }, { it.lectureID },
) {
    data class NavArgs(val lectureID: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ParliamentarySermonsScreen(navigator = destinationsNavigator, lectureID = navArgs.lectureID)
    }
}

/**
 * The route string includes "details" while the object name does not. Building and matching both
 * use baseRoute, so they stay consistent.
 */
object SongsAndThrenodyScreenDestination : IdDestination<SongsAndThrenodyScreenDestination.NavArgs>(
    "songs_and_threnody_details_screen", "lectureID", { NavArgs(it) }, { it.lectureID },
) {
    data class NavArgs(val lectureID: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        SongsAndThrenodyScreen(navigator = destinationsNavigator, lectureID = navArgs.lectureID)
    }
}

object PDFViewerDestination : TypedDestination<PDFViewerDestination.NavArgs> {
    data class NavArgs(val url: String)

    /**
     * The URL becomes a single path segment through the string nav type's serializer, which also
     * receives the argument name.
     */
    operator fun invoke(url: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue("url", url)}")

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.url)
    override val baseRoute = "pdf_viewer"
    override val route = "$baseRoute/{url}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("url") { type = DestinationsStringNavType })

    override fun argsFrom(bundle: Bundle?) = NavArgs(DestinationsStringNavType.mandatory(bundle, "url"))
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        NavArgs(DestinationsStringNavType.mandatory(savedStateHandle, "url"))

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Only the URL is passed; the viewer gets no navigator.
        PDFViewer(url = navArgs.url)
    }
}

object TestScreenDestination : TypedDestination<TestScreenDestination.NavArgs> {
    /**
     * Not a data class, so two NavArgs are equal only when they are the same instance.
     */
    class NavArgs(val questionsAsByteArray: ByteArray, val testModel: TestModel)

    /**
     * Both values are encoded by the custom nav types into two path segments, in the same order as
     * the placeholders in route.
     */
    operator fun invoke(questionsAsByteArray: ByteArray, testModel: TestModel): Direction = Direction(
        "$baseRoute/${byteArrayNavType.serializeValue(questionsAsByteArray)}/${testModelNavType.serializeValue(testModel)}"
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.questionsAsByteArray, navArgs.testModel)
    override val baseRoute = "test_screen"
    /**
     * The order of the placeholders must match the segments built in invoke.
     */
    override val route = "$baseRoute/{questionsAsByteArray}/{testModel}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("questionsAsByteArray") { type = byteArrayNavType },
            navArgument("testModel") { type = testModelNavType },
        )

    /**
     * Either missing argument throws before NavArgs is built; the byte array is checked first.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        byteArrayNavType.mandatory(bundle, "questionsAsByteArray"),
        testModelNavType.mandatory(bundle, "testModel"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        byteArrayNavType.mandatory(savedStateHandle, "questionsAsByteArray"),
        testModelNavType.mandatory(savedStateHandle, "testModel"),
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The questions are handed to TestScreen as raw bytes, together with the test model.
        TestScreen(
            navigator = destinationsNavigator,
            questionsAsByteArray = navArgs.questionsAsByteArray,
            testModel = navArgs.testModel,
        )
    }
}

object TestResultScreenDestination : TypedDestination<TestResultScreenDestination.NavArgs> {
    data class NavArgs(val testResult: TestResult)

    /**
     * The whole TestResult is serialized into a single route segment by testResultNavType.
     */
    operator fun invoke(testResult: TestResult): Direction =
        Direction("$baseRoute/${testResultNavType.serializeValue(testResult)}")

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.testResult)
    override val baseRoute = "test_result_screen"
    override val route = "$baseRoute/{testResult}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("testResult") { type = testResultNavType })

    override fun argsFrom(bundle: Bundle?) = NavArgs(testResultNavType.mandatory(bundle, "testResult"))
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        NavArgs(testResultNavType.mandatory(savedStateHandle, "testResult"))

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        TestResultScreen(navigator = destinationsNavigator, testResult = navArgs.testResult)
    }
}

/**
 * Uses the model Theme, not the ui.theme Theme that MainActivity uses for styling.
 */
object ThemeDetailsScreenDestination : TypedDestination<ThemeDetailsScreenDestination.NavArgs> {
    data class NavArgs(val theme: Theme)

    operator fun invoke(theme: Theme): Direction = Direction("$baseRoute/${themeNavType.serializeValue(theme)}")
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.theme)
    override val baseRoute = "theme_details_screen"
    override val route = "$baseRoute/{theme}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("theme") { type = themeNavType })

    override fun argsFrom(bundle: Bundle?) = NavArgs(themeNavType.mandatory(bundle, "theme"))
    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(themeNavType.mandatory(savedStateHandle, "theme"))

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // ThemeDetailsScreen receives only the theme, not the navigator.
        ThemeDetailsScreen(theme = navArgs.theme)
    }
}
