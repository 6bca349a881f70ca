package com.quavedor.application

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric against the backend stand-in: `mvn -q test -Dtest=StartApp`.
 * Robolectric creates the Application the manifest names (App, which builds its graph against
 * app.baseUrl), then the manifest's launcher activity is started; the screen's visible texts are
 * printed and the screen is written to target/start-screen.png. Not part of the normal test run
 * (its name matches none of surefire's default includes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : StartedAppTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}, backend: ${backend.baseUrl}")
        val launch = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Launcher activity: ${activity.javaClass.name}")
        val screen = activity.window.decorView
        textsOnScreen(screen).forEach { println("  $it") }
        val png = File("target/start-screen.png")
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
    }

}
