/*
 * Shares one LoggingExceptionHandler, keyed as the standard coroutine exception handler.
 */
@file:JvmName("CoroutineExceptionHandlers")

package com.netflix.mediaclient.util

import kotlinx.coroutines.CoroutineExceptionHandler

val handler: CoroutineExceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)
