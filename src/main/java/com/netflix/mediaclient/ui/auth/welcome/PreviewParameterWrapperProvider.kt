/*
 * Supplies three PreviewParams values in a fixed sequence: the defaults, a phone variant, and one
 * carrying a ShowError.
 */
package com.netflix.mediaclient.ui.auth.welcome

import F0.a
import com.netflix.games.social.ui.components.common.ShowError

private class PreviewParameterWrapperProvider : a<PreviewParams> {
    override val values = sequenceOf(
        PreviewParams(),
        PreviewParams(isPhone = true),
        PreviewParams(showError = ShowError(true, 0)),
    )
}
