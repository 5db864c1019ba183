/*
 * Runs the app once outside a test suite. main starts the storage server, points the endpoint
 * property at it and runs AppSession through JUnit, so Robolectric can host the activity.
 * AppSession lets the splash pass, prints the title and class names, dumps the semantics tree and
 * draws the window into a PNG.
 */
package com.pelsavan.lekturowo

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.pelsavan.lekturowo.helpers.StorageEndpoint
import com.pelsavan.lekturowo.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import storage.StorageServer
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app as the Android system would, inside Robolectric (which has no entry point but its
 * JUnit runner): the storage stand-in starts on this machine and the endpoint setting points at it,
 * then QApp and MainActivity start from the manifest, the splash passes, and the main screen's
 * texts are printed and its picture saved to app/target/main-screen.png.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val storage = StorageServer().start()
        System.setProperty(StorageEndpoint.PROPERTY, storage.endpointSetting())
        val result = JUnitCore.runClasses(AppSession::class.java)
        // Failures are printed with their stack traces. The server is stopped whatever the result,
        // and the exit status is 0 only when the session passed.
        result.failures.forEach { System.err.println(it.trace) }
        storage.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, which the picture saved below relies
 * on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // The same 2600 ms as passSplash. No flags are reset here, since this runs in a fresh
        // process.
        rule.mainClock.advanceTimeBy(2600)
        println("=== ${rule.activity.title} (${rule.activity.javaClass.name}, application ${rule.activity.application.javaClass.name}) ===")
        println(rule.onRoot().printToString())
        // The path is relative to the working directory. The bitmap matches the decor view's size,
        // and PNG is lossless, so the quality argument has no effect.
        val picture = File("target/main-screen.png")
        val screen = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: ${picture.absolutePath}")
    }
}
