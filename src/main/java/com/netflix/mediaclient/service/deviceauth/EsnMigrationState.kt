package com.netflix.mediaclient.service.deviceauth

/**
 * Whether the device's ESN changed since its last start, so that its MSL identity must migrate.
 */
enum class EsnMigrationState { NO_ESN_MIGRATION_L3, ESN_MIGRATION_NEEDED }
