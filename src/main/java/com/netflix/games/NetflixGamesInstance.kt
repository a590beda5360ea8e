package com.netflix.games

/**
 * The SDK's instance, started on first use, as the SDK's own screens and services read it
 * (`NetflixGames.instance`); the companion's own field stays private.
 */
val NetflixGames.Companion.instance: NetflixGames
    get() = NetflixGames.getInstance()
