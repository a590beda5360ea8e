/*
 * Used by the webview events and serialized through Enum.name(), so Unity is written as "Unity".
 */
package com.netflix.cl.model.game;

/**
 * The kind of game engine or SDK that the game uses.
 */
public enum GameSdkType {
    Android,
    C,
    Unity
}
