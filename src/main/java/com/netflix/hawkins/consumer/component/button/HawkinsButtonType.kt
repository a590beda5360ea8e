/*
 * The five button kinds; each matches one color group among the button token extensions.
 */
package com.netflix.hawkins.consumer.component.button

/** The kinds of Hawkins button; each takes its colors from its own group of button tokens. */
enum class HawkinsButtonType {
    Primary,
    Secondary,
    Tertiary,
    Supplemental,
    Brand,
}
