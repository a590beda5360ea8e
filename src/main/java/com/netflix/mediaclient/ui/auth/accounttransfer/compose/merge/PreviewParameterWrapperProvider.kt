/*
 * Supplies a one-element sequence holding a default PreviewParams, so any preview using this
 * provider renders once.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

private class PreviewParameterWrapperProvider : PreviewParameterProvider<PreviewParams> {
  override val values: Sequence<PreviewParams> = sequenceOf(PreviewParams())
}
