package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton

// The game card's buttons are the page's billboard buttons: what a press does and the server's label.

internal val PinotHawkinsButton.action: PinotHawkinsButton.OnPress get() = onPress

/**
 * label is null when the server sends no display string, so callers must handle a button without
 * text.
 */
internal val PinotHawkinsButton.label: String? get() = displayString
