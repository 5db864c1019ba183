/*
 * Drives the lectures list screen by keeping Compose state for the search text, focus, filter
 * panel, level and obligatory filters and a filter-count badge, and by rebuilding the visible list
 * from a fixed full list after each change. Two preference flows, the favorites-first flag and the
 * favorite-id string, become eagerly started StateFlows whose collectors in init rerun the
 * filtering on every emission. Filtering optionally moves favorites to the front, then applies the
 * text, level and obligatory filters in that order. Tapping a lecture logs an analytics event,
 * loads the full lecture and emits a one-shot navigation event chosen by its lecture type.
 */
package com.pelsavan.lekturowo.ui.lectures

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.helpers.LogEventManager
import com.pelsavan.lekturowo.helpers.LogEventParam
import com.pelsavan.lekturowo.helpers.LogEventType
import com.pelsavan.lekturowo.helpers.extensions.containsLowercase
import com.pelsavan.lekturowo.model.Bible
import com.pelsavan.lekturowo.model.Book
import com.pelsavan.lekturowo.model.BookWithElaboration
import com.pelsavan.lekturowo.model.BookWithoutSchedule
import com.pelsavan.lekturowo.model.LectureInterface
import com.pelsavan.lekturowo.model.ParliamentarySermons
import com.pelsavan.lekturowo.model.SongsAndThrenody
import com.pelsavan.lekturowo.model.mythology.Myth
import com.pelsavan.lekturowo.model.sortByPolishLetters
import com.pelsavan.lekturowo.providers.resources.BooksProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LecturesListViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val booksProvider: BooksProvider
) : ViewModel() {

    /**
     * Created with default settings (no replay, no extra buffer), so an event emitted while no
     * collector is subscribed is dropped rather than delivered later.
     */
    private val _lecturesListScreenEvent = MutableSharedFlow<LecturesListScreenEvent>()
    val lecturesListScreenEvent: SharedFlow<LecturesListScreenEvent> = _lecturesListScreenEvent

    /**
     * Eager sharing with the initial value true means the favorites-first ordering is used until
     * the stored preference arrives.
     */
    val sortByFavorite = preferenceStorage.sortByFavorites.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Starts with no favorite ids, which filteringProcess turns into an empty favorites group.
     */
    val favoriteLecturesList = preferenceStorage.favoritesLecturesIDList.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val _showFilters = mutableStateOf(false)
    val showFilters: State<Boolean> get() = _showFilters
    /**
     * Holds the unfiltered list only until the first filteringProcess pass replaces it.
     */
    private val _lectures = mutableStateOf(booksProvider.getBooksShorts())
    val lectures: State<List<LectureInterface>> get() = _lectures
    private val _searchTextFieldValueQuery = mutableStateOf(TextFieldValue(""))
    val searchTextFieldValueQuery: State<TextFieldValue> get() = _searchTextFieldValueQuery
    private val _searchTextFieldValueFocused = mutableStateOf(false)
    val searchTextFieldValueFocused: State<Boolean> get() = _searchTextFieldValueFocused
    private val _searchTextFieldValueSearching = mutableStateOf(false)
    val searchTextFieldValueSearching: State<Boolean> get() = _searchTextFieldValueSearching
    private val _levelFilterState = mutableStateOf(LevelFilterState.ALL)
    val levelFilterState: State<LevelFilterState> get() = _levelFilterState
    private val _obligatoryFilterState = mutableStateOf(ObligatoryFilterState.ALL)
    val obligatoryFilterState: State<ObligatoryFilterState> get() = _obligatoryFilterState
    private val _badge = mutableStateOf<Int?>(null)
    val badge: State<Int?> get() = _badge

    /**
     * Every filtering pass starts from this complete list rather than from the previous result, so
     * clearing a filter brings hidden lectures back.
     */
    private val fullLecturesList = booksProvider.getBooksShorts()

    /**
     * A collector on a StateFlow receives the current value at once, so each collector runs
     * filteringProcess on start and again on every change, with no call needed from the UI.
     */
    init {
        viewModelScope.launch {
            sortByFavorite.collect {
                filteringProcess()
            }
        }
        viewModelScope.launch {
            favoriteLecturesList.collect {
                filteringProcess()
            }
        }


    }

    /**
     * A null lecture or an unknown lectureType emits nothing, and each cast assumes the type code
     * matches the loaded class.
     */
    fun lectureTouchIn(lecture: LectureInterface) {
        firebaseAnalytics.logEvent(
            LogEventType.LectureChoosed.raw,
            LogEventManager.bundleFactory(LogEventParam.LectureTitle, lecture.title)
        )
        viewModelScope.launch {
            booksProvider.getLecture(lecture.id).also {
                // For example, type 3 is cast to Bible and sent as StartBible, while a null result
                // makes the safe call yield null and falls to the empty else branch.
                when (it?.lectureType) {
                    0 -> _lecturesListScreenEvent.emit(LecturesListScreenEvent.StartBook(it as Book))
                    1 -> _lecturesListScreenEvent.emit(LecturesListScreenEvent.StartMyth(it as Myth))
                    2 -> _lecturesListScreenEvent.emit(LecturesListScreenEvent.StartSongsAndThrenody(it as SongsAndThrenody))
                    3 -> _lecturesListScreenEvent.emit(LecturesListScreenEvent.StartBible(it as Bible))
                    4 -> _lecturesListScreenEvent.emit(LecturesListScreenEvent.StartBookWithElaboration(it as BookWithElaboration))
                    5 -> _lecturesListScreenEvent.emit(LecturesListScreenEvent.StartParliamentarySermons(it as ParliamentarySermons))
                    6 -> _lecturesListScreenEvent.emit(LecturesListScreenEvent.StartBookWithoutSchedule(it as BookWithoutSchedule))
                    else -> {}
                }
            }
        }
    }

    fun updateShowFilters(showFilters: Boolean) {
        _showFilters.value = showFilters
    }

    fun updateTextFieldQuery(textFieldValue: TextFieldValue) {
        _searchTextFieldValueQuery.value = textFieldValue
        filteringProcess()
    }

    /**
     * Only records focus and does not refilter the list.
     */
    fun updateTextFieldFocused(isFocused: Boolean) {
        _searchTextFieldValueFocused.value = isFocused

    }

    /**
     * The list is not updated here; it refreshes when the stored favorites change and
     * favoriteLecturesList emits.
     */
    fun updateFavoriteLecture(lecture: LectureInterface) {

        viewModelScope.launch {
            preferenceStorage.setFavoriteLecture(lecture.id.toString())
        }
    }

    fun updateLevelFilterState(filterState: LevelFilterState) {
        // Set the new state before calculateBadges, which reads both filter states.
        _levelFilterState.value = filterState
        _badge.value = calculateBadges()
        filteringProcess()
    }

    fun updateObligatoryFilterState(filterState: ObligatoryFilterState) {
        _obligatoryFilterState.value = filterState
        _badge.value = calculateBadges()
        filteringProcess()
    }


    private fun filteringProcess() {

        if (sortByFavorite.value) {
            // Favorite ids are stored as a "-"-separated string; favorites are listed first
            val list = favoriteLecturesList.value.split("-").toMutableList()
            list.removeAll(listOf(""))
            val favoriteList = mutableListOf<LectureInterface>()
            list.forEach {
                // Requires each stored id to be numeric and present in fullLecturesList, since
                // toInt and first fail otherwise.
                favoriteList.add(fullLecturesList.first { book -> book.id == it.toInt() })
            }
            val otherList = mutableListOf<LectureInterface>()
            // Collects the lectures that are not favorites, so each lecture appears exactly once
            // across the two groups.
            fullLecturesList.forEach {
                if (!favoriteList.contains(it)) {
                    otherList.add(it)
                }
            }
             // Each group is sorted on its own before joining, so favorites stay ahead of the
             // rest, and the filters below keep that order.
             _lectures.value =
                filterByObligatory(
                    filterByLevel(
                        filterByText(
                            _searchTextFieldValueQuery.value.text,
                            favoriteList.sortByPolishLetters() + otherList.sortByPolishLetters()
                        )
                    )
                )

        } else {
            // Keeps the provider's order when favorites-first sorting is off.
            _lectures.value =
                filterByObligatory(
                    filterByLevel(
                        filterByText(
                            _searchTextFieldValueQuery.value.text,
                            fullLecturesList
                        )
                    )
                )
        }
    }


    /**
     * A blank or whitespace-only query returns the list unchanged; otherwise a lecture matches if
     * the text occurs in its title or its author.
     */
    private fun filterByText(text: String, listToFiltr: List<LectureInterface>): List<LectureInterface> {
        return if (!text.isBlank())
            listToFiltr.filter {
                it.title.containsLowercase(text) || it.author.containsLowercase(text)
            }
        else
            listToFiltr
    }

    // Level 0 matches both filters
    private fun filterByLevel(listToFiltr: List<LectureInterface>): List<LectureInterface> {
        // Level 1 lectures are kept only by the elementary filter and level 2 only by the mature
        // filter.
        return when (_levelFilterState.value) {
            LevelFilterState.ALL -> listToFiltr
            LevelFilterState.MATURE -> listToFiltr.filter {
                it.level == 2 || it.level == 0
            }

            LevelFilterState.ELEMENTARY -> listToFiltr.filter {
                it.level == 1 || it.level == 0
            }
        }
    }

    /**
     * ALL returns the list as given, and the other two states split it by isObligatory.
     */
    private fun filterByObligatory(listToFiltr: List<LectureInterface>): List<LectureInterface> =
        when (_obligatoryFilterState.value) {
            ObligatoryFilterState.ALL -> listToFiltr
            ObligatoryFilterState.OBLIGATORY -> listToFiltr.filter {
                it.isObligatory
            }

            ObligatoryFilterState.OPTIONAL -> listToFiltr.filter {
                !it.isObligatory
            }
        }



    /**
     * Counts the filters set to something other than ALL: both give 2, one gives 1, and none gives
     * null so that no badge is shown.
     */
    private fun calculateBadges(): Int? =  when {
        _levelFilterState.value != LevelFilterState.ALL && _obligatoryFilterState.value != ObligatoryFilterState.ALL -> 2
        _levelFilterState.value != LevelFilterState.ALL || _obligatoryFilterState.value != ObligatoryFilterState.ALL -> 1
        else -> null

    }

}
