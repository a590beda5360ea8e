/*
 * Arrow cut for big avatars: 8dp corners and a 23dp oval.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

object LargeArrowShape : ArrowShape(8.dp, 11.5f.dp, offset = (-5.8f).dp)
