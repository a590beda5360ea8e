package com.netflix.nfgsdk.internal.session

/** The game session (the gameplay session agent) under the name the access service looks it up by. */
typealias GameSession = com.netflix.nfgsdk.internal.gamesession.GameSessionAgent
