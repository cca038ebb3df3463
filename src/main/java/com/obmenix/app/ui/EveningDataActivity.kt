/*
 * Edits the evening result and the shared evening chart in Firebase Realtime Database. onCreate
 * loads today's result and the whole chart, then registers every chart EditText in editMapE; the
 * chart callback and saveChart reach cells only through that map. Picking a date in editDate
 * reloads the result for that day. The save button writes all 63 chart cells and then the result
 * for the date shown. The chart is not keyed by date, so every save overwrites the one chart that
 * MainActivity displays.
 */
package com.obmenix.app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obmenix.app.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Process-wide map from cell ids "eR<row><day>" to EditTexts, filled when EveningDataActivity is
 * created and emptied when it is destroyed.
 */
val editMapE = hashMapOf<String, EditText>()

class EveningDataActivity : AppCompatActivity() {

    private lateinit var dbRef: DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evening_data)

        // Firebase
        dbRef = FirebaseDatabase.getInstance("https://chart-db.example").reference

        // Load today's result and chart
        loadTodayResult()
        // Its callback writes through editMapE, so a cell is filled only if the loop below has
        // already registered it.
        loadChart()

        val btnSaveChart = findViewById<Button>(R.id.btnSaveChart)
        val etDate = findViewById<EditText>(R.id.editDate)

        // Map chart cells eR<row><day> to their EditTexts
        val days = arrayOf("Mon","Tue","Wed","Thu","Fri","Sat","Sun")
        // Views absent from this layout resolve to id 0 and are left out of the map, so saveChart
        // treats their cells as empty.
        for (r in 1..9) {
            for (d in days) {
                val id = "eR$r$d"
                val resId = resources.getIdentifier(id, "id", packageName)
                if (resId != 0) editMapE[id] = findViewById(resId)
            }
        }

        // Date picker for EditText
        etDate.setOnClickListener {
            val calendar = java.util.Calendar.getInstance()
            val datePicker = DatePickerDialog(
                this,
                { _: DatePicker, year: Int, month: Int, day: Int ->
                    val cal = java.util.Calendar.getInstance()
                    // DatePickerDialog months are 0-based, as Calendar.set expects, so the picked
                    // month passes through unchanged and formats as a 1-based MM.
                    cal.set(year, month, day)
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                    // This is the same dd-MM-yyyy key format MainActivity uses for today, so a
                    // result saved for the current day is the one it shows.
                    val selectedDate = sdf.format(cal.time)
                    etDate.setText(selectedDate)

                    // Load result for selected date
                    loadResultByDate(selectedDate)
                },
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH)
            )
            datePicker.show()
        }

        // Save chart and result
        btnSaveChart.setOnClickListener {
            // The chart writes start before the result is saved, neither waits for the other, and
            // this toast is shown whatever their outcome.
            saveChart()
            saveResult()
            Toast.makeText(this, "Evening Saved \uD83D\uDD25", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        editMapE.clear()
    }

    /** Save Evening Result */
    private fun saveResult() {
        // The date comes from editDate, so a save goes to whichever day is in that field, not
        // necessarily today.
        val date = findViewById<EditText>(R.id.editDate).text.toString()
        val result = findViewById<EditText>(R.id.editEveningResult).text.toString()

        // Both fields must be non-empty; otherwise nothing is written and only the warning toast
        // appears.
        if (date.isNotEmpty() && result.isNotEmpty()) {
            // setValue replaces the whole date node, so createdAt is refreshed on every save for
            // that date.
            val data = hashMapOf("result" to result, "createdAt" to System.currentTimeMillis())
            dbRef.child("EveningResult").child(date).setValue(data)
                .addOnSuccessListener { Toast.makeText(this, "Result Saved \u2705", Toast.LENGTH_SHORT).show() }
        } else {
            Toast.makeText(this, "Enter Date & Result \u26A0\uFE0F", Toast.LENGTH_SHORT).show()
        }
    }

    /** Save Chart data; empty cells are removed */
    private fun saveChart() {
        val days = arrayOf("Mon","Tue","Wed","Thu","Fri","Sat","Sun")
        // eR3Tue is stored at EveningChart/3/2, the layout both loadChart methods read.
        for (row in 1..9) {
            for (col in 1..7) {
                val id = "eR$row${days[col-1]}"
                // A cell missing from editMapE or holding only spaces becomes "" and its node is
                // removed; text is trimmed, so " 7 " is stored as "7".
                val value = editMapE[id]?.text?.toString()?.trim() ?: ""

                val ref = dbRef.child("EveningChart").child(row.toString()).child(col.toString())

                if (value.isNotEmpty()) {
                    // Each cell is a separate write, so one save issues 63 setValue or removeValue
                    // calls.
                    ref.setValue(value)
                } else {
                    ref.removeValue() // delete node when empty
                }
            }
        }
    }

    /** Load today's result */
    private fun loadTodayResult() {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val todayDate = sdf.format(Date())
        dbRef.child("EveningResult").child(todayDate)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val etResult = findViewById<EditText>(R.id.editEveningResult)
                    if (snapshot.exists()) {
                        val result = snapshot.child("result").value.toString()
                        etResult.setText(result)
                    } else {
                        etResult.setText("")
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    // A failed read is reported only as a toast of the database message; the field
                    // is left as it was.
                    Toast.makeText(this@EveningDataActivity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /** Load result by selected date */
    private fun loadResultByDate(date: String) {
        // This is the same lookup as loadTodayResult, but keyed by the picked date.
        dbRef.child("EveningResult").child(date)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val etResult = findViewById<EditText>(R.id.editEveningResult)
                    // A date with no node clears the field, so the result from a previously picked
                    // date is not left showing.
                    if (snapshot.exists()) {
                        val result = snapshot.child("result").value.toString()
                        etResult.setText(result)
                    } else {
                        etResult.setText("")
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    Toast.makeText(this@EveningDataActivity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /** Load existing chart */
    private fun loadChart() {
        val days = arrayOf("Mon","Tue","Wed","Thu","Fri","Sat","Sun")
        dbRef.child("EveningChart")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    for (rowSnapshot in snapshot.children) {
                        // This is the same key walk as MainActivity.loadChart: non-numeric keys
                        // are skipped, columns must be 1 to 7, and a cell with no registered
                        // EditText is ignored by the safe call.
                        val row = rowSnapshot.key?.toIntOrNull() ?: continue
                        for (colSnapshot in rowSnapshot.children) {
                            val col = colSnapshot.key?.toIntOrNull() ?: continue
                            val value = colSnapshot.value?.toString() ?: ""
                            val day = days[col - 1]
                            val id = "eR$row$day"
                            editMapE[id]?.setText(value)
                        }
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    Toast.makeText(this@EveningDataActivity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
