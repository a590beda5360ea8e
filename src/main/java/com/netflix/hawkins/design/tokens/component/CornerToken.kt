package com.netflix.hawkins.design.tokens.component

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

enum class CornerToken {
  /** Corner radius of 4 dp. */
  CornerExtraSmall,

  /** Corner radius of 4 dp. */
  CornerExtraSmallTop,

  ;

  /** The Shape associated with a Corner value. */
  val shape: CornerBasedShape = RoundedCornerShape(4.dp)
}
