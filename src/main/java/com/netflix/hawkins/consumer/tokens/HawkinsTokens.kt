/*
 * Empty namespace objects that exist only as receivers for colour and typography extension
 * properties.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * The moderation screen's token sets: its colours (tokens.color: backgroundSurface, textPrimary, textSecondary)
 * and typographies (tokens.typography: hawkinsSubtitle1, hawkinsBody1), over the build's tokens.
 */
object HawkinsTokens {
    object HawkinsDataColors

    object HawkinsDataTypography
}
