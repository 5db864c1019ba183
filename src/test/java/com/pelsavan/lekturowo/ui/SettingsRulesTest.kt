/*
 * Checks the font size rules without any UI. SettingsViewModel seeds its slider from storage and
 * stores only whole sizes, and TextSpecProvider caps the shown size at 19. settle sleeps and
 * drains the main looper until its condition holds, because stored values arrive asynchronously.
 */
package com.pelsavan.lekturowo.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pelsavan.lekturowo.di.PreferencesModule
import com.pelsavan.lekturowo.di.ProvidersModule
import com.pelsavan.lekturowo.providers.TextSpecProvider
import com.pelsavan.lekturowo.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    private fun settle(done: () -> Boolean) {
        while (!done()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun fontSizesAreStoredWholeAndShownAtMost19() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val storage = PreferencesModule().providePreferenceStorage(context)
        // The size is stored before the view model is made, so its first read sees 14.
        storage.setFontSize(14f)
        val settings = SettingsViewModel(storage, ProvidersModule.provideBooksProvider(ProvidersModule.provideJSONProvider(context)))
        // the slider is seeded from the stored size first
        settle { settings.fontSize.value == 14f }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(14f, settings.fontSizeSlider.value)
        settings.updateFontSize(12.9f)
        // The slider keeps the raw 15.2, while the stored and shown size becomes the whole 15. A
        // later 15.8 in the same step leaves 15 stored.
        settings.updateFontSize(15.2f)
        settle { settings.fontSize.value == 15f }
        assertEquals(15f, storage.fontSize.first())
        assertEquals(15.2f, settings.fontSizeSlider.value)
        settings.updateFontSize(15.8f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(15f, storage.fontSize.first())

        // Sizes above 19 become 19, and 19 itself stays. The shared provider is set back to 12 at
        // the end.
        TextSpecProvider.updateFontSize(25f)
        assertEquals(19f, TextSpecProvider.fontSize.value)
        TextSpecProvider.updateFontSize(19f)
        assertEquals(19f, TextSpecProvider.fontSize.value)
        TextSpecProvider.updateFontSize(12f)
    }
}
