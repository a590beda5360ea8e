/*
 * Short aliases that let the guest welcome read platform, config and generated GraphQL types.
 * There are two builders: the corporate-information UI model and a wrapper that runs the kids
 * billboard query. Most members read one field unchanged, so nulls from the generated types pass
 * straight to callers.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.nfgsdk.internal.graphql.data.KidsBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery as Q
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/*
 * The names under which the guest welcome reads the platform and the login configuration.
 */

internal fun NetflixPlatformImpl.getAgentRegistry(): AgentRepository = getAgentRepository()

/**
 * Forwards the config agent's guest flag with no extra condition.
 */
internal fun SdkConfigAgent.isPlayAsGuestEnabled(): Boolean = isGuestEnabled()

/** The login configuration that the welcome screen's texts and images come from. */
internal fun AuthRepository.FetchLoginConfigResult.getConfig(): Q.Data? = data

internal fun Q.Data.getWelcomeStrings(): Q.LoginConfiguration? = ngpLoginConfiguration

internal fun Q.Data.getImages(): List<Q.LoginArtwork?> = loginArtwork

internal fun Q.Data.getCorporateInformation(): Q.CorporateInformation? = corporateInformation

/**
 * Defined on the nullable type, so a null entry in the artwork list yields null without a separate
 * check.
 */
internal fun Q.LoginArtwork?.getImage(): Q.Url? = this?.artwork

internal fun Q.Url.getUrl(): String? = url

internal fun Q.LoginConfiguration.getSignInMessage(): Q.WelcomeDescription? = welcomeDescription

internal fun Q.LoginConfiguration.getPlayAsGuestCta(): Q.StartGuestMode? = startGuestMode

internal fun Q.LoginConfiguration.getSignInCta(): Q.SignIn? = signIn

internal fun Q.StartGuestMode.getLabel(): Q.Label? = label

internal fun Q.SignIn.getLabel(): Q.SignInLabel? = label

internal fun Q.WelcomeDescription.getText(): String? = value

internal fun Q.Label.getText(): String? = value

internal fun Q.SignInLabel.getText(): String? = value

internal fun Q.CorporateTitle.getText(): String? = value

internal fun Q.CorporateInformation.getTitle(): Q.CorporateTitle? = title

/** The corporate information panel's model: the title, the content lines as paragraphs, the links. */
internal fun toUiModel(info: Q.CorporateInformation?): com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiModel? =
    info?.let {
        // Null info gives null. A missing title becomes empty, and null lines and links are
        // dropped. Lines are joined with a blank line, so ["A", null, "B"] becomes "A\n\nB". A
        // link without a label gets an empty label.
        com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiModel(
            it.title?.value.orEmpty(),
            it.contentLines.orEmpty().mapNotNull { line -> line?.value }.joinToString("\n\n"),
            it.links.orEmpty().filterNotNull().map { link ->
                com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiModel.Link(link.label?.value.orEmpty(), link.url)
            },
        )
    }

/** The step of a signup flow state and its fields, as the guest signup reads them. */
internal fun SignupFlowState.getMode(): SignupFlowState.Mode = mode

internal fun SignupFlowState.Mode.getModeFields(): ModeFields = modeFields

/**
 * The guest mode of a signup step: the flow has signed in an account that is not a member (the
 * guest account that NgpSignupCreateGuestAccount creates). Null for any other step.
 */
internal fun ModeFields.getGuestMode(): ModeFields.OnNGPSignupMembershipActiveMode? =
    onNGPSignupMembershipActiveMode?.takeIf { it.account.isNonMember == true }

/** The kids billboard query, as a call on the discovery agent's signed-in user's GraphQL repository. */
internal fun DiscoveryUiAgent.loginConfigCall(): KidsBillboardCall = KidsBillboardCall(this)

/**
 * Reads the agent's user when execute runs, not when built, so one instance uses whichever user is
 * set at call time.
 */
internal class KidsBillboardCall(private val agent: DiscoveryUiAgent) {
    /** The query's data; throws when no user is set on the agent or the response has no data. */
    suspend fun execute(): KidsBillboardQuery.Data =
        requireNotNull(requireNotNull(agent.userAgent).graphQLRepository.query(KidsBillboardQuery()).data)
}
