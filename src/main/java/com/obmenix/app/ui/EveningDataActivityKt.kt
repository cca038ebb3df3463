package com.obmenix.app.ui

import android.widget.EditText

/**
 * Process-wide map from cell ids "eR<row><day>" to EditTexts, filled when EveningDataActivity is
 * created and emptied when it is destroyed.
 */
val editMapE = hashMapOf<String, EditText>()
