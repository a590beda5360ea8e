/*
 * Converts the JSON response of NgpLoginConfigurationQuery into its nested model objects and back,
 * with one adapter object per model type. DataAdapter is the entry point: it reads the four
 * top-level fields and hands each nested object to that type's adapter. Each nested adapter is
 * wrapped by obj() for the object braces, list() for arrays and nullable() for JSON null, so
 * parsing descends recursively down to the single-string adapters. Each fromJson collects fields
 * into local variables in whatever order the JSON supplies them, matched by position in that
 * adapter's RESPONSE_NAMES, then builds the model, sending required fields that never arrived to
 * missingField. Each toJson writes only field names and values in a fixed order and leaves the
 * braces to the obj() wrapper its caller applies; the adapters hold no state besides their
 * constant name lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

// JSON adapters for the models of NgpLoginConfigurationQuery
object NgpLoginConfigurationQueryResponseAdapter {

    /**
     * Reads and writes the Url model, whose only field is a nullable url string;
     * LoginArtworkAdapter uses it for the artwork field.
     */
    object UrlAdapter : Adapter<NgpLoginConfigurationQuery.Url> {
        /**
         * Loops over the object's fields: selectName gives the field's position in RESPONSE_NAMES,
         * index 0 means "url" and is read, and any other result ends the loop. The reader must
         * already be inside the object, which the obj() wrapper used by callers arranges. A
         * repeated "url" key overwrites the earlier value, and an absent one leaves url null,
         * which the model accepts.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Url {
            var url: String? = null
            while (true) {

                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    // NullableStringAdapter turns a JSON null into a Kotlin null instead of
                    // failing, matching the nullable url property.
                    url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // continue asks selectName for the next field; the break below is the only way
                    // out of the loop.
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.Url(
              url = url,
            )
        }

        /**
         * Writes only the name/value pair; the enclosing object braces come from the obj() wrapper
         * in the caller, so calling this directly would leave the pair without them.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.Url
        ) {
            // The key written here must equal the entry in RESPONSE_NAMES, or a value written by
            // toJson would not be read back by fromJson.
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * The index selectName returns is a position in this list, so "url" must stay at index 0
         * for the check in fromJson to pick it up.
         */
        private val RESPONSE_NAMES: List<String> = listOf("url")
    }

    /**
     * Same single-field pattern as UrlAdapter, for a nullable "value" string;
     * CorporateInformationAdapter reads these as the elements of contentLines.
     */
    object ContentLineAdapter : Adapter<NgpLoginConfigurationQuery.ContentLine> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.ContentLine {
            // Stays null when the object has no "value" key or holds JSON null there.
            var value: String? = null
            while (true) {

                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.ContentLine(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.ContentLine
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Single entry at index 0, the only index fromJson accepts.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    /**
     * Reads and writes the corporate information block: content lines, a call-to-action label,
     * footer lines, links and a title, each of them optional.
     */
    object CorporateInformationAdapter :
        Adapter<NgpLoginConfigurationQuery.CorporateInformation> {
        /**
         * Each when branch matches a position in RESPONSE_NAMES, so the JSON may list the five
         * fields in any order; any other selectName result breaks out, and the model is built from
         * whatever was collected, with absent fields left null.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.CorporateInformation {
            var contentLines: List<NgpLoginConfigurationQuery.ContentLine>? = null
            var ctaButtonLabel: NgpLoginConfigurationQuery.CtaButtonLabel? = null
            var footerLines: List<NgpLoginConfigurationQuery.FooterLine>? = null
            var links: List<NgpLoginConfigurationQuery.Link>? = null
            var title: NgpLoginConfigurationQuery.CorporateTitle? = null
            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {
                // obj().list().nullable() reads, from the outside in, a value that may be JSON
                // null, otherwise an array whose every element must be an object. For example
                // [{"value":"a"},{"value":"b"}] becomes two ContentLine objects and null becomes a
                // null list, while a null entry inside the array reaches the object adapter, which
                // expects an object.
                0 -> contentLines = ContentLineAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                // Without list(), this reads a single optional object for the label.
                1 -> ctaButtonLabel = CtaButtonLabelAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                2 -> footerLines = FooterLineAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                // Each link element goes through LinkAdapter, which requires a url in every
                // element, so one link without a url fails the whole block.
                3 -> links = LinkAdapter.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                4 -> title = CorporateTitleAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                else -> break
                }
            }

            // Fields that never appeared are passed as null; there is no missingField check here
            // because every property is optional.
            return NgpLoginConfigurationQuery.CorporateInformation(
              contentLines = contentLines,
              ctaButtonLabel = ctaButtonLabel,
              footerLines = footerLines,
              links = links,
              title = title,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.CorporateInformation
        ) {
            writer.name("contentLines")
            // The write side also wraps elements with nullable(), so it accepts lists holding null
            // entries and writes them as JSON null, a shape the read side above does not take
            // back.
            ContentLineAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                        value.contentLines)
            writer.name("ctaButtonLabel")
            CtaButtonLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.ctaButtonLabel)
            writer.name("footerLines")
            FooterLineAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                        value.footerLines)
            writer.name("links")
            LinkAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.links)
            writer.name("title")
            CorporateTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.title)
        }

        /**
         * Positions 0 to 4 here are the branch numbers in fromJson; reordering this list without
         * reordering the branches would route values to the wrong fields.
         */
        private val RESPONSE_NAMES: List<String> = listOf("contentLines", "ctaButtonLabel",
                    "footerLines", "links", "title")
    }

    /**
     * Reads and writes a country entry: an optional phone code prefix, a required code and an
     * optional name object.
     */
    object CountryAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
        /**
         * Worked example: {"code":"X","name":{"value":"Y"}} makes selectName return 1 and then 2,
         * leaves phoneCodePrefix null, and builds Country(null, "X", CountryName("Y")). If "code"
         * never appears, missingField throws instead of returning a Country.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.Country {
            var phoneCodePrefix: String? = null
            var code: String? = null
            // Held as name1 and passed to the model's name parameter.
            var name1: NgpLoginConfigurationQuery.CountryName? = null
            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {
                0 -> phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // StringAdapter rather than the nullable variant, because code is non-null in the
                // model; a JSON null here is not turned into a Kotlin null.
                1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name1 = CountryNameAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                else -> break
                }
            }

            // code is still null after the loop only when the key never appeared, and then
            // missingField throws rather than building a Country.
            return NgpLoginConfigurationQuery.Country(
              phoneCodePrefix = phoneCodePrefix,
              code = code ?: missingField(reader, "code"),
              name = name1,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.Country
        ) {
            writer.name("phoneCodePrefix")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            // The JSON key is "name", matching RESPONSE_NAMES, even though the local variable in
            // fromJson is name1.
            writer.name("name")
            CountryNameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.name)
        }

        /**
         * Index 1, "code", is the only required entry of the three.
         */
        private val RESPONSE_NAMES: List<String> = listOf("phoneCodePrefix", "code", "name")
    }

    /**
     * Single-field adapter for the call-to-action label of CorporateInformation, holding one
     * nullable "value" string.
     */
    object CtaButtonLabelAdapter : Adapter<NgpLoginConfigurationQuery.CtaButtonLabel> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.CtaButtonLabel {
            var value: String? = null
            while (true) {

                // Index 0 reads "value"; every other result ends the loop.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.CtaButtonLabel(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.CtaButtonLabel
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Single entry, so only index 0 is accepted.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    /**
     * Root adapter for the query's data object, combining the login configuration, the country
     * list, the corporate information and the login artwork list.
     */
    object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
        /**
         * Only loginArtwork is required: the other three may be absent or null and stay null in
         * Data, while a missing loginArtwork key makes missingField throw. Example:
         * {"loginArtwork":[null,{"artwork":{"url":"a"}}]} gives a Data with three null fields and
         * a two-element artwork list whose first entry is null.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.Data {
            var ngpLoginConfiguration: NgpLoginConfigurationQuery.LoginConfiguration? = null
            var countries: List<NgpLoginConfigurationQuery.Country>? = null
            var corporateInformation: NgpLoginConfigurationQuery.CorporateInformation?
                        = null
            var loginArtwork: List<NgpLoginConfigurationQuery.LoginArtwork?>? = null
            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {
                // The JSON key is ngpLoginConfiguration while the nested adapter is
                // LoginConfigurationAdapter; the key must keep matching RESPONSE_NAMES index 0.
                0 -> ngpLoginConfiguration = LoginConfigurationAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                // countries may be null as a whole, but each element must be a country object, and
                // each of those needs a code.
                1 -> countries = CountryAdapter.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                2 -> corporateInformation = CorporateInformationAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                // The wrapper order is the reverse of countries: obj().nullable().list() requires
                // an array but lets any element be null, which is why the model type is
                // List<LoginArtwork?>.
                3 -> loginArtwork = LoginArtworkAdapter.obj().nullable().list().fromJson(reader,
                            customScalarAdapters)
                else -> break
                }
            }

            // missingField covers only an absent key here; an explicit JSON null for loginArtwork
            // goes to the list adapter, which expects an array.
            return NgpLoginConfigurationQuery.Data(
              ngpLoginConfiguration = ngpLoginConfiguration,
              countries = countries,
              corporateInformation = corporateInformation,
              loginArtwork = loginArtwork ?: missingField(reader, "loginArtwork"),
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.Data
        ) {
            // Fields are written in RESPONSE_NAMES order, each through the same wrapper chain that
            // reads it, so a Data value written here reads back through fromJson.
            writer.name("ngpLoginConfiguration")
            LoginConfigurationAdapter.obj().nullable().toJson(writer,
                        customScalarAdapters, value.ngpLoginConfiguration)
            writer.name("countries")
            CountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
                        value.countries)
            writer.name("corporateInformation")
            CorporateInformationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.corporateInformation)
            writer.name("loginArtwork")
            LoginArtworkAdapter.obj().nullable().list().toJson(writer,
                        customScalarAdapters, value.loginArtwork)
        }

        /**
         * Four names at positions 0 to 3, one per when branch in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("ngpLoginConfiguration", "countries",
                    "corporateInformation", "loginArtwork")
    }

    /**
     * Single-field adapter for one footer line of CorporateInformation, holding a nullable "value"
     * string.
     */
    object FooterLineAdapter : Adapter<NgpLoginConfigurationQuery.FooterLine> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.FooterLine {
            var value: String? = null
            while (true) {

                // Index 0 is "value"; any other result breaks out.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.FooterLine(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.FooterLine
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Only "value" is recognised.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    /**
     * Single-field adapter for the label that StartGuestModeAdapter nests under its "label" key.
     */
    object LabelAdapter : Adapter<NgpLoginConfigurationQuery.Label> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.Label {
            var value: String? = null
            while (true) {

                // Index 0 reads the string; the loop ends on anything else.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.Label(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.Label
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    /**
     * Single-field adapter for the label that SignInAdapter nests under its "label" key.
     */
    object SignInLabelAdapter : Adapter<NgpLoginConfigurationQuery.SignInLabel> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.SignInLabel {
            var value: String? = null
            while (true) {

                // Same loop as the other single-string adapters: index 0 reads "value", anything
                // else ends it.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.SignInLabel(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.SignInLabel
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    /**
     * Single-field adapter for the label inside each link of CorporateInformation.
     */
    object LinkLabelAdapter : Adapter<NgpLoginConfigurationQuery.LinkLabel> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.LinkLabel {
            var value: String? = null
            while (true) {

                // Index 0 is "value"; the loop ends on any other result.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.LinkLabel(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.LinkLabel
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    /**
     * A link pairs an optional label object with a required url string.
     */
    object LinkAdapter : Adapter<NgpLoginConfigurationQuery.Link> {
        /**
         * Worked example: {"label":{"value":"L"},"url":"u"} returns indices 0 then 1 and builds
         * Link(LinkLabel("L"), "u"), while {"label":null} leaves both locals null and missingField
         * throws for url.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.Link {
            var label: NgpLoginConfigurationQuery.LinkLabel? = null
            var url: String? = null
            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = LinkLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Non-null StringAdapter, since url is required in the model.
                1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
                }
            }

            // url must be non-null at this point or missingField throws; a missing label is
            // allowed.
            return NgpLoginConfigurationQuery.Link(
              label = label,
              url = url ?: missingField(reader, "url"),
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.Link
        ) {
            writer.name("label")
            // label may be null, and the nullable wrapper writes JSON null for it; url below is
            // always written as a string.
            LinkLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * "label" is index 0 and "url" index 1, matching the when branches.
         */
        private val RESPONSE_NAMES: List<String> = listOf("label", "url")
    }

    /**
     * Wraps one artwork entry; the address sits one level further down in a Url object, so the
     * JSON shape is {"artwork":{"url":...}}.
     */
    object LoginArtworkAdapter : Adapter<NgpLoginConfigurationQuery.LoginArtwork> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.LoginArtwork {
            var artwork: NgpLoginConfigurationQuery.Url? = null
            while (true) {

                // Index 0 reads "artwork"; any other result ends the loop.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    // obj().nullable() lets artwork be JSON null; otherwise UrlAdapter reads the
                    // inner object.
                    artwork = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.LoginArtwork(
              artwork = artwork,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.LoginArtwork
        ) {
            writer.name("artwork")
            UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("artwork")
    }

    /**
     * Single-field adapter for the name object of a Country, holding a nullable "value" string.
     */
    object CountryNameAdapter : Adapter<NgpLoginConfigurationQuery.CountryName> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.CountryName {
            var value: String? = null
            while (true) {

                // Index 0 reads "value"; anything else ends the loop.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.CountryName(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.CountryName
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    /**
     * The largest model: a required flowKey plus optional recaptcha settings, input rules for
     * login id and password, a signup flag, and label or description objects for guest mode,
     * welcome text and sign-in.
     */
    object LoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.LoginConfiguration> {
        /**
         * Eight branches map to the eight RESPONSE_NAMES positions; each nested object goes
         * through its own adapter, and only flowKey is checked for presence after the loop.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.LoginConfiguration {
            var flowKey: String? = null
            var recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration?
                        = null
            var userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
            var password: NgpLoginConfigurationQuery.Password? = null
            var supportsSignup: Boolean? = null
            var startGuestMode: NgpLoginConfigurationQuery.StartGuestMode? = null
            var welcomeDescription: NgpLoginConfigurationQuery.WelcomeDescription? = null
            var signIn: NgpLoginConfigurationQuery.SignIn? = null
            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {
                // Non-null StringAdapter because flowKey is required.
                0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
                // If the recaptchaConfiguration object is present, its siteKey and timeoutMs must
                // both be there, because RecaptchaConfigurationAdapter treats them as required; a
                // null or absent object is allowed.
                1 -> recaptchaConfiguration = RecaptchaConfigurationAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                2 -> userLoginId = UserLoginIdAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                3 -> password = PasswordAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                // NullableBooleanAdapter keeps three states: true, false, or null when the key is
                // absent or holds JSON null.
                4 -> supportsSignup = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> startGuestMode = StartGuestModeAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                6 -> welcomeDescription = WelcomeDescriptionAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                7 -> signIn = SignInAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
                }
            }

            // flowKey is the only field that can fail the build; with {"flowKey":"k"} alone, every
            // other property is null.
            return NgpLoginConfigurationQuery.LoginConfiguration(
              flowKey = flowKey ?: missingField(reader, "flowKey"),
              recaptchaConfiguration = recaptchaConfiguration,
              userLoginId = userLoginId,
              password = password,
              supportsSignup = supportsSignup,
              startGuestMode = startGuestMode,
              welcomeDescription = welcomeDescription,
              signIn = signIn,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.LoginConfiguration
        ) {
            // Written first, in the same order as RESPONSE_NAMES.
            writer.name("flowKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
            writer.name("recaptchaConfiguration")
            RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.recaptchaConfiguration)
            writer.name("userLoginId")
            UserLoginIdAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.userLoginId)
            writer.name("password")
            PasswordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
            writer.name("supportsSignup")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsSignup)
            writer.name("startGuestMode")
            StartGuestModeAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.startGuestMode)
            writer.name("welcomeDescription")
            WelcomeDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.welcomeDescription)
            writer.name("signIn")
            SignInAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.signIn)
        }

        /**
         * Eight names at positions 0 to 7, matching the when branches; adding a field needs a new
         * entry, a new branch and a matching pair in toJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("flowKey", "recaptchaConfiguration",
                    "userLoginId", "password", "supportsSignup", "startGuestMode",
                    "welcomeDescription", "signIn")
    }

    /**
     * Carries optional input rules for the password: minimum length, maximum length and a
     * validation pattern string, with the same three-field shape as UserLoginIdAdapter.
     */
    object PasswordAdapter : Adapter<NgpLoginConfigurationQuery.Password> {
        /**
         * Every field is nullable, so {} produces Password(null, null, null), with the loop ending
         * at the first selectName call. The values are only passed through; nothing here checks
         * that minLength is at most maxLength or compiles the pattern.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.Password {
            var minLength: Int? = null
            var maxLength: Int? = null
            var validationPattern: String? = null
            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter maps JSON null to a Kotlin null Int.
                0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
                }
            }

            return NgpLoginConfigurationQuery.Password(
              minLength = minLength,
              maxLength = maxLength,
              validationPattern = validationPattern,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.Password
        ) {
            writer.name("minLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("validationPattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
        }

        /**
         * Positions 0, 1 and 2 match the when branches.
         */
        private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength",
                    "validationPattern")
    }

    /**
     * Both fields are required: a siteKey string and a timeoutMs Int.
     */
    object RecaptchaConfigurationAdapter :
        Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
        /**
         * IntAdapter and StringAdapter are the non-null variants, and missingField is applied to
         * both after the loop, so {"siteKey":"s"} alone throws for timeoutMs.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.RecaptchaConfiguration {
            var siteKey: String? = null
            var timeoutMs: Int? = null
            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {
                0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
                }
            }

            // siteKey is checked before timeoutMs, so when both are missing the thrown error names
            // siteKey.
            return NgpLoginConfigurationQuery.RecaptchaConfiguration(
              siteKey = siteKey ?: missingField(reader, "siteKey"),
              timeoutMs = timeoutMs ?: missingField(reader, "timeoutMs"),
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.RecaptchaConfiguration
        ) {
            writer.name("siteKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
            writer.name("timeoutMs")
            IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
        }

        /**
         * "siteKey" is index 0 and "timeoutMs" index 1.
         */
        private val RESPONSE_NAMES: List<String> = listOf("siteKey", "timeoutMs")
    }

    /**
     * Wraps the sign-in label object under a "label" key.
     */
    object SignInAdapter : Adapter<NgpLoginConfigurationQuery.SignIn> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.SignIn {
            var label: NgpLoginConfigurationQuery.SignInLabel? = null
            while (true) {

                // Index 0 reads "label"; any other result ends the loop.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    // The label may be JSON null; otherwise SignInLabelAdapter reads it.
                    label = SignInLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.SignIn(
              label = label,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.SignIn
        ) {
            writer.name("label")
            SignInLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                        value.label)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("label")
    }

    /**
     * Wraps the guest-mode label object under a "label" key; the inner object uses LabelAdapter.
     */
    object StartGuestModeAdapter : Adapter<NgpLoginConfigurationQuery.StartGuestMode> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.StartGuestMode {
            var label: NgpLoginConfigurationQuery.Label? = null
            while (true) {

                // Index 0 reads "label"; anything else ends the loop.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    label = LabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.StartGuestMode(
              label = label,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.StartGuestMode
        ) {
            writer.name("label")
            LabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("label")
    }

    /**
     * Single-field adapter for the title of CorporateInformation, holding a nullable "value"
     * string.
     */
    object CorporateTitleAdapter : Adapter<NgpLoginConfigurationQuery.CorporateTitle> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.CorporateTitle {
            var value: String? = null
            while (true) {

                // Index 0 reads "value"; any other result ends the loop.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.CorporateTitle(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.CorporateTitle
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    /**
     * Same fields and handling as PasswordAdapter, used for the userLoginId field of the login
     * configuration; it is a separate adapter because it builds the UserLoginId model type.
     */
    object UserLoginIdAdapter : Adapter<NgpLoginConfigurationQuery.UserLoginId> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.UserLoginId {
            var minLength: Int? = null
            var maxLength: Int? = null
            var validationPattern: String? = null
            while (true) {

                // Every branch is nullable, so an empty object yields three null rules.
                when (reader.selectName(RESPONSE_NAMES)) {
                0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
                }
            }

            return NgpLoginConfigurationQuery.UserLoginId(
              minLength = minLength,
              maxLength = maxLength,
              validationPattern = validationPattern,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.UserLoginId
        ) {
            writer.name("minLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("validationPattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
        }

        /**
         * Positions 0, 1 and 2 match the when branches.
         */
        private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength",
                    "validationPattern")
    }

    /**
     * Single-field adapter for the welcome description of the login configuration, holding a
     * nullable "value" string.
     */
    object WelcomeDescriptionAdapter :
        Adapter<NgpLoginConfigurationQuery.WelcomeDescription> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLoginConfigurationQuery.WelcomeDescription {
            var value: String? = null
            while (true) {

                // Index 0 reads "value"; every other result ends the loop.
                val __typename = reader.selectName(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.WelcomeDescription(
              value = value,
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginConfigurationQuery.WelcomeDescription
        ) {
            // Written under the same key fromJson looks for, so a written value reads back
            // unchanged.
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Single entry at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("value")
    }
}
