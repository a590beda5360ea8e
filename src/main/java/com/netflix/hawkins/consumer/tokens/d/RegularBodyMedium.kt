/*
 * Typography token whose Base entry and font family match RegularBody value for value, even though
 * the two are separate singletons.
 */
package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

internal object RegularBodyMedium : HawkinsToken.Typography {
  override fun name(): String {
    return fontFamily;
  }

  override fun typographyValues(): Map<HawkinsTheme, TypographyValue> {
    return sizes;
  }


  private val fontFamily: String = HawkinsToken.Tier.Foundational.let { "netflix sans" };

  /**
   * Because this is a separate map, changing it leaves RegularBody untouched. To keep the two
   * tokens in step, both must be edited.
   */
  private val sizes = mapOf(
    HawkinsTheme.Base to TypographyValue(
      400,
      16,
      24
    ),
  );
}
