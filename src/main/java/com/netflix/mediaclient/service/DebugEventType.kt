/*
 * Each constant carries a fixed name that typeName returns, such as sdkInit for SdkInit.
 */
package com.netflix.mediaclient.service

/** The kinds of debug events that [DebugEventLogger] sends, by the type name the event carries. */
enum class DebugEventType(private val typeName: String) {
    SdkInit("sdkInit"),
    Logout("logout");

    fun typeName(): String = typeName
}
