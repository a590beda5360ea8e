/*
 * Describes a GraphQL query that takes a game id and a locale and returns the login setup, a
 * country list, corporate text and game artwork as nested Kotlin data classes. The Apollo runtime
 * writes the two variables through serializeVariables, sends the document or the fixed id, and
 * parses the reply into Data with the adapter from adapter(). rootField gives the same selections
 * in compiled form for cache normalization. The aliases in the query text are why Data uses
 * corporateInformation and loginArtwork as names.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginConfigurationQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginConfigurationQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpLoginConfigurationQuerySelections

/**
 * gameId also becomes the single entry of unifiedEntityIds in the query, and locale picks the
 * language for every localized value field.
 */
data class NgpLoginConfigurationQuery(
    val gameId: String,
    val locale: String
): Query<NgpLoginConfigurationQuery.Data> {

    /**
     * A missing login configuration, country list or corporate block comes back as null, but
     * loginArtwork is always a list whose entries may be null.
     */
    data class Data(
        val ngpLoginConfiguration: LoginConfiguration?,
        val countries: List<Country>?,
        val corporateInformation: CorporateInformation?,
        val loginArtwork: List<LoginArtwork?>
    ): Query.Data

    /**
     * flowKey is the only field here that can't be null. The deprecated fields are still selected
     * in the document, so parsing still fills them.
     */
    data class LoginConfiguration(
        val flowKey: String,
        val recaptchaConfiguration: RecaptchaConfiguration?,
        val userLoginId: UserLoginId?,
        val password: Password?,
        @Deprecated(message = "Experimental")
        val supportsSignup: Boolean?,
        @Deprecated(message = "Experimental")
        val startGuestMode: StartGuestMode?,
        @Deprecated(message = "Experimental")
        val welcomeDescription: WelcomeDescription?,
        @Deprecated(message = "Experimental")
        val signIn: SignIn?
    )

    /**
     * Both fields are required whenever the recaptcha object is present.
     */
    data class RecaptchaConfiguration(
        val siteKey: String,
        val timeoutMs: Int
    )

    /**
     * A null bound or pattern means the server sent none for it.
     */
    data class UserLoginId(
        val minLength: Int?,
        val maxLength: Int?,
        val validationPattern: String?
    )

    data class Password(
        val minLength: Int?,
        val maxLength: Int?,
        val validationPattern: String?
    )

    data class StartGuestMode(
        val label: Label?
    )

    data class Label(
        val value: String?
    )

    data class WelcomeDescription(
        val value: String?
    )

    data class SignIn(
        val label: SignInLabel?
    )

    data class SignInLabel(
        val value: String?
    )

    /**
     * code is required, while phoneCodePrefix and the localized name may be null.
     */
    data class Country(
        val phoneCodePrefix: String?,
        val code: String,
        val name: CountryName?
    )

    data class CountryName(
        val value: String?
    )

    data class CorporateInformation(
        val contentLines: List<ContentLine?>?,
        val ctaButtonLabel: CtaButtonLabel?,
        val footerLines: List<FooterLine?>?,
        val links: List<Link?>?,
        val title: CorporateTitle?
    )

    data class ContentLine(
        val value: String?
    )

    data class CtaButtonLabel(
        val value: String?
    )

    data class FooterLine(
        val value: String?
    )

    /**
     * A link always has a url, but its label may be null.
     */
    data class Link(
        val label: LinkLabel?,
        val url: String
    )

    data class LinkLabel(
        val value: String?
    )

    data class CorporateTitle(
        val value: String?
    )

    /**
     * The query asks for this artwork as GAME_BILLBOARD in WEBP format.
     */
    data class LoginArtwork(
        val artwork: Url?
    )

    data class Url(
        val url: String?
    )

    override fun adapter(): Adapter<Data> {
        // obj() wraps the data adapter so it reads and writes Data as a JSON object.
        return NgpLoginConfigurationQueryResponseAdapter.DataAdapter.obj()
    }

    override fun id(): String {
        // A fixed operation id, which Apollo can send in place of the full document when persisted
        // queries are used.
        return "65332adb-cb99-4d99-bc04-7b592153b545"
    }

    override fun name(): String {
        return "NgpLoginConfiguration"
    }

    override fun document(): String {
        return document
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // withDefaultValues is not passed on, and both variables are non-null with no defaults in
        // the document.
        NgpLoginConfigurationQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun rootField(): CompiledField {
        // The root field is typed as the schema's Query type, so cache normalization starts from
        // the query root.
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
            .selections(NgpLoginConfigurationQuerySelections.root())
            .build()
    }

    companion object {
        /**
         * A getter rebuilds the same literal on every access. Each variable reference is escaped
         * with a backslash so that Kotlin does not interpolate it.
         */
        val document: String
            get() = "query NgpLoginConfiguration(\$gameId: ID!, \$locale: String!) { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } supportsSignup startGuestMode { label { value(locale: \$locale) } } welcomeDescription { value(format: MARKDOWN, locale: \$locale) } signIn { label { value(locale: \$locale) } } } countries { phoneCodePrefix code name { value(locale: \$locale) } } corporateInformation: acquisitionCorporateInformation { contentLines { value(locale: \$locale) } ctaButtonLabel { value(locale: \$locale) } footerLines { value(locale: \$locale) } links { label { value(locale: \$locale) } url } title { value(locale: \$locale) } } loginArtwork: unifiedEntities(unifiedEntityIds: [\$gameId]) { artwork(params: { artworkType: GAME_BILLBOARD format: WEBP } ) { url } } }"
    }

}
