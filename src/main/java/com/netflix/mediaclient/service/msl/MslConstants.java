/*
 * Holds two ECC keys, given as encoded strings, and picks between the production and test key for
 * the MSL client's app boot.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.msl.client.config.MslKey;

public final class MslConstants {
  private static final String MSL_SHARKBOOT_ECC_KEY =
      "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4mXYZP8delt7ZUr1sL/h8/Uwg+KrKi65YsfLuWpV/Z6hUQ5t45c7BQpNQZ1+JfMh9vUTdZHeiJf2dk/0rR+1Ug==";

  private static final String MSL_SHARKBOOT_ECC_TEST_KEY =
      "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEKX2J2nMFuFJOGlFEWikMsSMW5Eiy3/JlLIE61a9/qwRPaU44XN8/PykRgneT6h3KNrjSmSstr7bGzYYUSK6WVg==";

  private static final MslKey MSL_SHARKBOOT_ECC_KEY_PROD =
      new MslKey(MslKey.KeyType.ECC, MSL_SHARKBOOT_ECC_KEY,
          MslKey.KeyId.SHARKBOOT);

  private static final MslKey MSL_SHARKBOOT_ECC_KEY_TEST =
      new MslKey(MslKey.KeyType.ECC,
          MSL_SHARKBOOT_ECC_TEST_KEY,
          MslKey.KeyId.SHARKBOOT_TEST);

  private MslConstants() {
  }

  /**
   * True selects the SHARKBOOT_TEST key and false the SHARKBOOT production key; both MslKey
   * objects are built once when the class loads and are shared by every caller.
   */
  public static MslKey getMslAppBootEccKey(final boolean isPreProd) {
    return isPreProd ? MSL_SHARKBOOT_ECC_KEY_TEST : MSL_SHARKBOOT_ECC_KEY_PROD;
  }
}
