/*
 * Gives the social web view activity its own names for members of WebViewHelper and
 * MessageFormatter and for the SDK background setter. Each extension only forwards to the member
 * it names, adding no logic of its own.
 */
package com.netflix.games.social.ui.webview

import android.app.Activity
import android.webkit.WebSettings
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.util.WebViewHelper
import com.netflix.mediaclient.util.format.MessageFormatter

/* The social web view activity's names for the web view helper's and the message formatter's members. */

/** Before the activity's web view is made: web debugging on in a debuggable app. */
internal fun WebViewHelper.prepareActivity(activity: Activity) = enableWebDebugging(activity)

/** The SDK's web view settings (JavaScript on, file and content access off). */
internal fun WebViewHelper.applySettings(settings: WebSettings) = applySecuritySettings(settings)

/** A message from a label pattern with named arguments ("Error code: {errorCode}"). */
internal fun MessageFormatter.Companion.withLabel(pattern: String): MessageFormatter = from(pattern)

/**
 * Chained after withLabel and before build, as in withLabel("Error code:
 * {errorCode}").withParam("errorCode", 8003).build().
 */
internal fun MessageFormatter.withParam(name: String, value: Any?): MessageFormatter = arg(name, value)

internal fun MessageFormatter.build(): String = format()

/** The SDK background on [activity] (the activity's call form). */
internal fun Activity.setSDKBackground(activity: Activity) = activity.setSDKBackground()
