/*
 * Drives the app's screens under Robolectric against the in-process database tree. It checks
 * login, navigation, saving and reloading of morning and evening entries, the time windows in
 * which the main screen shows results, and the options menu. Each test starts with emptied result
 * and chart nodes and a local clock of 10:00, which is set by shifting the default time zone;
 * tearDown puts the zone and locale back. Database reads arrive as posted main-looper tasks, so
 * every helper that opens a screen or clicks ends with idle() to let the assertions see loaded
 * data.
 */
package com.obmenix.app

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.obmenix.app.ui.EveningDataActivity
import com.obmenix.app.ui.InsertDataActivity
import com.obmenix.app.ui.LoginActivity
import com.obmenix.app.ui.SelectTypeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class JobsTest {

    /**
     * One database per URL lives for the whole process, so all tests share it; setUp clears the
     * nodes they use.
     */
    private val db = FirebaseDatabase.getInstance("https://chart-db.example").reference
    /**
     * Captured at construction so tearDown can undo the zone and locale changes made by at() and
     * the entry tests.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        listOf("MorningResult", "MorningChart", "EveningResult", "EveningChart").forEach { db.child(it).removeValue() }
        // At 10:00 the entry tests expect both results to show on the main screen.
        at(10, 0)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    /** Makes the local time now hh:mm (and a few seconds) through the default time zone. */
    private fun at(hour: Int, minute: Int) {
        val day = 24 * 3600_000L
        // The offset is the wanted time of day minus the current UTC time of day. With UTC at
        // 08:00:00.000 and 10:00 wanted, it is 36,000,000 + 5,000 − 28,800,000 = 7,205,000 ms, so
        // local time reads 10:00:05. The offset may be negative.
        TimeZone.setDefault(SimpleTimeZone(((hour * 60 + minute) * 60_000L + 5_000 - Date().time % day).toInt(), "local"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The date key format, in the zone set by at(), so it matches the local day even when that
     * differs from the UTC day.
     */
    private fun today() = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<TextView>(id).performClick().also { idle() }

    /**
     * Pops the next started intent, so each launch is seen by at most one call; null when nothing
     * was started.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    private fun Activity.pickDate(year: Int, month: Int, day: Int) {
        click(R.id.editDate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based as in Calendar; the positive button fires the screen's date
        // listener.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun loginOpensSelectTypeOnlyForAdmin() {
        val login = open(LoginActivity::class.java)
        login.type(R.id.username, "admin")
        login.type(R.id.password, "wrong")
        login.click(R.id.loginBtn)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid Login"))
        assertNull(login.started())
        assertFalse(login.isFinishing)

        login.type(R.id.password, "password")
        login.click(R.id.loginBtn)
        assertEquals(SelectTypeActivity::class.java.name, login.started())
        assertTrue(login.isFinishing)
    }

    @Test
    fun selectTypeOpensEntryScreens() {
        val select = open(SelectTypeActivity::class.java)
        select.click(R.id.btnMorning)
        assertEquals(InsertDataActivity::class.java.name, select.started())
        select.click(R.id.btnEvening)
        assertEquals(EveningDataActivity::class.java.name, select.started())
    }

    @Test
    fun morningEntryIsSavedAndShown() = entryIsSavedAndShown(InsertDataActivity::class.java, R.id.editMorningResult, R.id.mR3Tue, R.id.tvMorningResult, "Morning")

    @Test
    fun eveningEntryIsSavedAndShown() = entryIsSavedAndShown(EveningDataActivity::class.java, R.id.editEveningResult, R.id.eR3Tue, R.id.tvEveningResult, "Evening")

    /**
     * result and cell are field ids on the entry screen, and the cell id is shared with the main
     * screen's chart; shownResult is the main screen's result label.
     */
    private fun entryIsSavedAndShown(type: Class<out Activity>, result: Int, cell: Int, shownResult: Int, label: String) {
        val now = Calendar.getInstance()
        Locale.setDefault(Locale.forLanguageTag("ar-EG")) // other digits; the date keys stay in Latin ones
        val entry = open(type)
        entry.pickDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        entry.type(result, "42")
        entry.type(cell, "7")
        entry.click(R.id.btnSaveChart)

        // A fresh instance has only the database to read from, so matching values prove the save.
        val again = open(type)
        assertEquals("42", again.text(result))
        assertEquals("7", again.text(cell))
        val main = open(MainActivity::class.java)
        assertEquals("$label Result: 42", main.text(shownResult))
        assertEquals("7", main.text(cell))

        // The date picker loads the picked day's result, or clears the field when there is none.
        again.pickDate(2020, 0, 1)
        assertEquals("", again.text(result))
        again.pickDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        assertEquals("42", again.text(result))

        // With the result empty the chart is saved, its blank cell removed, and no result is written.
        again.type(result, "")
        again.type(cell, "")
        again.click(R.id.btnSaveChart)
        assertTrue(ShadowToast.showedToast("Enter Date & Result \u26A0\uFE0F"))
        val last = open(type)
        assertEquals("", last.text(cell))
        assertEquals("42", last.text(result))
    }

    @Test
    fun mainScreenHidesResultsInsideTheirWindows() {
        // local time, whether the morning shows, whether the evening shows
        for ((time, morning, evening) in listOf(Triple(3 to 59, false, true), Triple(16 to 0, true, false), Triple(16 to 1, true, true))) {
            // Data is written after each clock change because today() may name a different day in
            // the new zone.
            at(time.first, time.second)
            db.child("MorningResult").child(today()).setValue(mapOf("result" to "1"))
            db.child("EveningResult").child(today()).setValue(mapOf("result" to "2"))
            // The test expects chart node 1/1 to appear in cell mR1Mon, and the evening one in
            // eR1Mon.
            db.child("MorningChart").child("1").child("1").setValue("8")
            db.child("EveningChart").child("1").child("1").setValue("9")
            val main = open(MainActivity::class.java)
            val case = "at $time"
            assertEquals(case, if (morning) "Morning Result: 1" else "Morning Result: --", main.text(R.id.tvMorningResult))
            assertEquals(case, if (morning) "8" else "", main.text(R.id.mR1Mon))
            assertEquals(case, if (evening) "Evening Result: 2" else "Evening Result: --", main.text(R.id.tvEveningResult))
            assertEquals(case, if (evening) "9" else "", main.text(R.id.eR1Mon))
        }
    }

    @Test
    fun menuRefreshesLogsInAndLogsOut() {
        // The controller is kept so the same instance can take menu clicks after data changes
        // under it.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        db.child("MorningResult").child(today()).setValue(mapOf("result" to "5"))
        // Refresh must reread, since the result was written after the first load.
        shadowOf(screen.get()).clickMenuItem(R.id.menu_refresh)
        idle()
        val main = screen.get()
        assertEquals("Morning Result: 5", main.text(R.id.tvMorningResult))

        shadowOf(main).clickMenuItem(R.id.menu_login)
        assertEquals(LoginActivity::class.java.name, main.started())
        shadowOf(main).clickMenuItem(R.id.menu_logout)
        assertTrue(main.isFinishing)
    }
}
