/*
 * A single enum instance holds one shared ESN source. getProvider returns null until init is
 * called, and each init replaces the previous source.
 */
package com.netflix.mediaclient.esn;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

public enum EsnManager {
    INSTANCE;

    private EsnSourceImpl provider;

    public final EsnSource getProvider() {
        return provider;
    }

    public final void init(Context context, EsnProvider esnProvider) {
        this.provider = new EsnSourceImpl(context, esnProvider);
    }
}
