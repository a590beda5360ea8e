/*
 * Delivers login and logout events by posting one runnable to the handler, so every listener
 * callback runs on that handler's thread, not the caller's.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.Set;

final class UserStatusNotifier {
  static void notifyLogin(@NonNull final Handler handler,
      @NonNull final Set<UserStatusListener> listeners) {
    handler.post(() -> {
      // The set is read when the runnable runs, not at call time, so changes made before then are
      // seen.
      for (UserStatusListener l : listeners) {
        l.onLogin();
      }
    });
  }

  static void notifyLogout(@NonNull final Handler handler,
      @NonNull final Set<UserStatusListener> listeners,
      UserAgent.LogoutReason reason) {
    handler.post(() -> {
      for (UserStatusListener l : listeners) {
        l.onLogout(reason);
      }
    });
  }
}
