/*
 * Supplies a non-null map from string keys to lists of HistogramBucket entries.
 */
package com.netflix.nfgsdk.internal.qoe.logging.perf.histogram;

import com.netflix.cl.model.HistogramBucket;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface HistogramProvider {
  @NotNull
  Map<String, List<HistogramBucket>> getHistograms();
}
