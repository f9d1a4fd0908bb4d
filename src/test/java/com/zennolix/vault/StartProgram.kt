package com.zennolix.vault

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's run command: `mvn -B test -Dtest=StartProgram` (add `-Dwait=12` to wait longer).
 * Robolectric creates the Application the manifest names; this starts the launcher activity, lets
 * the main looper run for the wait as a user watching the screen would, starts each activity the
 * program starts, then prints the activity on screen with its visible texts and saves
 * target/screen.png. With -Dactivity=<class> it starts that activity instead (for example
 * com.calldorado.ui.aftercall.CallerIdActivity, the after-call screen's host example).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartProgram {

    @Test
    fun run() {
        val first = System.getProperty("activity")?.takeIf { it.isNotEmpty() }
            ?: "com.zennolix.vault.activity.SplashActivity"
        val waitSeconds = (System.getProperty("wait") ?: "3").toLong()
        @Suppress("UNCHECKED_CAST")
        var activity: Activity =
            Robolectric.buildActivity(Class.forName(first) as Class<Activity>).setup().get()
        var waited = 0L
        while (true) {
            // one second at a time, so that screens started meanwhile are started as well
            if (waited < waitSeconds) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                waited++
            } else {
                shadowOf(Looper.getMainLooper()).idle()
            }
            val next = shadowOf(activity).nextStartedActivity
            if (next != null && next.component != null) {
                println("started: ${next.component!!.className}")
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className) as Class<Activity>, next
                ).setup().get()
            } else if (waited >= waitSeconds) {
                break
            }
        }
        println("waited ${waited} s")
        println("on screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        visibleTexts(root).forEach { println("  text: $it") }
        save(root, File("target/screen.png"))
        println("saved target/screen.png")
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(root: View, file: File) {
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
