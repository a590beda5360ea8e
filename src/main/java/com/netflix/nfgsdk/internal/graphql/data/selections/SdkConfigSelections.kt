package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.AppQoeConfig
import com.netflix.nfgsdk.internal.graphql.data.type.EntitlementNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureEntitlement
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureEntitlements
import com.netflix.nfgsdk.internal.graphql.data.type.GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.HomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAgeGate
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerGateConfig
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.SdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.SignupCopyAction
import com.netflix.nfgsdk.internal.graphql.data.type.SocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFeatureFlag
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewConfig

/**
 * Selection set of the ngpSdkConfig query.
 */
object SdkConfigSelections {
  /**
   * Kotlin runs this object's property initializers in the order written, so each list must be
   * declared above every list that nests it. A list used before its own declaration would still be
   * null when read. This one is nested under webViewConfig.
   */
  private val timeoutFields: List<u_2> = listOf(
    o_2.a_2("backgroundSetupTimeout",
            q_2.b(GraphQLInt.Companion.getType())).c(),
    o_2.a_2("openViewSetupTimeout",
            q_2.b(GraphQLInt.Companion.getType())).c(),
    o_2.a_2("openViewTimeout",
            q_2.b(GraphQLInt.Companion.getType())).c()
  )

  /**
   * Fields requested under androidSdkConfig. webViewConfig pulls in the three timeouts declared
   * above.
   */
  private val featureFields: List<u_2> = listOf(
    o_2.a_2("isDeviceIdTokenDisabled",
            GraphQLBoolean.Companion.getType()).c(),
    o_2.a_2("isSharedLogoutDisabled",
            GraphQLBoolean.Companion.getType()).c(),
    o_2.a_2("isSsoDisabled",
            GraphQLBoolean.Companion.getType()).c(),
    o_2.a_2("ssoRevokedAppPackages",
            q_2.a(GraphQLString.Companion.getType())).c(),
    o_2.a_2("webViewConfig",
            WebViewConfig.Companion.getType()).d(timeoutFields).c(),
    o_2.a_2("signupAccountRefreshRate",
            GraphQLInt.Companion.getType()).c(),
    o_2.a_2("signupCopyAction",
            SignupCopyAction.Companion.getType()).c()
  )

  /**
   * Sampling settings requested under appQoeConfig, one for each tracked metric.
   */
  private val samplingFields: List<u_2> = listOf(
    o_2.a_2("navigationLevelTrackingSamplePercentage",
            q_2.b(GraphQLInt.Companion.getType())).c(),
    o_2.a_2("cpuTrackingSamplePercentage",
            q_2.b(GraphQLInt.Companion.getType())).c(),
    o_2.a_2("batteryTrackingSamplePercentage",
            q_2.b(GraphQLInt.Companion.getType())).c(),
    o_2.a_2("memoryTrackingSamplePercentage",
            q_2.b(GraphQLInt.Companion.getType())).c(),
    o_2.a_2("fpsPerfTrackingSamplePercentage",
            q_2.b(GraphQLInt.Companion.getType())).c(),
    o_2.a_2("networkPerfTrackingSamplePercentage",
            q_2.b(GraphQLInt.Companion.getType())).c()
  )

  private val namespaceFields: List<u_2> = listOf(
    o_2.a_2("namespace",
            EntitlementNamespace.Companion.getType()).c(),
    o_2.a_2("enabled",
            GraphQLBoolean.Companion.getType()).c()
  )

  /**
   * Each entry of entitlements is read with namespaceFields, which asks for a namespace and its
   * enabled flag.
   */
  private val entitlementFields: List<u_2> = listOf(
    o_2.a_2("entitlements",
            q_2.a(q_2.b(FeatureEntitlement.Companion.getType()))).d(namespaceFields).c()
  )

  /**
   * blocking, friends, reporting and settings each get their own one-field list even though the
   * four are identical. A field added to one flag therefore does not reach the others.
   */
  private val blockingFields: List<u_2> = listOf(
    o_2.a_2("enabled",
            q_2.b(GraphQLBoolean.Companion.getType())).c()
  )

  private val friendsFields: List<u_2> = listOf(
    o_2.a_2("enabled",
            q_2.b(GraphQLBoolean.Companion.getType())).c()
  )

  private val reportingFields: List<u_2> = listOf(
    o_2.a_2("enabled",
            q_2.b(GraphQLBoolean.Companion.getType())).c()
  )

  private val settingsFields: List<u_2> = listOf(
    o_2.a_2("enabled",
            q_2.b(GraphQLBoolean.Companion.getType())).c()
  )

  private val socialFields: List<u_2> = listOf(
    o_2.a_2("blocking", q_2.b(SocialFeatureFlag.Companion.getType())).d(blockingFields).c(),
    o_2.a_2("friends", q_2.b(SocialFeatureFlag.Companion.getType())).d(friendsFields).c(),
    o_2.a_2("reporting", q_2.b(SocialFeatureFlag.Companion.getType())).d(reportingFields).c(),
    o_2.a_2("settings", q_2.b(SocialFeatureFlag.Companion.getType())).d(settingsFields).c()
  )

  /**
   * Age bounds requested under playerAgeGate, which sits inside ngpPlayerGateConfig.
   */
  private val ageFields: List<u_2> = listOf(
    o_2.a_2("minimumAllowedAgeYears",
            GraphQLInt.Companion.getType()).c(),
    o_2.a_2("maximumAllowedAgeYears",
            GraphQLInt.Companion.getType()).c()
  )

  private val gateFields: List<u_2> = listOf(
    o_2.a_2("gateLocations",
            q_2.a(q_2.b(GateLocation.Companion.getType()))).c(),
    o_2.a_2("maximumGateFailures",
            GraphQLInt.Companion.getType()).c(),
    o_2.a_2("playerAgeGate", PlayerAgeGate.Companion.getType()).d(ageFields).c()
  )

  /**
   * ngpHomeExperience, ngpPostLoginNavigation, ngpSocialExperience and guestTransferExperience
   * have no sub-selection. GraphQL allows that only for scalar and enum types, so giving one of
   * them fields means attaching a nested list here.
   */
  private val configFields: List<u_2> = listOf(
    o_2.a_2("androidSdkConfig",
            AndroidSdkConfig.Companion.getType()).d(featureFields).c(),
    o_2.a_2("appQoeConfig",
            AppQoeConfig.Companion.getType()).d(samplingFields).c(),
    o_2.a_2("ngpHomeExperience",
            HomeExperience.Companion.getType()).c(),
    o_2.a_2("ngpPostLoginNavigation",
            PostLoginNavigation.Companion.getType()).c(),
    o_2.a_2("isRemoteDebugLoggerEnabled",
            GraphQLBoolean.Companion.getType()).c(),
    o_2.a_2("isPlayerAttributionEnabled",
            GraphQLBoolean.Companion.getType()).c(),
    o_2.a_2("isLegacyGamerProfileIdSupported",
            GraphQLBoolean.Companion.getType()).c(),
    o_2.a_2("isLegacyGamerAccessTokenSupported",
            GraphQLBoolean.Companion.getType()).c(),
    o_2.a_2("ngpFeatureEntitlements",
            FeatureEntitlements.Companion.getType()).d(entitlementFields).c(),
    o_2.a_2("ngpSocialExperience",
            SocialExperience.Companion.getType()).c(),
    o_2.a_2("ngpSocialFeatureFlags",
            SocialFeatureFlags.Companion.getType()).d(socialFields).c(),
    o_2.a_2("ngpPlayerGateConfig",
            PlayerGateConfig.Companion.getType()).d(gateFields).c(),
    o_2.a_2("guestTransferExperience",
            GuestTransferExperience.Companion.getType()).c()
  )

  @JvmStatic
  val selections: List<u_2> = listOf(
    o_2.a_2("ngpSdkConfig",
            q_2.b(SdkConfig.Companion.getType())).b(listOf(n_2.a_2(Query.Companion.getNgpSdkConfigParams()).b(w_2("params")).a())).d(configFields).c()
  )
}
