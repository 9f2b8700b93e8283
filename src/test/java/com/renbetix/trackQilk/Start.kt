package com.renbetix.trackQilk

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.renbetix.trackQilk.support.StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device would: the stand-in server, then the manifest's launcher activity,
 * then each screen that the one in front starts. Leaves a PNG of each in target/screens/ and
 * names the screen it ends on. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class Start {

    @Test
    fun start() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        val screens = File("target/screens").apply { mkdirs() }
        var shown = 0
        while (intent != null) {
            val screen = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
            activity = screen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val view = screen.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(screens, "${++shown}-${screen.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${screen.javaClass.name} -> $file")
            intent = shadowOf(screen).nextStartedActivity
        }
        println("Reached: ${activity?.javaClass?.name}")
    }
}
