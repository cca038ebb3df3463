/*
 * Menu reached after login with two buttons, each starting its own activity: morning opens
 * InsertDataActivity and evening opens EveningDataActivity. It does not finish itself, so Back
 * from either target returns here.
 */
package com.obmenix.app.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.obmenix.app.R

class SelectTypeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_type)

        val btnMorning = findViewById<Button>(R.id.btnMorning)
        val btnEvening = findViewById<Button>(R.id.btnEvening)

        btnMorning.setOnClickListener {

            startActivity(
                Intent(
                    this,
                    InsertDataActivity::class.java
                )
            )
        }

        btnEvening.setOnClickListener {

            startActivity(
                Intent(
                    this,
                    EveningDataActivity::class.java
                )
            )
        }
    }
}
