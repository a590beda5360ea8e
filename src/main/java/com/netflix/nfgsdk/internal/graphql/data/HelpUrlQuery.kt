package com.netflix.nfgsdk.internal.graphql.data

/**
 * The help page's address under the name the menu asks it by: the player support URL
 * (growthPlayerSupportUrl, a mutation); its answer is read as `help`.
 */
typealias HelpUrlQuery = GrowthPlayerSupportUrlMutation
