/*
 * Stand-in for the PDF reader library com.rizzi.bouquet (not served here). The state downloads a
 * remote PDF into the app's cache (file, for sharing), renders its pages with Android's PdfRenderer
 * and sets isLoaded, or error when either step fails. HorizontalPDFReader shows the pages side by
 * side, one screen each.
 */
package com.rizzi.bouquet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

sealed class ResourceType {
    data class Remote(val url: String) : ResourceType()
}

class HorizontalPdfReaderState internal constructor() {
    var isLoaded by mutableStateOf(false)
        private set
    var error by mutableStateOf<Throwable?>(null)
        private set
    var file by mutableStateOf<File?>(null)
        private set
    internal var pages by mutableStateOf<List<ImageBitmap>>(emptyList())
        private set

    internal suspend fun load(context: Context, resource: ResourceType) {
        try {
            val (downloaded, rendered) = withContext(Dispatchers.IO) {
                val target = download(context, resource as ResourceType.Remote)
                target to render(target)
            }
            file = downloaded
            pages = rendered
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

    private fun render(pdf: File): List<ImageBitmap> =
        PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap.asImageBitmap()
                }
            }
        }
}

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
        itemsIndexed(state.pages) { index, page ->
            Image(bitmap = page, contentDescription = "Strona ${index + 1}", modifier = Modifier.fillParentMaxSize())
        }
    }
}
