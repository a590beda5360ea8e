package com.netflix.games.social.ui.webview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep  // Prevent from being chopped off during build
data class WebViewAlert(
    @SerializedName("alertId") val alertId: Number?,
    @SerializedName("contentTitle") val contentTitle: String,
    @SerializedName("contentDescription") val contentDescription: String,
    @SerializedName("primaryButtonText") val primaryButtonText: String,
    @SerializedName("primaryButtonType") val primaryButtonType: AlertType,
    @SerializedName("secondaryButtonText") val secondaryButtonText: String?,
    @SerializedName("secondaryButtonType") val secondaryButtonType: AlertType?,
    var alertAsString: String
) {
    /** Keeps the JSON that the page sent, for the metrics. */
    fun setRawJson(json: String) {
        alertAsString = json
    }

    fun toJsonString(): String = alertAsString
}
