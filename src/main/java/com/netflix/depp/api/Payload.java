package com.netflix.depp.api;

import com.apollographql.apollo.api.G_2;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps data of type T; getData must never return null.
 */
public interface Payload<T extends G_2> {
    @NotNull
    T getData();
}
