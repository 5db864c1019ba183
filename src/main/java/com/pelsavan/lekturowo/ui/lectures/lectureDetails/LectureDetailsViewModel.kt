/*
 * Backs a lecture details screen by loading a book and an elaboration for the lecture ID found in
 * saved state and, for books with a lector, driving the lector playback service. When init starts
 * the service, it copies the service's buffering, event and state flows into Compose state. UI
 * actions go through onUIEvent to the service. Reported progress becomes a fraction of the
 * duration plus an elapsed-time string. The media item is re-added on each premium-status
 * emission, and the service is stopped when the view model is cleared.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureDetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.helpers.extensions.format
import com.pelsavan.lekturowo.helpers.extensions.formatToMinutesAndSeconds
import com.pelsavan.lekturowo.lector.LectorConnectorEvent
import com.pelsavan.lekturowo.lector.LectorServiceHandler
import com.pelsavan.lekturowo.lector.LectorServiceInputEvent
import com.pelsavan.lekturowo.model.Elaboration
import com.pelsavan.lekturowo.model.ImmutableList
import com.pelsavan.lekturowo.model.LectorSchedule
import com.pelsavan.lekturowo.model.LectorSpeed
import com.pelsavan.lekturowo.model.LectureInterface
import com.pelsavan.lekturowo.providers.resources.BooksProvider
import com.pelsavan.lekturowo.providers.resources.ElaborationsProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LectureDetailsViewModel
@Inject constructor(
    private val lectorServiceHandler: LectorServiceHandler,
    private val booksProvider: BooksProvider,
    private val elaborationsProvider: ElaborationsProvider,
    savedStateHandle: SavedStateHandle,
    preferenceStorage: PreferenceStorage
): ViewModel() {

    // Eagerly starts collecting at once with false as the first value, so readers see false until
    // storage emits, and its collector in init also receives that initial false.
    private val isPremiumUser: StateFlow<Boolean> = preferenceStorage.isPremiumUser
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Returns the StateFlow itself rather than its current value, so callers can collect further
    // changes.
    fun isPremiumUser() = isPremiumUser

    private val _duration: MutableState<Long> = mutableStateOf(0L)
    val duration: State<Long> = _duration

    private val _progress: MutableState<Float> = mutableStateOf(0f)
    val progress: State<Float> = _progress

    private val _progressString = mutableStateOf("00:00")
    val progressString: State<String> = _progressString

    private val _isPlaying = mutableStateOf(false)
    fun isPlaying(): State<Boolean> = _isPlaying

    private val _lectorSpeed = mutableStateOf(LectorSpeed.LevelNeutral)
    val lectorSpeed: State<LectorSpeed> = _lectorSpeed

    private val _isBuffering = mutableStateOf(false)
    fun isBuffering(): State<Boolean> = _isBuffering

    // Starts empty and is replaced only when the book has a lector and a non-null lector schedule.
    private val _lectureSchedule = mutableStateOf(ImmutableList<LectorSchedule>(listOf()))
    val lectureSchedule: State<ImmutableList<LectorSchedule>> = _lectureSchedule

    private val _lectorUiState = mutableStateOf<LectorUIState>(LectorUIState.Initial)
    val lectorUiState: State<LectorUIState> = _lectorUiState

    private val _lectorEndEvent = MutableSharedFlow<LectorEndEvent>()
    val lectorEndEvent: SharedFlow<LectorEndEvent> = _lectorEndEvent.asSharedFlow()

    // Null when saved state has no "lectureID" entry; then book and elaboration are null and init
    // does nothing.
    private val lectureID = savedStateHandle.get<Int>("lectureID")
    private val _book = mutableStateOf(lectureID?.let { booksProvider.getLecture(it) })
    val book: State<LectureInterface?> = _book

    private val _elaboration = mutableStateOf(lectureID?.let { elaborationsProvider.getElaboration(it) })
    val elaboration: State<Elaboration?> = _elaboration

    init {
        // All playback wiring below runs only for a loaded book whose hasLector is true; otherwise
        // every state keeps its initial value.
        _book.value?.takeIf { it.hasLector }?.let {
            val lectorSchedule = it.lectorSchedule
            if(lectorSchedule != null) {
                _lectureSchedule.value = ImmutableList(lectorSchedule.toList())
            }

            with(lectorServiceHandler) {
                // The three collectors are launched only when this view model starts the service;
                // if the service was already running, buffering, progress, play state and UI state
                // are not collected here.
                if (isNotRunning) {
                    start()

                    viewModelScope.launch {
                        isBuffering.collect {
                            _isBuffering.value = it
                        }
                    }

                    viewModelScope.launch {
                        lectorEvent.collect { lectorConnectorEvent ->
                            when (lectorConnectorEvent) {
                                is LectorConnectorEvent.NewProgress -> {
                                    calculateProgressValues(lectorConnectorEvent.progress)
                                }
                                is LectorConnectorEvent.NewIsPlaying -> {
                                    _isPlaying.value = lectorConnectorEvent.isPlaying
                                }
                                is LectorConnectorEvent.End -> {
                                    // The shared flow has no replay, so this suspends until
                                    // current subscribers take the event and is lost if nobody is
                                    // collecting.
                                    _lectorEndEvent.emit(LectorEndEvent.End)
                                }
                            }
                        }
                    }

                    viewModelScope.launch {
                        lectorState.collect { lectorState ->
                            if (lectorState is LectorUIState.Ready) {
                                // Duration is only updated on Ready and stays 0 before that, which
                                // is the divisor calculateProgressValues uses.
                                _duration.value = lectorState.duration
                            }
                            _lectorUiState.value = lectorState
                        }
                    }
                }
            }

            // Re-queue the lecture's media item whenever the premium status changes
            viewModelScope.launch {
                // The initial false from stateIn makes the first pass add the item with false, and
                // later changes re-add it; a StateFlow skips repeated equal values.
                isPremiumUser.collect {
                    _book.value?.toMediaItem(isPremiumUser.value)?.let { mediaItem ->
                        lectorServiceHandler.addMediaItem(mediaItem)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Stops the service whether or not this instance was the one that started it.
        lectorServiceHandler.stop()
    }

    fun tryAgain() {
        lectorServiceHandler.reload();
    }

    // Each event runs in its own viewModelScope coroutine, and the returned Job lets a caller wait
    // for the handler call to finish.
    fun onUIEvent(lectorUiEvent: LectorUIEvent): Job = viewModelScope.launch {
        when (lectorUiEvent) {
            LectorUIEvent.Backward -> lectorServiceHandler.onPlayerEvent(LectorServiceInputEvent.Backward)
            LectorUIEvent.Forward -> lectorServiceHandler.onPlayerEvent(LectorServiceInputEvent.Forward)
            LectorUIEvent.PlayPause -> lectorServiceHandler.onPlayerEvent(LectorServiceInputEvent.PlayPause)
            is LectorUIEvent.SeekTo -> lectorServiceHandler.onPlayerEvent(
                LectorServiceInputEvent.SeekTo(lectorUiEvent.duration)
            )
            is LectorUIEvent.UpdateProgress -> {
                lectorServiceHandler.onPlayerEvent(
                    LectorServiceInputEvent.UpdateProgress(
                    lectorUiEvent.newProgress
                ))
                // Set locally at once so the UI reflects the new position before the service
                // reports its next progress.
                _progress.value = lectorUiEvent.newProgress
            }
            is LectorUIEvent.UpdatePlaybackSpeed -> {
                lectorServiceHandler.onPlayerEvent(
                    LectorServiceInputEvent.UpdatePlaybackSpeed(
                        lectorUiEvent.lectorSpeed.value
                ))
                // The service gets only the speed's numeric value, while the enum is kept for the
                // UI.
                _lectorSpeed.value = lectorUiEvent.lectorSpeed
            }
        }
    }

    // Converts a raw position into the progress fraction and display string. For example, 30000
    // against a duration of 120000 gives 0.25 before format(2), and 0f is used when format returns
    // null. Zero or negative positions give 0f, while the string is always built from the raw
    // position.
    private fun calculateProgressValues(currentProgress: Long) {
        _progress.value = if(currentProgress > 0) {
            (currentProgress / _duration.value.toFloat()).format(2) ?: 0f
        } else 0f
        _progressString.value = currentProgress.formatToMinutesAndSeconds()

    }
}
