/*
 * Builds the compiled selection tree for the ngpSdkConfig query, which fetches SDK configuration
 * in one request driven by the params variable. The root field nests configFields, and its
 * object-typed members each point to a smaller private list: Android switches with web view
 * timeouts, sampling rates, feature entitlements, social feature flags and the player gate. Scalar
 * and enum members such as ngpHomeExperience take no sub-selection. Apollo walks this tree to
 * parse and normalize the response, and the lists are declared smallest first because object
 * properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.RequestMethod
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPriority
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureEntitlement
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureEntitlements
import com.netflix.nfgsdk.internal.graphql.data.type.PageType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MergeStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerAgeGate
import com.netflix.nfgsdk.internal.graphql.data.type.DiskBasedCacheCacheHeader
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageCache
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.NoCache
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureFlagType
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.type.NGPWebViewConfig

/**
 * Selection set of the ngpSdkConfig query.
 */
object SdkConfigSelections {
  /**
   * Each timeout is declared non-null, so a webViewConfig that is present must carry all three;
   * webViewConfig itself is nullable in featureFields.
   */
  private val timeoutFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("backgroundSetupTimeout",
            GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("openViewSetupTimeout",
            GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("openViewTimeout",
            GraphQLInt.type.notNull()).build()
  )

  /**
   * Android-specific switches, every one nullable, so any of them may be absent.
   * ssoRevokedAppPackages is a nullable list of nullable strings, and webViewConfig is the only
   * member with a sub-selection.
   */
  private val featureFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("isDeviceIdTokenDisabled",
            GraphQLBoolean.type).build(),
    CompiledField.Builder("isSharedLogoutDisabled",
            GraphQLBoolean.type).build(),
    CompiledField.Builder("isSsoDisabled",
            GraphQLBoolean.type).build(),
    CompiledField.Builder("ssoRevokedAppPackages",
            GraphQLString.type.list()).build(),
    CompiledField.Builder("webViewConfig",
            NGPWebViewConfig.type).selections(timeoutFields).build(),
    CompiledField.Builder("signupAccountRefreshRate",
            GraphQLInt.type).build(),
    CompiledField.Builder("signupCopyAction",
            AndroidSignupAction.type).build()
  )

  /**
   * Six sampling rates, each a non-null int; no range such as 0 to 100 is enforced by these
   * selections.
   */
  private val samplingFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("navigationLevelTrackingSamplePercentage",
            GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("cpuTrackingSamplePercentage",
            GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("batteryTrackingSamplePercentage",
            GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("memoryTrackingSamplePercentage",
            GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("fpsPerfTrackingSamplePercentage",
            GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("networkPerfTrackingSamplePercentage",
            GraphQLInt.type.notNull()).build()
  )

  /**
   * Each entitlement reports a namespace typed by RequestQueueRequestFilter.metadata and a
   * nullable enabled flag.
   */
  private val namespaceFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("namespace",
            RequestQueueRequestFilter.metadata).build(),
    CompiledField.Builder("enabled",
            GraphQLBoolean.type).build()
  )

  /**
   * entitlements is a nullable list of non-null entries, so the list may be null or empty but
   * cannot hold a null entry.
   */
  private val entitlementFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("entitlements",
            FeatureEntitlement.type.notNull().list()).selections(namespaceFields).build()
  )

  /**
   * blocking, friends, reporting and settings each get their own list holding one non-null enabled
   * flag, so each can change shape on its own.
   */
  private val blockingFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("enabled",
            GraphQLBoolean.type.notNull()).build()
  )

  private val friendsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("enabled",
            GraphQLBoolean.type.notNull()).build()
  )

  private val reportingFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("enabled",
            GraphQLBoolean.type.notNull()).build()
  )

  private val settingsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("enabled",
            GraphQLBoolean.type.notNull()).build()
  )

  /**
   * All four social flags are non-null NGPFeatureFlagType objects, so an ngpSocialFeatureFlags
   * value that is present must include each of them.
   */
  private val socialFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("blocking", NGPFeatureFlagType.type.notNull()).selections(blockingFields).build(),
    CompiledField.Builder("friends", NGPFeatureFlagType.type.notNull()).selections(friendsFields).build(),
    CompiledField.Builder("reporting", NGPFeatureFlagType.type.notNull()).selections(reportingFields).build(),
    CompiledField.Builder("settings", NGPFeatureFlagType.type.notNull()).selections(settingsFields).build()
  )

  /**
   * Both age bounds are nullable ints, so either end of the allowed range may be missing.
   */
  private val ageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("minimumAllowedAgeYears",
            GraphQLInt.type).build(),
    CompiledField.Builder("maximumAllowedAgeYears",
            GraphQLInt.type).build()
  )

  /**
   * gateLocations is a nullable list of non-null PageType values; playerAgeGate takes its type
   * from NGPPlayerAgeGate.getType() and nests the age bounds.
   */
  private val gateFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("gateLocations",
            PageType.type.notNull().list()).build(),
    CompiledField.Builder("maximumGateFailures",
            GraphQLInt.type).build(),
    CompiledField.Builder("playerAgeGate", NGPPlayerAgeGate.getType()).selections(ageFields).build()
  )

  /**
   * Every member of the root config object is nullable. Members with sub-selections, such as
   * androidSdkConfig and ngpPlayerGateConfig, are read as objects, while ngpHomeExperience,
   * ngpPostLoginNavigation, ngpSocialExperience and guestTransferExperience are read as single
   * values.
   */
  private val configFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("androidSdkConfig",
            RequestMethod.definition).selections(featureFields).build(),
    CompiledField.Builder("appQoeConfig",
            RequestPriority.definition).selections(samplingFields).build(),
    CompiledField.Builder("ngpHomeExperience",
            NGPHomeExperience.type).build(),
    CompiledField.Builder("ngpPostLoginNavigation",
            ImageLoaderImageCache.type).build(),
    CompiledField.Builder("isRemoteDebugLoggerEnabled",
            GraphQLBoolean.type).build(),
    CompiledField.Builder("isPlayerAttributionEnabled",
            GraphQLBoolean.type).build(),
    CompiledField.Builder("isLegacyGamerProfileIdSupported",
            GraphQLBoolean.type).build(),
    CompiledField.Builder("isLegacyGamerAccessTokenSupported",
            GraphQLBoolean.type).build(),
    CompiledField.Builder("ngpFeatureEntitlements",
            FeatureEntitlements.type).selections(entitlementFields).build(),
    CompiledField.Builder("ngpSocialExperience",
            NGPSocialExperience.type).build(),
    CompiledField.Builder("ngpSocialFeatureFlags",
            FeatureFlags.type).selections(socialFields).build(),
    CompiledField.Builder("ngpPlayerGateConfig",
            DiskBasedCacheCacheHeader.CompositeMetrics()).selections(gateFields).build(),
    CompiledField.Builder("guestTransferExperience",
            MergeStatus.type).build()
  )

  /**
   * The root field is declared non-null, so the parser does not accept null for ngpSdkConfig. Its
   * one argument, defined by Query.params(), takes its value from the operation variable params.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpSdkConfig",
            NoCache.getMetric().notNull()).arguments(listOf(CompiledArgument.Builder(Query.params()).value(CompiledVariable("params")).build())).selections(configFields).build()
  )
}
