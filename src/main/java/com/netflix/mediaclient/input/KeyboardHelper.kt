/*
 * Calls the ui package function under an import alias, since an unqualified hideKeyboard here
 * would call itself.
 */
package com.netflix.mediaclient.input

import android.widget.EditText
import com.netflix.mediaclient.ui.hideKeyboard as hideSoftKeyboard

/** Hides the soft keyboard of a text field. */
object KeyboardHelper {
    fun hideKeyboard(editText: EditText) = hideSoftKeyboard(editText)
}
