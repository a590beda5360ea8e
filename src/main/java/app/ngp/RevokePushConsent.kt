/*
 * Holds an optional list of push consent infos; the list may be null.
 */
package app.ngp

data class RevokePushConsent(
    val infos: List<PushConsentInfo>?
)
