/*
 * Receives start, update and stop notifications, each carrying the QoeSession concerned.
 */
package com.netflix.nfgsdk.internal.qoe.api.observer;

import org.jetbrains.annotations.NotNull;

public interface QoeObserver {
  void onStart(@NotNull QoeSession session);

  void onStop(@NotNull QoeSession session);

  void onUpdate(@NotNull QoeSession session);
}
