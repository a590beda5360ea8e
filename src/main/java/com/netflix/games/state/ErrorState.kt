package com.netflix.games.state

/** Whether the operation being reported ended in an error. */
data class ErrorState(val hasError: Boolean)
