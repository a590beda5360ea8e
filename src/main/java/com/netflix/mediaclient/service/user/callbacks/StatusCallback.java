/*
 * Single-method callback interface through which a non-null Status result is delivered.
 */
package com.netflix.mediaclient.service.user.callbacks;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.android.app.Status;

public interface StatusCallback {
    void onResult(@NonNull  Status status);
}
