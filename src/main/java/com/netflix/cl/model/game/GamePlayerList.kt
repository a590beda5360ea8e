/*
 * Each list is named in JSON by its constant name, such as "friendsList".
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum GamePlayerList; logged by constant name.
 */
enum class GamePlayerList {
    blockedPlayerList,
    friendsList,
    incomingFriendRequestsList,
    suggestedFriendsList
}
