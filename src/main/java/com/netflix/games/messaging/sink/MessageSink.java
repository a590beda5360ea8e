/*
 * Takes non-null String data through dispatch and hands out a payload String that is not marked
 * non-null.
 */
package com.netflix.games.messaging.sink;

import org.jetbrains.annotations.NotNull;

public interface MessageSink {
    void dispatch(@NotNull String data);

    String getPayload();
}
