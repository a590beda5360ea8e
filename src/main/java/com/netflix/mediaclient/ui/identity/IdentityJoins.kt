/*
 * Gives the handle requests' results and the alert fragment extra names that only forward to
 * existing properties, so each read returns the same value as the property it names. fields and
 * alertFields are two names for the one alert, and both result types share the status and alert
 * names.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.StatusMessages
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuMetricsCollector
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/*
 * The identity screen reads the handle requests' results and the alert fragment under other names
 * than the requests and the fragment declare: these are those names.
 */

/** The result's status (the screen's result code). */
val CheckHandleAvailabilityRequest.Result.resultCode get() = status
/**
 * The same names exist on both request kinds, so the screen can read either result the same way.
 */
val SetHandleRequest.Result.resultCode get() = status

/** The alert that came with the result. */
val CheckHandleAvailabilityRequest.Result.fields get() = alert
val SetHandleRequest.Result.fields get() = alert
val CheckHandleAvailabilityRequest.Result.alertFields get() = alert
val SetHandleRequest.Result.alertFields get() = alert

/** The alert's title, body and positive (dismiss) button. */
val AlertFields.alertMessage get() = title
val AlertFields.body get() = message
val AlertFields.positiveButton get() = dismissAction
val AlertFields.DismissAction.positiveButton get() = label
val AlertFields.Title.text get() = localizedStringFields
val AlertFields.Message.text get() = localizedStringFields
val AlertFields.Label.text get() = localizedStringFields
val CpuMetricsCollector.plainText get() = value

/** The error code shown for a status code. */
fun StatusMessages.getErrorCode(statusCode: StatusCode): String = formatErrorCode(statusCode)
