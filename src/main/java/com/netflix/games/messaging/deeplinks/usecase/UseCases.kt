/*
 * Two aliases: each use-case name refers to the matching service interface, so either name can be
 * used interchangeably.
 */
package com.netflix.games.messaging.deeplinks.usecase

/* The deep-link services, under the names the service implementation gives them. */
internal typealias CreateDeepLinkUseCase = com.netflix.games.messaging.deeplinks.service.DeepLinkCreationService
internal typealias GetDeepLinkContextUseCase = com.netflix.games.messaging.deeplinks.service.DeepLinkContextService
