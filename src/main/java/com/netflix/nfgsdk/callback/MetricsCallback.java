/*
 * Lets a caller attach a listener for metric and reset events and ask whether the feature is
 * enabled.
 */
package com.netflix.nfgsdk.callback;

import androidx.annotation.NonNull;

public interface MetricsCallback {

  void setListener(@NonNull Listener listener);

  boolean isEnabled();

  interface Listener {

    void onMetric();

    void onReset();
  }
}
