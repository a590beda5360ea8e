package com.netflix.games

/**
 * The kind of game engine that the SDK is embedded in.
 */
enum class SdkPlatform { ANDROID, UNITY, C }
