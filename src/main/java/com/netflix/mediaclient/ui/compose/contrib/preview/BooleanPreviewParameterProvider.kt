/*
 * Runs a Compose preview twice, first with true and then with false.
 */
package com.netflix.mediaclient.ui.compose.contrib.preview

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class BooleanPreviewParameterProvider : CollectionPreviewParameterProvider<Boolean>(listOf(true, false))
