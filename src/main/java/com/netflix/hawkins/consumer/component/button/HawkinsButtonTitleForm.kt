package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text button: [HawkinsButton] with its label given as `title` and its type as `buttonType` (the moderation screen's form). */
@Composable
fun HawkinsButton(
    title: String,
    buttonType: HawkinsButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = HawkinsButton(type = buttonType, label = title, onClick = onClick, modifier = modifier)
