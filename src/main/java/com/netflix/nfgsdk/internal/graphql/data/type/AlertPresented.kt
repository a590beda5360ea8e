/*
 * Builds one Apollo union type, "PinotSectionTreatment", whose members are the object types held
 * by many other classes in this package. The union lives in a companion-object property, so it is
 * built once, the first time the companion is used. Reading it also initializes every class it
 * references. Code that needs this union reads AlertPresented.type, and a type left out of the
 * list is not a member of the union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AlertPresented {
    companion object {
        /**
         * Members come from a mix of accessors. Most classes expose `type`, while others expose a
         * differently named property or a function call such as putMetric() or diff(). Adding a
         * member therefore means using whatever accessor that class exposes.
         */
        val type: UnionType = UnionType(
            "PinotSectionTreatment", dumpExlusiveSessions.type,
                cancelSession.type, Presented.type,
                PushNotificationReceived.type,
                ApiEnd.type, GetPlayerAuthCodeEnd.putMetric(),
                SocialPlayerCardPresented.set, AppStateChanged.type,
                RequestPlayerAccess.definition, ShowShareModalEnd.type,
                getSessionName.type, Action.type,
                ActionFailed.type,
                ActionWithStructuredTracked.type,
                RenderNavigationLevel.definition, RunTest.pinotVerticallyOrderedMultiRowSectionTreatment,
                addContext.type, Selected.type,
                Presentation.type, ApiErrorMobile.type,
                NetflixAccessButtonRequest.query, SystemMetrics.metric(),
                setRequestQueue.type, AuthCheckFailed.type,
                postError.type, CrossPlatformSharedMetadata.pinotEclipseLargeSectionTreatment,
                ErrorOccurred.diff(), GameplayStop.CompositeMetrics(),
                GameHeartbeat.CompositeMetrics(), GameplayEvent.diff(),
                InitializationRestart.type,
                SocialGetPresenceEnd.putMetric, SummarizeSocialDB.pinotMessagingHeaderSectionTreatment,
                SummarizeZenvaDexDB.pinotMessagingFooterSectionTreatment,
                AchievementDelayedDelivery.type,
                SocialPresentActionSheetEnd.pinotMessagingCollectionButtonSectionTreatment,
                SocialPresenceUpdated.pinotMessagingCustomUrlButtonSectionTreatment,
                AchievementNotificationShown.type,
                AchievementShowNotification.type,
                SocialPresentActionSheetStart.pinotMessagingContentBlockSectionTreatment,
                AchievementEventStart.type, rewind.type,
                readNumber.type, skipLines.type, putMetric.type,
                CpuFrequencyMetricsCollectorInitializer1.verticalClipGridWithModuleSectionTreatment,
                getProcessorCountFromProc.type,
                RegisterForPushNotificationsEnded.definition, build.type,
                EpisodicThematicSectionTreatment.type, SocialActionSelected.getMetric,
                hashCode.type, createMetrics.type,
                diff.type, getSnapshot.type,
                addMetricsCollector.type
        )
    }
}
