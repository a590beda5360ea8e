package com.netflix.hawkins.consumer.component.textlink

/**
 * Each variant selects its own resting, pressed and disabled colors from the theme.
 */
public enum class TextLinkVariant {
  /** Primary styling */
  Primary,

  /** Secondary styling */
  Secondary,
}
