/*
 * Turns a Payload of T into a MappedPayload typed by T and by a Payload subtype U that the caller
 * chooses.
 */
package com.netflix.depp.api;

import com.apollographql.apollo.api.G_2;

import org.jetbrains.annotations.NotNull;

public interface PayloadMapper {
    <T extends G_2, U extends Payload<T>> MappedPayload<T, U> map(@NotNull Payload<T> payload);
}
