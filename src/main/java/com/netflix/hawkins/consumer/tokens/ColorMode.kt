/*
 * Dark or Light is the inner key of each color token's per-theme values.
 */
package com.netflix.hawkins.consumer.tokens

public enum class ColorMode {
  Dark,
  Light;
}
