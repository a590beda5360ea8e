package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
  private val siteKeyTimeoutArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("siteKey", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("timeoutMs", GraphQLInt.type.notNull()).build()
      )

  /**
   * These are the same three fields as passwordArgs but in a separate list, so changing one leaves
   * the other's selection as it is.
   */
  private val userLoginIdArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("minLength", GraphQLInt.type).build(),
        CompiledField.Builder("maxLength", GraphQLInt.type).build(),
        CompiledField.Builder("validationPattern", GraphQLString.type).build()
      )

  private val passwordArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("minLength", GraphQLInt.type).build(),
        CompiledField.Builder("maxLength", GraphQLInt.type).build(),
        CompiledField.Builder("validationPattern", GraphQLString.type).build()
      )

  /**
   * Every "value" in this file is tied to "locale", so one locale choice localizes all strings in
   * the response. Each parent field keeps its own copy of this list, so editing one copy changes
   * only that field.
   */
  private val localeValueArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  private val labelLocaleValue: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", LocalizedString.type).selections(localeValueArgs).build()
      )

  /**
   * Only the welcome text is asked for in the "MARKDOWN" format, along with the same "locale" as
   * the plain strings.
   */
  private val markdownLocaleValueArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(FormattedLocalizedString.Companion.valueFormatArgument()).value("MARKDOWN").build(),

                    CompiledArgument.Builder(FormattedLocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  private val localeValueList: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  private val signInLabel: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", LocalizedString.type).selections(localeValueList).build()
      )

  private val loginFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("flowKey", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("recaptchaConfiguration", com.netflix.nfgsdk.internal.graphql.data.type.RecaptchaConfiguration.Companion.type()).selections(siteKeyTimeoutArgs).build(),
        CompiledField.Builder("userLoginId", com.netflix.nfgsdk.internal.graphql.data.type.InputFieldConfiguration.Companion.type()).selections(userLoginIdArgs).build(),
        CompiledField.Builder("password", com.netflix.nfgsdk.internal.graphql.data.type.InputFieldConfiguration.Companion.type()).selections(passwordArgs).build(),
        CompiledField.Builder("supportsSignup", GraphQLBoolean.type).build(),
        CompiledField.Builder("startGuestMode", com.netflix.nfgsdk.internal.graphql.data.type.LabeledAction.Companion.type()).selections(labelLocaleValue).build(),
        CompiledField.Builder("welcomeDescription", FormattedLocalizedString.Companion.type()).selections(markdownLocaleValueArgs).build(),
        CompiledField.Builder("signIn", com.netflix.nfgsdk.internal.graphql.data.type.LabeledAction.Companion.type()).selections(signInLabel).build()
      )

  private val localeValueNested: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  /**
   * Each country returns its code, its phone code prefix and a name localized by "locale".
   */
  private val countryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("phoneCodePrefix", GraphQLString.type).build(),
        CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", LocalizedString.type).selections(localeValueNested).build()
      )

  private val localeValueContent: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  private val localeValueCta: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  private val localeValueFooter: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  private val localeValueLabel: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  private val linksFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", LocalizedString.type).selections(localeValueLabel).build(),
        CompiledField.Builder("url", GraphQLString.type.notNull()).build()
      )

  private val localeValueTitle: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  /**
   * contentLines, footerLines and links are lists, and each element is read through its own nested
   * selection.
   */
  private val corporateFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("contentLines", LocalizedString.type.notNull().list()).selections(localeValueContent).build(),
        CompiledField.Builder("ctaButtonLabel", LocalizedString.type).selections(localeValueCta).build(),
        CompiledField.Builder("footerLines", LocalizedString.type.notNull().list()).selections(localeValueFooter).build(),
        CompiledField.Builder("links", com.netflix.nfgsdk.internal.graphql.data.type.Link.Companion.type().notNull().list()).selections(linksFields).build(),
        CompiledField.Builder("title", LocalizedString.type).selections(localeValueTitle).build()
      )

  private val urlField: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build()
      )

  /**
   * The artwork type and format are fixed here as "GAME_BILLBOARD" and "WEBP", so callers cannot
   * pick another image kind or encoding.
   */
  private val artworkField: List<CompiledSelection> = listOf(
        CompiledField.Builder("artwork", com.netflix.nfgsdk.internal.graphql.data.type.Artwork.Companion.type())
                .arguments(
                    listOf(
                    CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity.Companion.artworkArgument())
                            .value(
                                mapOf("artworkType" to "GAME_BILLBOARD", "format" to "WEBP")
                            ).build()
                    )
                ).selections(urlField).build()
      )

  /**
   * Properties of an object are initialised top to bottom, so every list used here must be
   * declared above it, or it would be captured as null. "acquisitionCorporateInformation" and
   * "unifiedEntities" are paired with the names "corporateInformation" and "loginArtwork". The
   * entities are picked by a one-element list holding "gameId".
   */
  private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpLoginConfiguration", com.netflix.nfgsdk.internal.graphql.data.type.NgpLoginConfiguration.Companion.type()).selections(loginFields).build(),
        CompiledField.Builder("countries", Country.Companion.type().notNull().list()).selections(countryFields).build(),
        CompiledField.Builder("acquisitionCorporateInformation", com.netflix.nfgsdk.internal.graphql.data.type.CorporateInformation.Companion.type()).alias("corporateInformation").selections(corporateFields).build(),
        CompiledField.Builder("unifiedEntities", com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity.Companion.type().list().notNull()).alias("loginArtwork").arguments(
                    listOf(
                    CompiledArgument.Builder(Query.Companion.unifiedEntitiesGameIdArgument())
                            .value(
                                listOf(CompiledVariable("gameId"))
                            ).build()
                    )
                ).selections(artworkField).build()
      )

  /**
   * Returns the same list instance on every call, so nothing is rebuilt per request.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootFields
}
