package com.netflix.games.gameconfiguration.client

/** The configuration service, under the name the client gives it. */
internal typealias GameConfigurationRepository = com.netflix.games.gameconfiguration.e.ConfigurationCore
