/*
 * Only a holder for Builder, with no state of its own.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.netflix.nfgsdk.R

/**
 * The alert that NetflixActivity.displayDialog shows; built through [Builder].
 */
object UpdateDialog {
    /**
     * Fixes the theme to CustomAlertDialogStyle, so callers never pass one.
     */
    class Builder(context: Context) : AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
}
