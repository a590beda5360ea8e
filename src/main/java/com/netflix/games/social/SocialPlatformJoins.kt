/*
 * Gives the platform's existing members the names that the social code calls them by. Each
 * extension is a one-line call to a getter or a lookup that already does the work. agentManager
 * and agentRegistry return the same agent repository. getAgent and findAgentByName both look an
 * agent up by name, and findAgent looks one up by class. socialUiConfig and socialRemoteService
 * return the same socialUi object under two types. Changing what one of these forwards to changes
 * every caller that uses that name.
 */
package com.netflix.games.social

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.social.ui.data.SocialUiConfig
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformImpl

/* The social code's names for the platform's agent lookups (the agent repository's members). */

/** The platform's agents (SocialUtil's name). */
internal fun NetflixPlatformImpl.agentManager(): AgentRepository = getAgentRepository()

/** The platform's agents (the screens' repository provider's name). */
internal fun NetflixPlatformImpl.agentRegistry(): AgentRepository = getAgentRepository()

/** The agent of that name, or null. */
internal fun AgentRepository.getAgent(name: String): Agent? = getAgentByName(name)

/**
 * This is the same lookup as getAgent under another name, and it returns null when no agent has
 * that name.
 */
internal fun AgentRepository.findAgentByName(name: String): Agent? = getAgentByName(name)

/**
 * Looks the agent up by its class and returns it already typed as T, or null.
 */
internal fun <T : Agent> AgentRepository.findAgent(clazz: Class<T>): T? = getAgent(clazz)

/** The social agent of the game features agent, as the configuration that SocialUtil caches. */
internal fun GameFeaturesAgent.socialUiConfig(): SocialUiConfig = socialUi

/** The social agent of the game features agent, which the screens' repository runs on. */
internal fun GameFeaturesAgent.socialRemoteService(): SocialUiAgentImpl = socialUi

/** SocialUtil's names for the social evidence fragment's list and an evidence's type. */
internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields.evidences() = socialEvidence

/**
 * The server's type of one evidence in the fragment's list.
 */
internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields.SocialEvidence.type() = type

/** An agent's client context (the social service's call form). */
internal fun Agent.getClientContext(): com.netflix.nfgsdk.internal.PlatformClientContext = clientContext

/** The SDK's UI API, which opens the social panels. */
internal fun com.netflix.nfgsdk.internal.PlatformClientContext.getPanelController() = getSdkUiApi()

/** The in-game social panel's set-up: the panel draws edge to edge, over the game and behind the system bars. */
internal fun com.netflix.mediaclient.util.ActivityUtils.setUp(activity: android.app.Activity) = onActivityCreated(activity)

/** The social activities' call form of their screen ([com.netflix.mediaclient.ui.NetflixActivity.uiScreen]). */
internal fun com.netflix.mediaclient.ui.NetflixActivity.getUiScreen(): com.netflix.cl.model.AppView = uiScreen
