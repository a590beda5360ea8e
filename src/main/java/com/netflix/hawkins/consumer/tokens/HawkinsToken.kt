package com.netflix.hawkins.consumer.tokens

/**
 * A Hawkins design token.
 */
public interface HawkinsToken {
  /**
   * An empty companion lets extension properties be declared on HawkinsToken itself, as done for
   * HawkinsIcon.X.
   */
  public companion object {}

  /**
   * A token with a single integer value per theme.
   */
  public interface Numeric : HawkinsToken {
    public companion object {}

    /** Returns the value of this token for each theme. */
    public fun intValues(): Map<HawkinsTheme, Int>
  }

  /**
   * A color token with a value per theme and color mode.
   */
  public interface Color : HawkinsToken {
    public companion object {}

    /**
     * Each channel is an unchecked Int, and nothing here limits its range.
     */
    public data class ColorValue(
      public val red: Int,
      public val green: Int,
      public val blue: Int,
      public val alpha: Int,
    )

    /** Returns the color value of this token for each theme and mode. */
    public fun colorValues(): Map<HawkinsTheme, Map<ColorMode, ColorValue>>
  }

  /** Level of a token. */
  public enum class Tier {
    Foundational,
    Functional,
    Component;
  }

  /**
   * A typography token with a value per theme.
   */
  public interface Typography : HawkinsToken {
    public companion object {}

    public fun name(): String

    /** Returns a map of the theme to the typography value for that theme. */
    public fun typographyValues(): Map<HawkinsTheme, TypographyValue>

    /**
     * The fields are plain Ints with no units attached, and equality compares all three, as for
     * any data class.
     */
    public data class TypographyValue(
      public val fontWeight: Int,
      public val fontSize: Int,
      public val lineHeight: Int,
    )
  }
}
