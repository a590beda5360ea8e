package com.netflix.nfgsdk.internal.graphql.data.type

// The value types of the SDK's runtime config settings (NgpConfig.Settings), with the values that
// the config store's defaults name.

/** How the config cache hands its entries out. */
enum class CachePolicy { COPY }

/** Where the config cache keeps its entries. */
enum class CacheType { NONE }

/** Whether a config refresh in flight may be cancelled. */
enum class CancelState { NONE }

/** Where the host's menu comes from. */
enum class HostLocation { OFFLINE_MENU }

/** Which token the config requests are authorized with; UNKNOWN__ when the server names none. */
enum class AuthTokenType { UNKNOWN__ }
