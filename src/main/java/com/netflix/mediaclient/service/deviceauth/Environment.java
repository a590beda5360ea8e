/*
 * Lists deployment environments with integer codes and converts between codes, names and
 * constants; unknown codes map to PROD.
 */
package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.util.StringUtils;

public enum Environment {
  PROD(0),
  STAGING(1),
  INT(2),
  TEST(3);

  /**
   * The range check assumes the codes run without gaps from PROD to TEST, so 2 passes while 4 or
   * -1 fail.
   */
  public static boolean isValid(int value) {
    return value >= PROD.value && value <= TEST.value;
  }

  /**
   * Returns the position of the constant whose name matches, so "INT" gives 2; returns -1 when no
   * name matches.
   */
  public static int indexOf(String environment) {
    int index = -1;
    Environment[] entries = values();

    for (int i = 0; i < entries.length; i++) {
      if (StringUtils.equals(environment, entries[i].name())) {
        index = i;
        break;
      }
    }

    return index;
  }

  public final int getValue() {
    return value;
  }

  public static Environment fromValue(int value) {
    for (Environment environment : values()) {
      if (environment.getValue() == value) {
        return environment;
      }
    }

    // Unknown values fall back to PROD
    return PROD;
  }

  Environment(int value) {
    this.value = value;
  }

  private final int value;
}
