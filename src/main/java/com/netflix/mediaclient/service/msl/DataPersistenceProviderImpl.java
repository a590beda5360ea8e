/*
 * Keeps the MSL client's three JSON state strings (general MSL store, ECC store and RSA store) in
 * app preferences through PreferenceUtils, one key per store. Each load reads back what the
 * matching save last wrote.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.msl.client.config.DataPersistenceProvider;

final class DataPersistenceProviderImpl implements DataPersistenceProvider {
  @NonNull
  private final Context context;
  /**
   * Each store has its own key, so saving one never overwrites another; renaming a key makes data
   * saved under the old key unreadable here.
   */
  private static final String NRDP_MSL_STORE_JSON_KEY = "nf_msl_store_json";
  private static final String NRDP_ECC_MSL_STORE_JSON_KEY =
      "nf_msl_ecc_store_json";
  private static final String NRDP_RSA_MSL_STORE_JSON_KEY =
      "nf_msl_rsa_store_json";

  DataPersistenceProviderImpl(@NonNull Context context) {
    this.context = context;
  }

  @Nullable
  @Override
  public String loadEccStore() {
    // The null default means a store that was never saved reads as null, which callers must
    // handle.
    return PreferenceUtils.getString(context, NRDP_ECC_MSL_STORE_JSON_KEY,
        null);
  }

  @Nullable
  @Override
  public String loadMslStore() {
    return PreferenceUtils.getString(context, NRDP_MSL_STORE_JSON_KEY, null);
  }

  @Nullable
  @Override
  public String loadRsaStore() {
    return PreferenceUtils.getString(context, NRDP_RSA_MSL_STORE_JSON_KEY,
        null);
  }

  @Override
  public void saveEccStore(@NonNull String keys) {
    PreferenceUtils.putString(context, NRDP_ECC_MSL_STORE_JSON_KEY, keys);
  }

  @Override
  public void saveMslStore(@NonNull String json) {
    PreferenceUtils.putString(context, NRDP_MSL_STORE_JSON_KEY, json);
  }

  @Override
  public void saveRsaStore(@NonNull String keys) {
    PreferenceUtils.putString(context, NRDP_RSA_MSL_STORE_JSON_KEY, keys);
  }
}
