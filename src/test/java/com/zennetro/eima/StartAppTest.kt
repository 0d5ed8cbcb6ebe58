/*
 * Opens the activity named by the manifest's launch intent, checks the application class and
 * writes the drawn window to a PNG file.
 */
package com.zennetro.eima

import android.graphics.Bitmap
import android.graphics.Canvas
import com.zennetro.eima.main.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start: the backend stand-in, then the app as the launcher opens it (EimaApp from the manifest, LoginActivity),
 * with a screenshot of the first screen written to target/login-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    @Test
    fun appOpensAtTheLogInScreen() {
        val backend = CounterPhone.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // visible() attaches the window so the decor view gets a size. With the
            // w360dp-h640dp-xhdpi qualifier that is 360×2 by 640×2, or 720 by 1280 pixels.
            // createBitmap throws on a zero width or height.
            val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().visible().get()
            ShadowLooper.idleMainLooper()
            assertTrue(app is EimaApp)

            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The eima.shot system property, when set, replaces the default output path.
            val out = File(System.getProperty("eima.shot") ?: "target/login-screen.png")
            out.parentFile?.mkdirs()
            // PNG is lossless, so the quality 100 has no effect.
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        } finally {
            backend.shutdown()
        }
    }
}
