/*
 * Arrow cut for mini avatars: 4dp corners and a 16dp oval.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

object SmallArrowShape : ArrowShape(4.dp, 8.dp, offset = (-5.3f).dp)
