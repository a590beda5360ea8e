/*
 * Callback contract for learning about service status changes and for receiving the UserAgent once
 * it is available.
 */
package com.netflix.mediaclient.service;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

public interface ServiceStatusListener {
  void onStatusChanged(Status status);

  void onUserAgentAvailable(@NonNull UserAgent userAgent);
}
