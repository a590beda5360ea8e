package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Style values exist only for HawkinsTheme.Base, so looking up any other theme in sizes() gives
 * null.
 */
internal object RegularCaption : Token.Typography {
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

  private val sizes = mapOf(
    HawkinsTheme.Base to Token.Typography.Style(
      400,
      13,
      20
    ),
  );
}
