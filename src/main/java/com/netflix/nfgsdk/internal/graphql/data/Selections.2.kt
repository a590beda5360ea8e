package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.Country
import com.netflix.nfgsdk.internal.graphql.data.type.FormattedLocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selections for the login configuration, countries, corporate information and login artwork query.
 */
object Selections {
  /**
   * Selected on recaptchaConfiguration: the site key and a timeout in milliseconds.
   */
  private val siteKeyTimeoutArgs: List<u_2> = listOf(
        o_2.a_2("siteKey", q_2.b(GraphQLString.Companion.type())).c(),
        o_2.a_2("timeoutMs", q_2.b(GraphQLInt.Companion.type())).c()
      )

  /**
   * These are the same three fields as passwordArgs but in a separate list, so changing one leaves
   * the other's selection as it is.
   */
  private val userLoginIdArgs: List<u_2> = listOf(
        o_2.a_2("minLength", GraphQLInt.Companion.type()).c(),
        o_2.a_2("maxLength", GraphQLInt.Companion.type()).c(),
        o_2.a_2("validationPattern", GraphQLString.Companion.type()).c()
      )

  private val passwordArgs: List<u_2> = listOf(
        o_2.a_2("minLength", GraphQLInt.Companion.type()).c(),
        o_2.a_2("maxLength", GraphQLInt.Companion.type()).c(),
        o_2.a_2("validationPattern", GraphQLString.Companion.type()).c()
      )

  /**
   * Every "value" in this file is tied to "locale", so one locale choice localizes all strings in
   * the response. Each parent field keeps its own copy of this list, so editing one copy changes
   * only that field.
   */
  private val localeValueArgs: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(LocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  private val labelLocaleValue: List<u_2> = listOf(
        o_2.a_2("label", LocalizedString.Companion.type()).d(localeValueArgs).c()
      )

  /**
   * Only the welcome text is asked for in the "MARKDOWN" format, along with the same "locale" as
   * the plain strings.
   */
  private val markdownLocaleValueArgs: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(FormattedLocalizedString.Companion.valueFormatArgument()).b("MARKDOWN").a(),

                    n_2.a_2(FormattedLocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  private val localeValueList: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(LocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  private val signInLabel: List<u_2> = listOf(
        o_2.a_2("label", LocalizedString.Companion.type()).d(localeValueList).c()
      )

  private val loginFields: List<u_2> = listOf(
        o_2.a_2("flowKey", q_2.b(GraphQLString.Companion.type())).c(),
        o_2.a_2("recaptchaConfiguration", com.netflix.nfgsdk.internal.graphql.data.type.RecaptchaConfiguration.Companion.type()).d(siteKeyTimeoutArgs).c(),
        o_2.a_2("userLoginId", com.netflix.nfgsdk.internal.graphql.data.type.InputFieldConfiguration.Companion.type()).d(userLoginIdArgs).c(),
        o_2.a_2("password", com.netflix.nfgsdk.internal.graphql.data.type.InputFieldConfiguration.Companion.type()).d(passwordArgs).c(),
        o_2.a_2("supportsSignup", GraphQLBoolean.Companion.type()).c(),
        o_2.a_2("startGuestMode", com.netflix.nfgsdk.internal.graphql.data.type.LabeledAction.Companion.type()).d(labelLocaleValue).c(),
        o_2.a_2("welcomeDescription", FormattedLocalizedString.Companion.type()).d(markdownLocaleValueArgs).c(),
        o_2.a_2("signIn", com.netflix.nfgsdk.internal.graphql.data.type.LabeledAction.Companion.type()).d(signInLabel).c()
      )

  private val localeValueNested: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(LocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  /**
   * Each country returns its code, its phone code prefix and a name localized by "locale".
   */
  private val countryFields: List<u_2> = listOf(
        o_2.a_2("phoneCodePrefix", GraphQLString.Companion.type()).c(),
        o_2.a_2("code", q_2.b(GraphQLString.Companion.type())).c(),
        o_2.a_2("name", LocalizedString.Companion.type()).d(localeValueNested).c()
      )

  private val localeValueContent: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(LocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  private val localeValueCta: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(LocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  private val localeValueFooter: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(LocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  private val localeValueLabel: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(LocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  private val linksFields: List<u_2> = listOf(
        o_2.a_2("label", LocalizedString.Companion.type()).d(localeValueLabel).c(),
        o_2.a_2("url", q_2.b(GraphQLString.Companion.type())).c()
      )

  private val localeValueTitle: List<u_2> = listOf(
        o_2.a_2("value", GraphQLString.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(LocalizedString.Companion.valueLocaleArgument()).b(w_2("locale")).a()
                    )
                ).c()
      )

  /**
   * contentLines, footerLines and links are lists, and each element is read through its own nested
   * selection.
   */
  private val corporateFields: List<u_2> = listOf(
        o_2.a_2("contentLines", q_2.a(q_2.b(LocalizedString.Companion.type()))).d(localeValueContent).c(),
        o_2.a_2("ctaButtonLabel", LocalizedString.Companion.type()).d(localeValueCta).c(),
        o_2.a_2("footerLines", q_2.a(q_2.b(LocalizedString.Companion.type()))).d(localeValueFooter).c(),
        o_2.a_2("links", q_2.a(q_2.b(com.netflix.nfgsdk.internal.graphql.data.type.Link.Companion.type()))).d(linksFields).c(),
        o_2.a_2("title", LocalizedString.Companion.type()).d(localeValueTitle).c()
      )

  private val urlField: List<u_2> = listOf(
        o_2.a_2("url", GraphQLString.Companion.type()).c()
      )

  /**
   * The artwork type and format are fixed here as "GAME_BILLBOARD" and "WEBP", so callers cannot
   * pick another image kind or encoding.
   */
  private val artworkField: List<u_2> = listOf(
        o_2.a_2("artwork", com.netflix.nfgsdk.internal.graphql.data.type.Artwork.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity.Companion.artworkArgument())
                            .b(
                                mapOf("artworkType" to "GAME_BILLBOARD", "format" to "WEBP")
                            ).a()
                    )
                ).d(urlField).c()
      )

  /**
   * Properties of an object are initialised top to bottom, so every list used here must be
   * declared above it, or it would be captured as null. "acquisitionCorporateInformation" and
   * "unifiedEntities" are paired with the names "corporateInformation" and "loginArtwork". The
   * entities are picked by a one-element list holding "gameId".
   */
  private val rootFields: List<u_2> = listOf(
        o_2.a_2("ngpLoginConfiguration", com.netflix.nfgsdk.internal.graphql.data.type.NgpLoginConfiguration.Companion.type()).d(loginFields).c(),
        o_2.a_2("countries", q_2.a(q_2.b(Country.Companion.type()))).d(countryFields).c(),
        o_2.a_2("acquisitionCorporateInformation", com.netflix.nfgsdk.internal.graphql.data.type.CorporateInformation.Companion.type()).a("corporateInformation").d(corporateFields).c(),
        o_2.a_2("unifiedEntities", q_2.b(q_2.a(com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity.Companion.type()))).a("loginArtwork").b(
                    listOf(
                    n_2.a_2(Query.Companion.unifiedEntitiesGameIdArgument())
                            .b(
                                listOf(w_2("gameId"))
                            ).a()
                    )
                ).d(artworkField).c()
      )

  /**
   * Returns the same list instance on every call, so nothing is rebuilt per request.
   */
  @JvmStatic
  public fun selections(): List<u_2> = rootFields
}
