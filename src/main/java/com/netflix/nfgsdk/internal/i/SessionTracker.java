/*
 * One no-argument callback: implementers learn only that a start happened, with no session data.
 */
package com.netflix.nfgsdk.internal.i;

/**
 * Hears each start of the game's play session that the game session logging makes (only the move from
 * stopped to started, never a repeat).
 */
public interface SessionTracker {
    void onGameStarted();
}
