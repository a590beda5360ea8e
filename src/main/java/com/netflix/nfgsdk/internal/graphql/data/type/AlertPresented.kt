package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Holds the Apollo schema descriptor for the GraphQL union "PinotSectionTreatment"; the class
 * itself keeps no state.
 */
class AlertPresented {
    companion object {
        /**
         * The string is the union's schema name, and each later entry is a possible member type.
         * Reading each member's type also initializes that member's companion object the first
         * time this value is built.
         */
        val type: UnionType = UnionType(
            "PinotSectionTreatment", dumpExlusiveSessions.type,
                cancelSession.type, Presented.type,
                PushNotificationReceived.type,
                ApiEnd.type, GetPlayerAuthCodeEnd.type,
                SocialPlayerCardPresented.type, AppStateChanged.type,
                RequestPlayerAccess.type, ShowShareModalEnd.type,
                getSessionName.type, Action.type,
                ActionFailed.type,
                ActionWithStructuredTracked.type,
                RenderNavigationLevel.type, RunTest.type,
                addContext.type, Selected.type,
                Presentation.type, ApiErrorMobile.type,
                NetflixAccessButtonRequest.type, SystemMetrics.type,
                setRequestQueue.type, AuthCheckFailed.type,
                postError.type, CrossPlatformSharedMetadata.type,
                ErrorOccurred.type, GameplayStop.type,
                GameHeartbeat.type, GameplayEvent.type,
                InitializationRestart.type,
                SocialGetPresenceEnd.type, SummarizeSocialDB.type,
                SummarizeZenvaDexDB.type,
                AchievementDelayedDelivery.type,
                SocialPresentActionSheetEnd.type,
                SocialPresenceUpdated.type,
                AchievementNotificationShown.type,
                AchievementShowNotification.type,
                SocialPresentActionSheetStart.type,
                AchievementEventStart.type, rewind.type,
                readNumber.type, skipLines.type, putMetric.type,
                CpuFrequencyMetricsCollectorInitializer1.type,
                getProcessorCountFromProc.type,
                RegisterForPushNotificationsEnded.type, build.type,
                EpisodicThematicSectionTreatment.type, SocialActionSelected.type,
                hashCode.type, createMetrics.type,
                diff.type, getSnapshot.type,
                addMetricsCollector.type
        )
    }
}
