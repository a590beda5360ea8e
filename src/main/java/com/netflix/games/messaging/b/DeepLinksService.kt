package com.netflix.games.messaging.b

/** The deep-link service, under the name the API's client gives it. */
typealias DeepLinksService = com.netflix.games.messaging.service.Writer
