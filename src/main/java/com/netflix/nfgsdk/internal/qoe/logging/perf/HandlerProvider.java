/*
 * Supplies an Android Handler, and the result is declared non-null.
 */
package com.netflix.nfgsdk.internal.qoe.logging.perf;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;

public interface HandlerProvider {
  @NotNull
  Handler getHandler();
}
