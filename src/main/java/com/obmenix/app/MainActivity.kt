/*
 * Shows today's morning and evening results and their 9-by-7 charts, each read once from Firebase
 * Realtime Database. onCreate builds the date key and starts two lookups. Each result callback
 * checks the device clock and either displays the stored value and fills the chart, or shows "--"
 * and blanks the chart. Chart cells are TextViews found by building the resource name prefix + row
 * + weekday, with "mR" for morning and "eR" for evening.
 */
package com.obmenix.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obmenix.app.ui.LoginActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainActivity : AppCompatActivity() {

    private lateinit var dbRef: DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forcing light mode before setContentView applies it to the layout inflated below; it
        // sets the app-wide default, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        setContentView(R.layout.activity_main)

        // ---- Hide default title ----
        supportActionBar?.title = ""

        // ---- Green Status Bar with dark icons ----
        window.statusBarColor = Color.parseColor("#90EE90")
        // Light status bar flag shows dark icons
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Assigned before the two load calls at the end of onCreate, which read through it.
        dbRef = FirebaseDatabase.getInstance(
            "https://chart-db.example"
        ).reference

        // The same dd-MM-yyyy string keys both result nodes, so it has to match the format
        // EveningDataActivity saves under.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())
        findViewById<TextView>(R.id.tvMorningDate).text = today
        findViewById<TextView>(R.id.tvEveningDate).text = today

        loadMorning(today)
        loadEvening(today)
    }

    private fun loadMorning(date: String) {
        dbRef.child("MorningResult").child(date).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing node or missing result child gives "--"; the value is read before the
                // time check but shown only when the check passes.
                val resValue = snapshot.child("result").value?.toString() ?: "--"
                if (canShowMorning()) {
                    findViewById<TextView>(R.id.tvMorningResult).text = "Morning Result: $resValue"
                    loadChart("MorningChart", "mR")
                } else {
                    findViewById<TextView>(R.id.tvMorningResult).text = "Morning Result: --"
                    clearChart("mR")
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun loadEvening(date: String) {
        dbRef.child("EveningResult").child(date).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val resValue = snapshot.child("result").value?.toString() ?: "--"
                // Inverse of the morning rule: the evening value and chart are hidden only inside
                // the 14:00–16:00 window and shown at any other time.
                if (isEveningBlocked()) {
                    findViewById<TextView>(R.id.tvEveningResult).text = "Evening Result: --"
                    clearChart("eR")
                } else {
                    findViewById<TextView>(R.id.tvEveningResult).text = "Evening Result: $resValue"
                    loadChart("EveningChart", "eR")
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun clearChart(prefix: String) {
        val days = arrayOf("Mon","Tue","Wed","Thu","Fri","Sat","Sun")
        // Walks all 63 possible cell ids, e.g. "eR9Sun"; names with no matching view resolve to 0
        // and are skipped.
        for (i in 1..9) {
            for (j in 1..7) {
                val idName = "$prefix$i${days[j-1]}"
                val resId = resources.getIdentifier(idName, "id", packageName)
                if (resId != 0) findViewById<TextView>(resId).text = ""
            }
        }
    }

    private fun loadChart(node: String, prefix: String) {
        val days = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        dbRef.child(node).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                for (rowSnapshot in snapshot.children) {
                    // Row and column are the child keys, so MorningChart/3/2 fills "mR3Tue";
                    // non-numeric keys are skipped, and column keys must be 1 to 7 to stay inside
                    // days.
                    val row = rowSnapshot.key?.toIntOrNull() ?: continue
                    for (colSnapshot in rowSnapshot.children) {
                        val col = colSnapshot.key?.toIntOrNull() ?: continue
                        val value = colSnapshot.value?.toString() ?: ""
                        val day = days[col - 1]
                        val idName = "$prefix$row$day"
                        val resId = resources.getIdentifier(idName, "id", packageName)
                        if (resId != 0) findViewById<TextView>(resId).text = value
                    }
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    // ===================== TOP MENU =====================
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // recreate reruns onCreate, which repeats every database read.
            R.id.menu_refresh -> recreate()
            R.id.menu_login -> startActivity(Intent(this, LoginActivity::class.java))
            // Only closes this activity; nothing else is cleared here.
            R.id.menu_logout -> finish()
        }
        return true
    }

    // ===================== HELPERS =====================
    private fun canShowMorning(): Boolean {
        val now = java.util.Calendar.getInstance()
        val h = now.get(java.util.Calendar.HOUR_OF_DAY)
        val m = now.get(java.util.Calendar.MINUTE)
        // True from 04:00 until midnight; at 03:59 the hour is 3 and fails both tests.
        return h > 4 || (h == 4 && m >= 0)
    }

    private fun isEveningBlocked(): Boolean {
        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // Formatting and then parsing "HH:mm" drops the date, so now, start and end fall on the
        // same day and compare by time of day alone.
        val now = sdf.parse(sdf.format(Date()))!!
        val start = sdf.parse("14:00")!!
        val end = sdf.parse("16:00")!!
        // Both bounds are inclusive: 14:00 and 16:00 count as blocked and 16:01 does not; seconds
        // are dropped, so 16:00:59 is still blocked.
        return now >= start && now <= end
    }
}
