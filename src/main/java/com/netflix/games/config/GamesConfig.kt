package com.netflix.games.config

/** The game's settings under the name that the achievements agent takes them by. */
typealias GamesConfig = GameConfig
