/*
 * Calls agent.refresh() directly, without using the receiver scope.
 */
package com.netflix.games.social.ui.b

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.refreshCoroutine(agent: SocialUiAgentImpl) {
    agent.refresh()
}
