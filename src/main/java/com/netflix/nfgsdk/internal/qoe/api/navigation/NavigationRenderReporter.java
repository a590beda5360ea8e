/*
 * Reports when a navigation screen finishes rendering. Two static helpers fill in default
 * arguments and then delegate to the instance methods.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.mediaclient.ui.NetflixActivity;

import org.jetbrains.annotations.NotNull;

public interface NavigationRenderReporter {
  void report(@NotNull NetflixActivity netflixActivity, @NotNull AppView appView, TrackingInfo trackingInfo, boolean z, @NotNull RenderCompletionReason renderCompletionReason, boolean z2);

  void reportSimple(@NotNull NetflixActivity netflixActivity, @NotNull AppView appView, TrackingInfo trackingInfo);

  /**
   * Delegates with null as the tracking info.
   */
  static void reportSimpleDefault(NavigationRenderReporter navigationRenderReporter, NetflixActivity netflixActivity, AppView appView) {
    navigationRenderReporter.reportSimple(netflixActivity, appView, null);
  }

  /**
   * Bits in i choose which arguments are replaced by defaults: 8 sets z to true, 16 sets the
   * reason to Canceled, and 32 sets z2 to false. For example, i = 24 replaces z and the reason but
   * keeps the caller's z2. obj is never read.
   */
  static void reportDefaults(NavigationRenderReporter navigationRenderReporter, NetflixActivity netflixActivity, AppView appView, TrackingInfo trackingInfo, boolean z, RenderCompletionReason renderCompletionReason, boolean z2, int i, Object obj) {
    if ((i & 8) != 0) {
      z = true;
    }
    if ((i & 16) != 0) {
      renderCompletionReason = RenderCompletionReason.Canceled;
    }
    if ((i & 32) != 0) {
      z2 = false;
    }
    navigationRenderReporter.report(netflixActivity, appView, trackingInfo, z, renderCompletionReason, z2);
  }
}
