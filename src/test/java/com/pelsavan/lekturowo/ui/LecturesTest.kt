/*
 * Drives the real MainActivity under Robolectric and checks the lecture list through the Compose
 * semantics tree. It covers searching by title or author, narrowing the list by level and
 * obligatory filters, putting favourites first, and opening one lecture of each kind with its
 * tabs. Every test starts with passSplash, then works through the shared helpers and through node
 * queries by text or content description. The tall h1600dp screen lets more rows be laid out at
 * once, which matters because assertions only see nodes that have been composed.
 */
package com.pelsavan.lekturowo.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelsavan.lekturowo.helpers.Collators
import com.pelsavan.lekturowo.loggedEvents
import com.pelsavan.lekturowo.main.MainActivity
import com.pelsavan.lekturowo.openLecture
import com.pelsavan.lekturowo.passSplash
import com.pelsavan.lekturowo.pressBack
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
class LecturesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Both helpers check the titles in order and stop at the first failure. hidden asserts that no
     * node with exactly that text is in the tree.
     */
    private fun shown(vararg titles: String) = titles.forEach { rule.onNodeWithText(it).assertExists() }
    private fun hidden(vararg titles: String) = titles.forEach { rule.onNodeWithText(it).assertDoesNotExist() }

    @Test
    fun searchIgnoresCaseAndAccentsOfTitlesAndAuthors() {
        rule.passSplash()
        // An upper-case query without the accented letter must still find both lectures through
        // their shared author, while lectures by other authors drop out.
        rule.search("BOLESLAW")
        shown("Lalka", "Katarynka")
        hidden("Zemsta", "Biblia")
        rule.search("dzuma")
        // The query has a plain z where the title has ż, so accent folding applies to titles as
        // well as to authors.
        shown("Dżuma")
        hidden("Lalka")
    }

    @Test
    fun levelAndObligatoryFiltersNarrowTheListAndCountInTheBadge() {
        rule.passSplash()
        // The filter button is picked as the second node described "Icon" in tree order, so a new
        // icon placed before it would shift this index.
        rule.onAllNodesWithContentDescription("Icon")[1].performClick()
        rule.onNodeWithText("matura").performClick()
        // The badge counts the active filters: one now, two after the next click, and one again
        // once matura is switched off.
        rule.onNodeWithText("1").assertExists()
        // level 2 (mature) and level 0 (both) stay; level 1 (elementary) goes
        shown("Lalka", "Pan Tadeusz")
        hidden("Zemsta", "Katarynka")
        rule.onNodeWithText("nieobowiązkowe").performClick()
        rule.onNodeWithText("2").assertExists()
        shown("Kazania sejmowe")
        hidden("Lalka", "Pan Tadeusz")
        // Clicking matura a second time removes that filter and leaves only the non-obligatory
        // one, which still hides Pan Tadeusz.
        rule.onNodeWithText("matura").performClick()
        rule.onNodeWithText("1").assertExists()
        shown("Kazania sejmowe")
        hidden("Pan Tadeusz")
    }

    @Test
    fun favouritesComeFirstOnceSortingByThemIsOn() {
        rule.passSplash()
        rule.onAllNodesWithContentDescription("Icon")[0].performClick()
        rule.onNodeWithText("Ustawienia").performClick()
        // This is the third toggle on the settings screen by tree order, and it turns on sorting
        // by favourites.
        rule.onAllNodes(isToggleable())[2].performClick()
        rule.pressBack()
        rule.search("Pan")
        // the settings are stored asynchronously; the star shows once the list has them
        rule.waitUntil { rule.onAllNodesWithContentDescription("Star").fetchSemanticsNodes().size == 1 }
        // The single Star under the "Pan" search marks Pan Tadeusz as a favourite. The empty
        // search that follows restores the full list.
        rule.onAllNodesWithContentDescription("Star")[0].performClick()
        rule.search("")
        // Reads the list titles in reading order. It keeps clickable nodes with any text that are
        // not text fields, lie more than 100 px below the top and carry no Role, then sorts them
        // by top edge and then left edge. Each call fetches the tree afresh.
        fun titles() = rule.onAllNodes(hasClickAction() and hasSetTextAction().not() and hasText("", substring = true))
            .fetchSemanticsNodes().filter { it.boundsInRoot.top > 100 && SemanticsProperties.Role !in it.config }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
            .map { it.config[SemanticsProperties.Text].first().text }
        rule.waitUntil { titles().first() == "Pan Tadeusz" }
        // Everything after the favourite must already be in Polish collation order, so sorting a
        // copy must change nothing.
        assertEquals(titles().drop(1).sortedWith(Collators.polish), titles().drop(1))
    }

    @Test
    fun eachKindOfLectureOpensItsScreenWithItsTabsFilled() {
        rule.passSplash()
        val screens = listOf(
            "Zemsta" to listOf("Treść" to "Cześnik Raptusiewicz i Rejent Milczek", "Bohaterowie" to "Papkin", "Plan wydarzeń" to "Spór o mur"),
            "Mitologia" to listOf("Mity" to "Prometeusz", "Bohaterowie" to "Herakles"),
            "Pieśni i Treny" to listOf("Biografia" to "Czarnolesie", "Pieśni" to "Pieśń o spustoszeniu Podola", "Treny" to "Tren VII"),
            "Biblia" to listOf("Biblia" to "Stary i Nowy Testament", "Przypowieści" to "O synu marnotrawnym", "Psałterz" to "Psalm 23"),
            "Bogurodzica" to listOf("Treść" to "Matki Bożej", "Opracowanie" to "paralelizm"),
            "Kazania sejmowe" to listOf("Treść" to "O miłości ku ojczyźnie", "Opracowanie" to "sześć chorób"),
            "Katarynka" to listOf("Treść" to "niewidoma dziewczynka", "Bohaterowie" to "kataryniarz"),
        )
        // Each listed tab must show its sample text somewhere as a substring. pressBack returns to
        // the list before the next lecture is opened.
        for ((title, tabs) in screens) {
            rule.openLecture(title)
            for ((tab, text) in tabs) {
                rule.tab(tab).performClick()
                rule.waitForIdle()
                rule.onNodeWithText(text, substring = true).assertExists()
            }
            rule.pressBack()
        }
        // Each opening must log a LECTURE_CHOOSED event whose parameters hold lecture_title. The
        // last seven titles must match the opening order, and the whole log serves as the failure
        // message.
        val chosen = rule.loggedEvents().filter { it.first == "LECTURE_CHOOSED" }.map { it.second!!.getString("lecture_title") }
        assertEquals(rule.loggedEvents().toString(), screens.map { it.first }, chosen.takeLast(screens.size))
    }
}
