package com.netflix.mediaclient.service.error

/**
 * Contents of a one-button alert: title, message, button label and what the button runs.
 */
open class AlertDialogDescriptor(
    val title: String?,
    val message: String?,
    val positiveLabel: String?,
    val positiveHandler: Runnable?,
)
