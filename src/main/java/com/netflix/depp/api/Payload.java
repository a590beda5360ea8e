/*
 * Wraps one Fragment.Data value of type T, and its getter is declared non-null.
 */
package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

import org.jetbrains.annotations.NotNull;

public interface Payload<T extends Fragment.Data> {
    @NotNull
    T getData();
}
