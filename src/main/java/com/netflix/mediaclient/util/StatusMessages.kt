/*
 * Turns a StatusCode, or a server message plus an error code, into display text. The format
 * helpers all defer to formatStatusCode or buildMessage. Error codes are rendered through the
 * error_code string resource.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.DebugUtils as DebugConfig
import com.netflix.nfgsdk.R

/**
 * Utility object for constructing localized status messages.
 */
object StatusMessages {
    fun formatStatusCode(statusCode: StatusCode): String {
        // When debug config is enabled, the text shows both the numeric value and the enum name;
        // otherwise it falls back to the code's own toString.
        return if (DebugConfig.isEnabled()) {
            "StatusCode: [code: ${statusCode.getValue()}, name: ${statusCode.name}]"
        } else {
            statusCode.toString()
        }
    }

    fun formatErrorCode(statusCode: StatusCode): String = formatStatusCode(statusCode)

    fun format(statusCode: StatusCode): String = formatStatusCode(statusCode)

    fun formatServerMessage(context: Context, inputMsg: String?, errCode: String?): String =
        buildMessage(context, inputMsg, errCode)

    fun buildMessage(context: Context, inputMsg: String?, errCode: String?): String {
        // For example, message "Oops" with code "X1" gives Oops, then the separator, then the
        // formatted error_code string. Code alone gives only that string, message alone gives the
        // message, and neither gives "".
        return if (inputMsg != null && errCode != null) {
            inputMsg + Formatter.separator + context.getString(
                R.string.error_code,
                errCode
            )
        } else if (errCode != null) {
            context.getString(R.string.error_code, errCode)
        } else inputMsg ?: ""
    }

    fun formatMessage(context: Context, resId: Int, errCode: String): String {
        // Unlike buildMessage, both the message resource and errCode are required here, so the
        // separator is always present.
        return context.getString(resId) + Formatter.separator + context.getString(
            R.string.error_code,
            errCode
        )
    }
}
