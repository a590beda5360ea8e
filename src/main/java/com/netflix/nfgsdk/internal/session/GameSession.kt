package com.netflix.nfgsdk.internal.session

/** The game session agent (the game's play session), under the name the access service gives it. */
typealias GameSession = com.netflix.nfgsdk.internal.gamesession.GameSessionAgent
