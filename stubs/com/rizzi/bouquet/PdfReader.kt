/*
 * Stand-in for the PDF reader library com.rizzi.bouquet (not served here). The state downloads a
 * remote PDF into the app's cache (file, for sharing), counts its pages and sets isLoaded, or
 * error when the download fails. HorizontalPDFReader shows the pages plainly, side by side, one
 * screen each: a white sheet with its number, as the host here has no PDF renderer.
 */
package com.rizzi.bouquet

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

sealed class ResourceType {
    /**
     * Only Remote exists here; the library also has local, Base64 and asset sources.
     */
    data class Remote(val url: String) : ResourceType()
}

class HorizontalPdfReaderState internal constructor() {
    var isLoaded by mutableStateOf(false)
        private set
    var error by mutableStateOf<Throwable?>(null)
        private set
    var file by mutableStateOf<File?>(null)
        private set
    internal var pageCount by mutableStateOf(0)
        private set

    internal suspend fun load(context: Context, resource: ResourceType) {
        try {
            val downloaded = withContext(Dispatchers.IO) { download(context, resource as ResourceType.Remote) }
            // The page count is guessed by counting "/Type /Page" markers in the raw bytes, not by
            // parsing the PDF; \b keeps "/Pages" out of the count.
            pageCount = Regex("/Type\\s*/Page\\b").findAll(downloaded.readText(Charsets.ISO_8859_1)).count()
            file = downloaded
            isLoaded = true
        } catch (e: Exception) {
            error = e
        }
    }

    private fun download(context: Context, resource: ResourceType.Remote): File {
        val url = URL(resource.url)
        val target = File(context.cacheDir, File(url.path).name.ifEmpty { "document.pdf" })
        url.openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        return target
    }
}

/**
 * isZoomEnable is ignored here; the library uses it to allow zooming the pages.
 */
@Composable
fun rememberHorizontalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean): HorizontalPdfReaderState {
    val context = LocalContext.current
    val state = remember(resource) { HorizontalPdfReaderState() }
    LaunchedEffect(state) { state.load(context, resource) }
    return state
}

@Composable
fun HorizontalPDFReader(state: HorizontalPdfReaderState, modifier: Modifier) {
    LazyRow(modifier = modifier) {
        items(state.pageCount) { index ->
            Box(
                modifier = Modifier.fillParentMaxSize().padding(16.dp).background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "Strona ${index + 1} z ${state.pageCount}", color = Color.DarkGray)
            }
        }
    }
}
