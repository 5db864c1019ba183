/*
 * Holds the settings screen's state and writes its changes to PreferenceStorage. Each stored
 * preference is mirrored as a StateFlow that starts collecting when the view model is built and
 * shows a default until storage emits. Update methods write to storage in viewModelScope, and the
 * new values come back through those flows. The font size slider keeps its own Compose state so it
 * can move between whole stored sizes. A random key is replaced whenever the theme changes.
 */
package com.pelsavan.lekturowo.ui.settings

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.providers.resources.BooksProvider
import com.pelsavan.lekturowo.ui.theme.Theme
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
	private val preferenceStorage: PreferenceStorage,
	private val booksProvider: BooksProvider
) : ViewModel() {
	val isDarkMode: StateFlow<Boolean> = preferenceStorage
		.isDarkMode
		.stateIn(
			scope = viewModelScope,
			started = SharingStarted.Eagerly,
			initialValue = false
		)

	val justificationOn: StateFlow<Boolean> = preferenceStorage.justificationOn
		.stateIn(
			scope = viewModelScope,
			started = SharingStarted.Eagerly,
			initialValue = false
		)

	val sortByFavorite: StateFlow<Boolean> = preferenceStorage.sortByFavorites
		.stateIn(
			scope = viewModelScope,
			started = SharingStarted.Eagerly,
			initialValue = true
		)

	/**
	 * The 12f start value is what fontSize.value returns before storage emits, so the slider seed
	 * below may start at 12f.
	 */
	val fontSize: StateFlow<Float> = preferenceStorage.fontSize
		.stateIn(
			scope = viewModelScope,
			started = SharingStarted.Eagerly,
			initialValue = 12f
		)

	/**
	 * Seeded once from the stored size. Later stored changes never reach it; only updateFontSize
	 * sets it.
	 */
	private val _fontSizeSlider = mutableStateOf(fontSize.value)
	val fontSizeSlider: State<Float> = _fontSizeSlider

	/**
	 * Initializers run in declaration order, so _fontSizeSlider already exists here. This
	 * overwrites the seed with the first stored size, in case the seed was still the 12f start
	 * value.
	 */
	init {
		viewModelScope.launch { _fontSizeSlider.value = preferenceStorage.fontSize.first() }
	}

	private val _recompositionKey = mutableStateOf(UUID.randomUUID())
	val recompositionKey: State<UUID> = _recompositionKey

	/**
	 * Read once at construction and never refreshed.
	 */
	private val _exampleSummary = mutableStateOf(booksProvider.getExampleSummary())
	val exampleSummary: State<String> = _exampleSummary

	/**
	 * This returns at once, and justificationOn changes only after storage emits the saved value.
	 */
	fun updateJustificationOn(isOn: Boolean) {
		viewModelScope.launch {
			preferenceStorage.setJustificationOn(isOn)
		}
	}

	fun updateApplicationTheme(theme: Theme) {
		viewModelScope.launch {
			preferenceStorage.setSelectedTheme(theme)
			// A new key makes observers recompose with the new theme
			_recompositionKey.value = UUID.randomUUID()
		}
	}

	fun updateSortByFavorite(sortByFavorite: Boolean) {
		viewModelScope.launch {
			preferenceStorage.setSortByFavorites(sortByFavorite)
		}
	}

	/**
	 * The slider follows every call, but storage is written only when the whole-number part
	 * changes, and it is saved truncated. For example, with 14 stored, 14.7 writes nothing, while
	 * 15.2 stores 15f.
	 */
	fun updateFontSize(newFontSize: Float) {
		viewModelScope.launch {
			_fontSizeSlider.value = newFontSize
			if (newFontSize.toInt() != fontSize.value.toInt()) {
				preferenceStorage.setFontSize(newFontSize.toInt().toFloat())
			}
		}
	}
}
