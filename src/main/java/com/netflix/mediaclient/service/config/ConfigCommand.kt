/*
 * A plain enum carrying no data, only four command names.
 */
package com.netflix.mediaclient.service.config

/**
 * What the config agent is asked to do with its runtime config: drop the config held in memory,
 * read it back from the device, or fetch it again (Reload and Refresh).
 */
enum class ConfigCommand {
    Clear,
    Restore,
    Reload,
    Refresh,
}
