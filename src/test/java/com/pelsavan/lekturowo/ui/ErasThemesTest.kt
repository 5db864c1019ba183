/*
 * Walks the Epoki and Motywy tabs. An era opens with its detail cards and its own Epoka and Test
 * tabs and logs its title, and its mind map asks a non-premium user for Premium. Themes are
 * filtered by search before one opens with its intro and both example cards.
 */
package com.pelsavan.lekturowo.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelsavan.lekturowo.loggedEvents
import com.pelsavan.lekturowo.main.MainActivity
import com.pelsavan.lekturowo.passSplash
import com.pelsavan.lekturowo.search
import com.pelsavan.lekturowo.tab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ErasThemesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun anEraOpensWithItsCardsAndTheMindMapAsksOthersForPremium() {
        rule.passSplash()
        rule.tab("Epoki").performClick()
        rule.onNodeWithText("Średniowiecze").assertExists()
        rule.onNodeWithText("Starożytność").performClick()
        rule.onNodeWithText("RAMY CZASOWE").assertExists()
        rule.onNodeWithText("Sokrates, Platon i Arystoteles", substring = true).assertExists()
        rule.tab("Epoka").assertExists()
        rule.tab("Test").assertExists()
        // last picks the newest ERA_CHOOSED event and throws if none was logged. Its Bundle
        // carries the era title.
        assertEquals("Starożytność", rule.loggedEvents().last { it.first == "ERA_CHOOSED" }.second!!.getString("era_title"))

        // passSplash closed the premium dialog earlier, so its text can only appear through this
        // click.
        rule.onNodeWithText("POKAŻ").performClick()
        rule.onNodeWithText("Co zyskujesz w wersji Premium:").assertExists()
    }

    @Test
    fun themesAreSearchedByTitleAndOpenWithTheirExamples() {
        rule.passSplash()
        rule.tab("Motywy").performClick()
        // The search ignores case and Polish diacritics: OJCZYZNY finds Motyw ojczyzny, and
        // milosci below finds Motyw miłości.
        rule.search("OJCZYZNY")
        rule.onNodeWithText("Motyw ojczyzny").assertExists()
        rule.onNodeWithText("Motyw miłości").assertDoesNotExist()
        rule.search("milosci")
        rule.onNodeWithText("Motyw ojczyzny").assertDoesNotExist()
        rule.onNodeWithText("Motyw miłości").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Miłość jest jednym z najczęstszych tematów", substring = true).assertExists()
        rule.onNodeWithText("KRÓTKIE PRZYKŁADY").assertExists()
        rule.onNodeWithText("Romeo i Julia", substring = true).assertExists()
        rule.onNodeWithText("SZCZEGÓŁOWE PRZYKŁADY").assertExists()
        rule.onNodeWithText("Wokulski kocha Izabelę", substring = true).assertExists()
        assertEquals("Motyw miłości", rule.loggedEvents().last { it.first == "THEME_CHOOSED" }.second!!.getString("theme_title"))
    }
}
