package com.netflix.games.social.network

/** The outcome of a social operation on the server: the id of the player it acted on. */
data class SocialOperationResult(val id: String)
