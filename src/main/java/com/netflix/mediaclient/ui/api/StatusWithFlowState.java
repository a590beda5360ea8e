/*
 * Immutable holder that the auth repository builds once per login or signup step and the screens
 * read back through its two getters.
 */
package com.netflix.mediaclient.ui.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState;

/**
 * The outcome of a login or signup step: its status and, when the server wants the player to go on
 * with signup, the signup flow's state.
 */
public final class StatusWithFlowState {
  @NonNull private final Status status;
  /**
   * Null whenever the step brought back no flow state, including failures that carried none.
   */
  @Nullable private final SignupFlowState flowState;

  public StatusWithFlowState(@NonNull Status status, @Nullable SignupFlowState flowState) {
    this.status = status;
    this.flowState = flowState;
  }

  @NonNull public Status getStatus() {
    return status;
  }

  @Nullable public SignupFlowState getFlowState() {
    return flowState;
  }

  @NonNull @Override public String toString() {
    return "StatusWithFlowState(status=" + status + ", flowState=" + flowState + ")";
  }
}
