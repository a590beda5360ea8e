package com.netflix.fcm

import android.content.pm.PackageManager
import com.netflix.games.ApplicationHolder as ApplicationContextHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.PreferenceUtils as SettingsUtils
/**
 * Messaging Flags for the Gaming SDK.
 *
 * This object manages messaging/FCM feature flags used during onboarding.
 *
 * Flag Priority (highest to lowest):
 * 1. Automation Testing - For automated testing scenarios, only in debug builds
 * 2. Manifest Configuration - Default behavior for integrating clients
 *
 * Usage:
 * - isEasyModeEnabled(): Controls simplified vs advanced onboarding flows
 * - isAutoPushConsentDisabled(): Controls automatic push consent behavior
 */
object MessagingFlags {
    // Lazy initialization of manifest metadata
    private val manifestMetadata by lazy {
        // Read on first use and cached for the life of the process, so manifest edits take effect
        // only after a restart.
        ApplicationContextHolder.getContext().packageManager
            .getApplicationInfo(ApplicationContextHolder.getContext().packageName, PackageManager.GET_META_DATA)
            .metaData
    }

    /**
     * Determine if messaging easy mode should be enabled.
     *
     * PRIORITY 1: Automation Testing
     * - For automated testing scenarios
     * - FLAG: automation_ngpEnableMessagingEasyMode
     *
     * PRIORITY 2: Manifest Configuration
     * - Default behavior for integrating clients
     * - FLAG: com.netflix.nfgsdk.ngpEnableMessagingEasyMode
     *
     * @return true if messaging easy mode is enabled
     */
    /** The messaging onboarding's name for [isEasyModeEnabled]: whether Firebase is set up for the game. */
    fun isEnabled(): Boolean = isEasyModeEnabled()

    fun isEasyModeEnabled(): Boolean {
        // PRIORITY 1: Automation Testing

        if (DebugUtils.isDebugBuild(ApplicationContextHolder.getContext())) {
            // The automation setting is read only in debug builds; release builds always fall
            // through to the manifest value.
            val easyModeOverrideString = SettingsUtils.getString(ApplicationContextHolder.getContext(), "automation_ngpEnableMessagingEasyMode", null)
            // toBooleanStrictOrNull accepts only exactly "true" or "false". A missing value,
            // "TRUE" or "1" becomes null, and the manifest value applies.
            val easyModeOverride = easyModeOverrideString?.toBooleanStrictOrNull()
            if (easyModeOverride != null) {
                Log.info("nf_MessagingOnboardingFlags", "Messaging easy mode test override enabled: $easyModeOverride")
                return easyModeOverride
            }
        }

        // PRIORITY 2: Manifest Configuration (Default)
        val manifestFlag = manifestMetadata?.getBoolean("com.netflix.nfgsdk.ngpEnableMessagingEasyMode", false) ?: false
        Log.debug("nf_MessagingOnboardingFlags", "Messaging easy mode enabled in manifest: $manifestFlag")
        return manifestFlag
    }

    /**
     * Determine if messaging auto push consent should be disabled.
     *
     * PRIORITY 1: Automation Testing
     * - For automated testing scenarios
     * - FLAG: automation_ngpDisableAutoPushConsent
     *
     * PRIORITY 2: Manifest Configuration
     * - Default behavior for integrating clients
     * - FLAG: com.netflix.nfgsdk.ngpDisableAutoPushConsent
     *
     * @return true if messaging auto push consent should be disabled
     */
    /** The menu's names for [isEasyModeEnabled] and [isAutoPushConsentDisabled]. */
    fun isMessagingOnboardingEnabled(): Boolean = isEasyModeEnabled()

    fun isDefaultPushConsentFlowDisabled(): Boolean = isAutoPushConsentDisabled()

    /** The profiles gate's name for [isAutoPushConsentDisabled]: no notification prompt after a profile is picked. */
    fun isNotificationPromptDisabled(): Boolean = isAutoPushConsentDisabled()

    fun isAutoPushConsentDisabled(): Boolean {
        // This check runs before any override, so with easy mode off the result is always true,
        // whatever the automation setting or manifest says.
        if (!isEasyModeEnabled()) {
            // Guard the feature flag so that it can only be disabled in easy mode
            Log.info("nf_MessagingOnboardingFlags", "Messaging auto push consent disabled because easy mode is not enabled")
            return true
        }
        // PRIORITY 1: Automation Testing

        if (DebugUtils.isDebugBuild(ApplicationContextHolder.getContext())) {
            // The same strict parse applies here: only "true" or "false" overrides, and only in
            // debug builds.
            val autoPushConsentOverride = SettingsUtils.getString(ApplicationContextHolder.getContext(), "automation_ngpDisableAutoPushConsent", null)
                ?.toBooleanStrictOrNull()
            if (autoPushConsentOverride != null) {
                Log.info("nf_MessagingOnboardingFlags", "Messaging test override for auto push consent disabled: $autoPushConsentOverride")
                return autoPushConsentOverride
            }
        }

        // PRIORITY 2: Manifest Configuration (Default)
        val manifestFlag = manifestMetadata?.getBoolean("com.netflix.nfgsdk.ngpDisableAutoPushConsent", false) ?: false
        Log.debug("nf_MessagingOnboardingFlags", "Messaging auto push consent disabled in manifest: $manifestFlag")
        return manifestFlag
    }
}
