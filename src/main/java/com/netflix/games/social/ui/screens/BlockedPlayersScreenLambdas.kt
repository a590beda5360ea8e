/*
 * Holds the composable lambdas for the blocked-players screen: a header, an empty-list message and
 * two previews. Each lambda is stored once in a private val, and headerContent and emptyContent
 * return those stored instances, so every call gets the same reference. The header lambda forwards
 * its z_2 scope to BlockedPlayersHeader, which lays out a subtitle and then one more call that
 * takes a 12.dp value. The two preview lambdas call BlockedPlayersScreen with identical arguments
 * except for the player list, and both use the Empty event handlers.
 */
package com.netflix.games.social.ui.screens

import E5.a_2
import androidx.compose.foundation.layout.G0_2
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.layout.a1_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenScope
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.core.ColorToken
import com.netflix.hawkins.consumer.tokens.core.TypeToken
import com.netflix.hawkins.consumer.tokens.styles.messageStyle
import com.netflix.hawkins.consumer.tokens.styles.subtitleStyle
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.util.TestTags as TestTagModifiers
import com.netflix.nfgsdk.R
import kotlin.Pair
import u0.c_2

internal object BlockedPlayersScreenLambdas {
    /**
     * Passes the caller's z_2 scope on so the header can align itself with that scope's b.
     */
    private val headerLambda: @Composable (z_2) -> Unit =
        { scope ->
            BlockedPlayersHeader(scope)
        }
    /**
     * The t_2 scope's b combines the caller's modifier with Alignment.a.e(). The 12.dp step and
     * then the test tag are wrapped around that result, in that order from the inside out. The
     * message is capped at two lines.
     */
    private val emptyContentLambda: @Composable (t_2, Modifier) -> Unit =
        { scope, modifier ->
            val taggedModifier =
                TestTagModifiers.testTag(
                    X0_2.h(G0_2.n(scope.b(modifier, Alignment.a.e()), 12.dp)),
                    "test_tag_empty_blocked_players"
                )

            HawkinsText(
                text = c_2.a(R.string.social_blocked_list_empty_message),
                modifier = taggedModifier,
                style = messageStyle(TypeToken.Body),
                textAlign = TextAlign.h(TextAlign.b.a()),
                maxLines = 2
            )
        }

    /**
     * The leading flags are false, false, true. Both Pair arguments reuse AppView.UNKNOWN with the
     * Idle input state, and the TokenScope parameter is ignored.
     */
    private val previewWithFirstPlayers: @Composable (TokenScope) -> Unit =
        { _ ->
            val modifier = X0_2.f(Modifier.a_5)
            val inGamePlayerLoadState = ShowError(false)
            val content = firstPreviewPlayers
            val uiEventHandler = EmptyUiEventHandler()
            val clEventHandler = EmptyClEventHandler()
            val appView = AppView.gameSocialInGamePlayerCard
            val inputState = LoadState.Idle

            BlockedPlayersScreen(
                false,
                false,
                true,
                inGamePlayerLoadState,
                content,
                uiEventHandler,
                clEventHandler,
                appView,
                inputState,
                Pair(AppView.UNKNOWN, inputState),
                Pair(AppView.UNKNOWN, inputState),
                a_2.c(),
                modifier
            )
        }

    /**
     * Matches previewWithFirstPlayers argument for argument except for the content list. Keeping
     * the two calls in step means the previews differ only by their players.
     */
    private val previewWithSecondPlayers: @Composable (TokenScope) -> Unit =
        { _ ->
            val modifier = X0_2.f(Modifier.a_5)
            val inGamePlayerLoadState = ShowError(false)
            val content = secondPreviewPlayers
            val uiEventHandler = EmptyUiEventHandler()
            val clEventHandler = EmptyClEventHandler()
            val appView = AppView.gameSocialInGamePlayerCard
            val inputState = LoadState.Idle

            BlockedPlayersScreen(
                false,
                false,
                true,
                inGamePlayerLoadState,
                content,
                uiEventHandler,
                clEventHandler,
                appView,
                inputState,
                Pair(AppView.UNKNOWN, inputState),
                Pair(AppView.UNKNOWN, inputState),
                a_2.c(),
                modifier
            )
        }

    /**
     * Returns the stored lambda instead of building a new one, so repeated calls yield the same
     * instance.
     */
    fun headerContent(): @Composable (z_2) -> Unit = headerLambda

    /**
     * Follows the same pattern as headerContent. The caller supplies both the t_2 scope and the
     * modifier that the message is placed in.
     */
    fun emptyContent(): @Composable (t_2, Modifier) -> Unit = emptyContentLambda

    @Composable
    private fun BlockedPlayersHeader(scope: z_2) {
        // G0_2.p with vertical = 10.dp is applied to Modifier.a_5 first. The scope then aligns the
        // result by Alignment.a.e(), X0_2.y and X0_2.h wrap it, and the test tag is the outermost
        // layer.
        val modifier =
            TestTagModifiers.testTag(
                X0_2.h(X0_2.y(scope.b(G0_2.p(Modifier.a_5, vertical = 10.dp), Alignment.a.e()))),
                "test_tag_blocked_players_screen"
            )
        // The subtitle allows up to three lines, one more than the empty-list message, and uses
        // the Subtitle colour token instead of the default.
        val text = c_2.a(R.string.social_blocked_list_subtitle)
        val style = subtitleStyle(TypeToken.Body)

        HawkinsText(
            text = text,
            modifier = modifier,
            color = resolveColor(ColorToken.Subtitle),
            style = style,
            textAlign = TextAlign.h(TextAlign.b.a()),
            maxLines = 3
        )

        // Emitted after the text, so it follows the subtitle within whatever layout the caller's
        // z_2 scope provides.
        a1_2.a(X0_2.p(Modifier.a_5, 12.dp))
    }
}
