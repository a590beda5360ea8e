package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The help page's input (the game, the app and SDK versions, the page's metadata) under the name the
 * menu gives it: the player support URL's input (GrowthPlayerSupportUrlInput).
 */
typealias GameHelpInput = NoConnectionError
