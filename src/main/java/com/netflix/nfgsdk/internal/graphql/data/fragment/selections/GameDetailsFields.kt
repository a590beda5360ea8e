/*
 * Builds, as constant lists, the Apollo compiled selection tree for a game details item. The tree
 * has three parts: a unifiedEntity node narrowed to Game, an onPress action narrowed across many
 * action type names, and a contextualArtwork node whose artwork field is read under the alias
 * icon. Each private list holds one nesting level, and each inner list is passed to its outer
 * builder through selections(). The tree is therefore built bottom-up when the object first
 * initializes. getMetric returns the finished root list, the same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ContextListener
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.PinotAction
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.Tag

object GameDetailsFields {
    /**
     * These companion references are held once so the builders below can reuse them; completedType
     * supplies both the nullable id field and the non-null gameId field.
     */
    private val completedType = GraphQLInt.Companion
    private val listenerType = GraphQLString.Companion
    private val artworkType = SystemPerformanceTraceReported.Companion

    /**
     * Leaf lists are declared before the lists that embed them because object properties
     * initialize in declaration order; moving one below its user would leave that user holding
     * null.
     */
    private val infoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", completedType.getMetric()).build(),
        CompiledField.Builder("displayName", listenerType.getType()).build(),
        CompiledField.Builder("isDisplayable", GraphQLBoolean.type).build()
    )

    /**
     * gameId, detailsPageType and unifiedEntityId are declared non-null, while title and tags are
     * nullable; each tag in the list gets the infoFields selection.
     */
    private val gameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("gameId", completedType.getMetric().notNull()).build(),
        CompiledField.Builder("detailsPageType", DetailsPageType.CompositeMetrics.getMetric().notNull()).build(),
        CompiledField.Builder("unifiedEntityId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", listenerType.getType()).build(),

        CompiledField.Builder("tags", Tag.Companion.putMetric().list())
            .selections(infoFields)
            .build()
    )

    /**
     * __typename is non-null because both Game fragments below apply only when it equals Game.
     * Both share that type condition, so gameFields and Sysconf.getSelections() each add fields to
     * the same object.
     */
    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.getType().notNull()).build(),

        CompiledFragment.Builder("Game", listOf("Game"))
            .selections(gameFields)
            .build(),

        CompiledFragment.Builder("Game", listOf("Game"))
            .selections(Sysconf.getSelections())
            .build()
    )

    /**
     * The PinotAction fragment lists every concrete type name it may match. For example, an
     * onPress whose __typename is PinotStartGameAction gets the PinotActionFields.diff()
     * selections, while a type name absent from the list gets only __typename.
     */
    private val actionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.getType().notNull()).build(),

        CompiledFragment.Builder("PinotAction", listOf("PinotPrePostPlayExitPlayerAction", "PinotEntityPlaybackAction", "PinotEntityAddToListAction", "PinotApplyDeltaAction", "PinotPageRefreshAction", "PinotPageUpdateAction", "PinotNavigateToMyListTabAction", "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction", "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction", "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction", "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction", "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction", "PinotExitPlayerAction", "PinotSendToMobileDeviceAction", "PinotEntityShareAction", "PinotNavigateToGameUpdateAction", "PinotNavigateToGamesPageAction", "PinotNavigateToCollectionAction", "PinotMessagingNavigateToHomepageAction", "PinotMessagingNavigateToCollectionAction", "PinotMessagingNavigateToCustomUrlAction", "AB71816_PinotScrollToEntityAction", "AB74220_PinotEntityThumbRatingAction", "AB74220_PinotPostPlayWatchCreditsAction", "PinotNavigateToVerticalVideoFeedAction"))
            .selections(PinotActionFields.diff())
            .build()
    )

    private val imageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.getType().notNull()).build(),
        CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFields.getMetric()).build()
    )

    /**
     * The artwork field is stored under the response key icon and takes one argument whose value
     * comes from the operation variable imageParamsForAppIcon when the operation runs.
     */
    private val iconFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("artwork", Image.Companion.set())
            .alias("icon")
            .arguments(
                listOf(
                    CompiledArgument.Builder(artworkType.putMetric()).value(CompiledVariable("imageParamsForAppIcon")).build()
                )
            ).selections(imageFields)
            .build()
    )

    private val metrics: List<CompiledSelection> = listOf(
        CompiledField.Builder("unifiedEntity", ContextListener.CompositeMetrics.set())
            .selections(rootFields)
            .build(),

        CompiledField.Builder("onPress", PinotAction.Companion.diff())
            .selections(actionFields)
            .build(),

        CompiledField.Builder("contextualArtwork", artworkType.getMetric())
            .selections(iconFields)
            .build()
    )

    @JvmStatic
    @JvmName("getMetric")
    fun getMetric(): List<CompiledSelection> = metrics
}
