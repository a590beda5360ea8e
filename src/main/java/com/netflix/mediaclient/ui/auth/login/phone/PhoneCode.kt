package com.netflix.mediaclient.ui.auth.login.phone

/**
 * A country that a phone number can be entered for: its ISO code ([id]), its name and its
 * calling code.
 */
data class PhoneCode(
    val id: String,
    val name: String,
    val code: String,
) {
    /** The calling code as it is dialled, with a leading plus. */
    val formattedCountryCode: String
        get() = if (code.startsWith("+")) code else "+$code"
}

/**
 * A row of the country list; [currentLocation] marks the country the selection starts from.
 */
data class PhoneCodeListWrapper(
    val phoneCode: PhoneCode,
    val currentLocation: Boolean,
)
