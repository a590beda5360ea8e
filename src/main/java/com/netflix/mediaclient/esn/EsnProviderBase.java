/*
 * Base for ESN sources. It rejects a null context or provider with IllegalArgumentException,
 * stores both, then calls the subclass init hook.
 */
package com.netflix.mediaclient.esn;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

abstract class EsnProviderBase implements EsnSource {
    protected Context context;
    protected EsnProvider esnProvider;

    EsnProviderBase(Context context, EsnProvider esnProvider) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        } else if (esnProvider == null) {
            throw new IllegalArgumentException("ESNProvier is null!");
        } else {
            this.esnProvider = esnProvider;
            this.context = context;
            // init runs inside the superclass constructor, so subclass field initializers have not
            // yet run when it executes.
            init();
        }
    }

    /**
     * Called from the constructor once the context and ESN provider are set.
     */
    protected abstract void init();

    protected abstract void load();

    protected abstract String readEsn(Context appContext);
}
