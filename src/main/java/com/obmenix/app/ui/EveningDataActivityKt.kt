package com.obmenix.app.ui

import android.widget.EditText

/**
 * Process-wide map from cell ids "eR<row><day>" to EditTexts, filled when EveningDataActivity is
 * created.
 */
val editMapE = hashMapOf<String, EditText>()
