/*
 * Resolves the launcher activity from the app's manifest the way a home screen would, builds it
 * with the launch intent, and lets posted database reads finish. It prints the title and the four
 * header texts. It then checks that both date labels show today in dd-MM-yyyy and that the options
 * menu lists Refresh, Login and Logout in that order.
 */
package com.obmenix.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Starts the app as the launcher does, and prints what its main screen shows (the README's start command). */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The !! fails the test when no activity handles the launcher intent.
        val name = context.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val today = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())
        val shown = listOf(R.id.tvMorningDate, R.id.tvMorningResult, R.id.tvEveningDate, R.id.tvEveningResult)
            .map { main.findViewById<TextView>(it).text.toString() }
        println("${main.title}: ${shown.joinToString(" | ")}")
        assertEquals(today, shown[0])
        assertEquals(today, shown[2])
        // A standalone menu filled by onCreateOptionsMenu, so the titles come straight from the
        // activity's menu setup.
        val menu = RoboMenu(main)
        main.onCreateOptionsMenu(menu)
        assertEquals(listOf("Refresh", "Login", "Logout"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }
}
