package com.netflix.games.social.ui.di

/** The social list activities' name for the screens' repository provider. */
typealias SocialRepoProvider = com.netflix.games.social.ui.provider.SocialRepoProvider
