/*
 * UnrecoverableError.errorType takes one of these. ExtCLUtils writes the constant name, so
 * renaming a constant changes what is logged.
 */
package com.netflix.cl.model.game;

/**
 * The area of the SDK that an error event comes from.
 */
public enum ErrorType {
    achievementsApi,
    appStore,
    auth,
    config,
    drm,
    identity,
    internalServer,
    kids,
    leaderboardApi,
    netflixAccessButtonApi,
    network,
    profile,
    socialApi,
    statsApi,
    zenvaDex
}
