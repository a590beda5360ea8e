/*
 * Hides the soft keyboard for the window holding the given EditText, passing no flags, and returns
 * the input method manager's Boolean result.
 */
package com.netflix.mediaclient.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun hideKeyboard(editText: EditText) =(editText.context
    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    .hideSoftInputFromWindow(editText.windowToken, 0)
