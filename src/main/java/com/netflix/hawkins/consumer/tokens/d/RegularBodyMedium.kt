package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Same numbers as RegularBody, but a separate map, so editing one leaves the other unchanged.
 */
internal object RegularBodyMedium : Token.Typography {
  override fun fontFamily(): String {
    return fontFamily;
  }

  override fun sizes(): Map<HawkinsTheme, Token.Typography.Style> {
    return sizes;
  }


  /**
   * The let block ignores its receiver, so the family is always the literal string.
   */
  private val fontFamily: String = Token.FontFamily.Foundational.let { "netflix sans" };

  /**
   * Only HawkinsTheme.Base has an entry; any other theme maps to null.
   */
  private val sizes = mapOf(
    HawkinsTheme.Base to Token.Typography.Style(
      400,
      16,
      24
    ),
  );
}
