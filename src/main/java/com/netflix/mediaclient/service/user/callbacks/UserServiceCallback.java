/*
 * Single-method callback through which a non-null StatusCallback is handed to the implementer.
 */
package com.netflix.mediaclient.service.user.callbacks;

import androidx.annotation.NonNull;

public interface UserServiceCallback {
    void onCallbackReady(@NonNull StatusCallback callback);
}
