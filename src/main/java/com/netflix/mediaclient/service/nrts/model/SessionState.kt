/*
 * Session either open or closed, each variant holding a matching default flag.
 */
package com.netflix.mediaclient.service.nrts.model

sealed class SessionState {
    data class Open(private val isOpen: Boolean = true) : SessionState()
    data class Close(private val isOpen: Boolean = false) : SessionState()
}
