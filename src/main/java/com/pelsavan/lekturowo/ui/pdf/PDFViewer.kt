/*
 * Shows a remote PDF in a horizontal, zoomable reader, holds the screen in landscape while it is
 * on screen, and offers a round share button once the document is ready. A single remembered
 * reader state drives the whole layout. Its isLoaded flag picks the background and whether an
 * overlay or the share button is drawn, its error picks a spinner or an error message, and its
 * file is the local copy handed to other apps through a FileProvider URI.
 */
package com.pelsavan.lekturowo.ui.pdf

import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.rizzi.bouquet.HorizontalPDFReader
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.rememberHorizontalPdfReaderState
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.findActivity
import com.pelsavan.lekturowo.ui.components.loading.LoadingState
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun PDFViewer(
    url: String
) {
    val context = LocalContext.current
    // The state is remembered, so recompositions reuse the same reader instead of starting the
    // remote load again.
    val state = rememberHorizontalPdfReaderState(
        resource = ResourceType.Remote(url = url),
        isZoomEnable = true,
    )

    // Force landscape while the viewer is shown and restore the previous orientation afterwards
    DisposableEffect(Unit) {
        // With no activity reachable from the context, the effect changes nothing and its dispose
        // callback does nothing, so there is nothing to restore.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose { }
        // The current request is saved before it is overwritten, so dispose puts back exactly the
        // value the activity had, not a fixed default.
        val initialOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        onDispose {
            activity.requestedOrientation = initialOrientation
        }
    }

    // Box stacks its children in order: the reader is drawn first and the overlay or share button
    // is placed on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (state.isLoaded) {
                        // The PDF background color is used only after loading, so the plain screen
                        // background shows behind the spinner or error text.
                        LekturowoTheme.colors.pdfBackground
                    } else {
                        LekturowoTheme.colors.background
                    }
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalPDFReader(
                state = state,
                modifier = Modifier.fillMaxSize()
            )
        }

        // The overlay fills the screen above the reader until loading finishes, and a non-null
        // error replaces the spinner with a message.
        if (!state.isLoaded) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (state.error == null) {
                    LoadingState()
                } else {
                    Text(
                        stringResource(R.string.pdfviewer_error),
                        modifier = Modifier.padding(32.dp),
                        color = LekturowoTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = LekturowoTheme.typography.content,
                    )
                }
            }
        } else {
             // Tapping does nothing if the reader has no file yet or no activity is found.
             // FileProvider needs an authority matching a declared provider, and the
             // read-permission flag lets the chosen app open the content URI. Because size comes
             // before padding, the 52dp button keeps only a 36dp content area, since 52 minus 16
             // is 36 on each axis.
             OutlinedButton(
                 onClick = {
                     val pdfFile = state.file ?: return@OutlinedButton
                     val activity = context.findActivity() ?: return@OutlinedButton
                     val uri = FileProvider.getUriForFile(
                         activity,
                         "${activity.packageName}.fileprovider",
                         pdfFile
                     )
                     ShareCompat.IntentBuilder.from(activity)
                         .setType("application/pdf")
                         .setStream(uri)
                         .createChooserIntent()
                         .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                         .let(activity::startActivity)
                 },
                 modifier = Modifier
                     .align(Alignment.BottomStart)
                     .size(52.dp)
                     .padding(start = 16.dp, bottom = 16.dp),
                 shape = CircleShape,
                 border = BorderStroke(width = 0.dp, color = LekturowoTheme.colors.primary),
                 colors = ButtonDefaults.buttonColors(
                     backgroundColor = LekturowoTheme.colors.primary,
                 ),
                 contentPadding = PaddingValues(0.dp),
                 content = shareButtonContent
             )
        }
    }
}
