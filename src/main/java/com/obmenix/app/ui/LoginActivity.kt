/*
 * Gates entry to the app: the login button compares the username and password text against fixed
 * literal values and, on a match, opens SelectTypeActivity and finishes itself so Back does not
 * return here. Any other input shows an error toast and leaves the fields as they are.
 */
package com.obmenix.app.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obmenix.app.R

class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val username = findViewById<EditText>(R.id.username)
        val password = findViewById<EditText>(R.id.password)
        val loginBtn = findViewById<Button>(R.id.loginBtn)

        loginBtn.setOnClickListener {

            // Trimming means leading or trailing spaces in either field do not affect the match.
            val user = username.text.toString().trim()
            val pass = password.text.toString().trim()

            if (user == "admin" && pass == "password") {

                Toast.makeText(this, "Login Success 🔥", Toast.LENGTH_SHORT).show()

                startActivity(Intent(this, SelectTypeActivity::class.java))
                finish()

            } else {

                Toast.makeText(this, "Invalid Login ❌", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
