/*
 * Edits a 9-by-7 morning chart and a per-date morning result, both stored in a Firebase Realtime
 * Database. On creation it starts two one-shot reads, one filling the result field for today and
 * one filling every chart cell. It also collects the cell EditTexts into editMap by their
 * "mR<row><Day>" id names. Picking a date reloads only the result for that date. The save button
 * writes the cells under MorningChart/<row>/<col> and the result under MorningResult/<date>, with
 * dates always formatted as dd-MM-yyyy in English so reads and writes share keys.
 */
package com.obmenix.app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.Button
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
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

// Chart cell views keyed by their resource id name ("mR<n><Day>")
private val editMap = HashMap<String, EditText>()

/**
 * The cell views live in the file-level editMap, which is shared by every instance of this
 * activity and emptied in onDestroy.
 */
class InsertDataActivity : AppCompatActivity() {

    // Set in onCreate before any load or save runs; every read and write below is a child path of
    // this root.
    private lateinit var dbRef: DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insert_data)

        dbRef = FirebaseDatabase.getInstance(
            "https://chart-db.example"
        ).reference

        // Both reads are asynchronous, so their callbacks run after onCreate has bound the views
        // below; loadChart finds cells by resource id itself and does not use editMap.
        loadTodayResult()
        loadChart()


        val saveBtn = findViewById<Button>(R.id.btnSaveChart)
        val editDate = findViewById<EditText>(R.id.editDate)
        val days = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

        // AUTO MAP
        for (row in 1..9) {
            for (d in days) {

                // Builds ids mR1Mon through mR9Sun, 63 in all; a name absent from the layout
                // resolves to 0 and is left out of editMap, so saveChart treats that cell as
                // empty.
                val idName = "mR$row$d"
                val resId = resources.getIdentifier(idName, "id", packageName)

                if (resId != 0) {
                    editMap[idName] = findViewById(resId)
                }
            }
        }

        // DATE PICKER
        editDate.setOnClickListener {

            val calendar = Calendar.getInstance()

            val datePicker = DatePickerDialog(
                this,
                { _, year, month, day ->

                    val cal = Calendar.getInstance()
                    // The picker hands back a zero-based month, which Calendar.set also expects,
                    // so day 5 with month index 2 formats as 05-03 followed by the year.
                    cal.set(year, month, day)

                    val format = SimpleDateFormat(
                        "dd-MM-yyyy",
                        Locale.ENGLISH
                    )

                    val selectedDate = format.format(cal.time)

                    editDate.setText(selectedDate)

                    // The chart is not keyed by date, so it stays as it is when the date changes.
                    loadResultByDate(selectedDate)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            datePicker.show()
        }

        // SAVE BUTTON
        saveBtn.setOnClickListener {

            // saveChart runs first and unconditionally, so the chart is written even when
            // saveResult stops on an empty field; the toast below appears before any write
            // completes.
            saveChart()
            saveResult()


            Toast.makeText(this, "Data Saved 🔥", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the file-level map drops its references to this activity's views; a new
        // instance refills it in onCreate.
        editMap.clear()
    }

    // =========================
    // SAVE RESULT
    // =========================

    private fun saveResult() {

        // The date text is used verbatim as the child key under MorningResult.
        val date = findViewById<EditText>(R.id.editDate)
            .text.toString()

        val result = findViewById<EditText>(R.id.editMorningResult)
            .text.toString()

        // Nothing is written when either field is empty; only the warning toast is shown.
        if (date.isEmpty() || result.isEmpty()) {
            Toast.makeText(
                this,
                "Enter Date & Result ⚠️",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // setValue replaces the whole node for this date, so saving again overwrites result and
        // resets createdAt, in milliseconds since the epoch.
        val data = HashMap<String, Any>()
        data["result"] = result
        data["createdAt"] = System.currentTimeMillis()

        dbRef.child("MorningResult")
            .child(date)
            .setValue(data)
            .addOnSuccessListener {

                Toast.makeText(
                    this,
                    "Result Saved ✅",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .addOnFailureListener {

                Toast.makeText(
                    this,
                    "Result Failed ❌",
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    // =========================
    // SAVE CHART
    // =========================

    private fun saveChart() {

        // The index into this array plus one is the column key stored in the database.
        val days = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

        // ROW
        for (row in 1..9) {

            // COLUMN
            for (col in 1..7) {

                // Row 3, col 3 gives mR3Wed, written to MorningChart/3/3; loadChart maps that path
                // back to the same id.
                val id = "mR${row}${days[col - 1]}"

                // A cell missing from editMap, or blank after trimming, yields an empty string.
                val value = editMap[id]?.text?.toString()?.trim() ?: ""

                val ref =
                    dbRef.child("MorningChart")
                        .child(row.toString())
                        .child(col.toString())

                // Empty cells are removed from the database
                if (value.isNotEmpty()) {

                    // Each cell is a separate write with no completion listener, so every save
                    // issues 63 writes or removals.
                    ref.setValue(value)

                } else {

                    // Removing instead of storing an empty string keeps blank cells out of the
                    // snapshot loadChart reads.
                    ref.removeValue()
                }
            }
        }
    }

    // =========================
    // LOAD TODAY RESULT
    // =========================

    private fun loadTodayResult() {

        // Must match the picker's format exactly, or today's key would differ from the keys
        // saveResult writes.
        val format = SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.ENGLISH
        )

        val todayDate = format.format(Date())

        dbRef.child("MorningResult")
            .child(todayDate)
            .addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(snapshot: DataSnapshot) {

                    // With no node for today the field is left untouched, unlike loadResultByDate,
                    // which clears it.
                    if (snapshot.exists()) {

                        val result =
                            snapshot.child("result")
                                .value
                                ?.toString()
                                ?: ""

                        val editResult =
                            findViewById<EditText>(R.id.editMorningResult)

                        editResult.setText(result)

                        Toast.makeText(
                            this@InsertDataActivity,
                            "Today Result Loaded ✅",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {

                        Toast.makeText(
                            this@InsertDataActivity,
                            "No Result for Today ❌",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onCancelled(error: DatabaseError) {

                    // A cancelled read only shows the error message; the field keeps its contents.
                    Toast.makeText(
                        this@InsertDataActivity,
                        error.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    // =========================
    // LOAD RESULT BY DATE
    // =========================

    private fun loadResultByDate(date: String) {

        dbRef.child("MorningResult")
            .child(date)
            .addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(snapshot: DataSnapshot) {

                    val editResult =
                        findViewById<EditText>(R.id.editMorningResult)

                    if (snapshot.exists()) {

                        // A node without a result child yields an empty string instead of null.
                        val result =
                            snapshot.child("result")
                                .value
                                ?.toString()
                                ?: ""

                        editResult.setText(result)

                        Toast.makeText(
                            this@InsertDataActivity,
                            "Result Loaded ✅",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {

                        // Clearing stops the previous date's result from staying visible and being
                        // saved under the newly picked date.
                        editResult.setText("")

                        Toast.makeText(
                            this@InsertDataActivity,
                            "No Data ❌",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onCancelled(error: DatabaseError) {

                    Toast.makeText(
                        this@InsertDataActivity,
                        error.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    // =========================
    // LOAD CHART
    // =========================

    private fun loadChart() {

        // Reads the whole MorningChart subtree once, laid out as row keys holding column keys
        // holding each cell's text.
        dbRef.child("MorningChart")
            .addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(snapshot: DataSnapshot) {

                    // With no chart stored, the cells keep their layout defaults.
                    if (!snapshot.exists()) {

                        Toast.makeText(
                            this@InsertDataActivity,
                            "No Data Found",
                            Toast.LENGTH_SHORT
                        ).show()

                        return
                    }

                    // ROW
                    for (rowSnapshot in snapshot.children) {

                        // Non-numeric row keys are skipped; numeric rows outside 1..9 pass here
                        // but find no matching id below.
                        val row =
                            rowSnapshot.key?.toIntOrNull()
                                ?: continue

                        // COLUMN (1-7 = Mon-Sun)
                        for (colSnapshot in rowSnapshot.children) {

                            val col =
                                colSnapshot.key?.toIntOrNull()
                                    ?: continue

                            // Non-string values go through toString, so a number stored in a cell
                            // still shows as text.
                            val value =
                                colSnapshot.value
                                    ?.toString()
                                    ?: ""

                            // Column keys outside 1..7 have no weekday and are skipped.
                            if (col !in 1..7) continue

                            val day = when (col) {

                                1 -> "Mon"
                                2 -> "Tue"
                                3 -> "Wed"
                                4 -> "Thu"
                                5 -> "Fri"
                                6 -> "Sat"
                                7 -> "Sun"

                                else -> continue
                            }

                            // Row 12 with column 1 gives mR12Mon, which has no id resource, so
                            // getIdentifier returns 0 and the Missing toast is shown.
                            val idName = "mR$row$day"

                            val resId =
                                resources.getIdentifier(
                                    idName,
                                    "id",
                                    packageName
                                )

                            if (resId != 0) {

                                val edit =
                                    findViewById<EditText>(resId)

                                // Only cells present in the snapshot are set; cells removed by
                                // saveChart keep what the layout shows.
                                edit.setText(value)

                            } else {

                                Toast.makeText(
                                    this@InsertDataActivity,
                                    "Missing: $idName",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    // Shown even when some keys were skipped or reported missing.
                    Toast.makeText(
                        this@InsertDataActivity,
                        "Data Loaded ✅",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onCancelled(error: DatabaseError) {

                    Toast.makeText(
                        this@InsertDataActivity,
                        error.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }
}
