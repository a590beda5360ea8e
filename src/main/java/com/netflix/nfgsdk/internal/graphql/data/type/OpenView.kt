/*
 * Describes the GraphQL union PinotUIEntity for the Apollo runtime as one UnionType held in a
 * companion object. Its possible member object types are gathered from companion members of the
 * other type classes in this package. Callers read OpenView.type to learn which concrete object
 * types a PinotUIEntity value may resolve to. The value is built once, when the companion is first
 * initialised, so every referenced member must already be usable at that moment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Carries no instance state; the class serves only as a namespace for the companion value.
 */
public class OpenView {
  /**
   * Companion members are shared by all callers and are initialised together with the OpenView
   * class on first access, following normal Kotlin/JVM class initialisation.
   */
  public companion object {
    /**
     * The first argument is the union's schema name, and each later argument is one member
     * ObjectType. Most members come from a .type property, but others come from differently named
     * properties or calls such as set(), diff(), getMetric(), metric(), definition or schema.
     * Renaming or changing any of those members therefore changes this union's membership. The set
     * entry is written fully qualified so that it resolves to the class named set in this package.
     */
    public val type: UnionType =
        UnionType("PinotUIEntity", getParentView.type, ApiStart.type,
        logEvent.type,
            reportOnDiscreteEvent.type,
            dumpEvent.type, existExclusiveSession.type,
            GameplayStart.set(),
            flush.type, setEventSender.type,
            Log.diff(), PushNotificationDismissed.type,
            PushNotificationAcknowledged.type, PushServiceInitialized.definition,
            ProfileGuid.type,
            ApiError.type, PreferredLanguageResetEnd.type,
            SocialListFriendsEnd.CompositeMetrics,
            SocialNotificationBaseEvent.CompositeMetrics,
            Navigate.schema, AchievementSelected.type,
            GetDeepLinkContextEnd.set(), GamerProfileIdAccess.getMetric(),
            ShowParentalGateError.type,
            ServePlayerAutoGenHandle.type, ShowParentalGate.type,
            ShowParentalGateEnd.type,
            SavePlayerHandleEnd.prelaunchBillboardEntityTreatment, UnrecoverableError.type,
            BridgeMessageSent.type, getView.type,
            NavigationLevel.schema, SummarizeStatDB.pinotShortBoxshotEntityTreatment,
            WebViewDebug.type, SessionCanceled.type,
            getSessionId.type, createSessionCanceledEvent.type,
            ProfileIdentity.type,
            ValidateInputRejected.type, SessionTracked.type,
            ActionTracked.type,
            Initialization.type, RegisterForPushNotifications.definition,
            getCommand.type,
            Session.type, alertSender.type,
            GetPlayerAuthCode.getMetric(), createSessionEndedEvent.type,
            PushNotificationResolved.type,
            ApiStartMobile.type,
            PlayerAccessGuestTransferEnd.type, PlayerAccessGuestTransfer.type,
            PlayerAccessCheck.type,
            NetflixUiEnd.query, NetflixUi.query,
            PlayerAccessGuestTransferError.type, readCoreStats.type,
            ExecutorDelivery.type, execute.type,
            setResourceLocationType.type, getResourceLocationType.type,
            releaseResources.type, getMethod.type,
            isCronetConnection.type, isEligibleForFtl.type,
            setConnected.type, cancel.type,
            getUrl.type, getTrafficStatsTag.type,
            finish.type, addMarker.type,
            changeToRedirectedUrl.type, buildNewUrlString.type,
            getCacheKey.type, setCacheEntry.type,
            getHeaders.type, isCanceled.type,
            getCacheEntry.type, WebBridgeInit.type,
            start.type, next.type,
            sparseIntArrayEquals.type, accept.type,
            getTotalCores.type,
            CpuFrequencyMetricsCollectorInitializer.verticalClipModuleTileEntityTreatment, InGameEventBase.type,
            ApiEndMobile.type, SocialRemoveFriendEnd.pinotMessagingContentBlockEntityTreatment,
            com.netflix.nfgsdk.internal.graphql.data.type.set.type,
            PerformanceTraceReported.type, WebViewGameplayEvent.type,
            getData.type,
            ProcFileReaderParseException.type,
            DeviceBatteryMetricsCollector.metric,
            getLatestDiff.type, SystemMetricsCollector.metric(),
            PreferredLanguageSetEnd.type,
            readFieldAsS.type)
  }
}
