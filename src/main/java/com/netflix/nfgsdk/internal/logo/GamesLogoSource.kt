package com.netflix.nfgsdk.internal.logo

/** The games brand logo's source under the name the moderation screen gives it: LocalizedLogoFetcher. */
typealias GamesLogoSource = LocalizedLogoFetcher
