package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import t2.f_2
import t2.g_2

// JSON adapters for the models of NgpLoginConfigurationQuery
object NgpLoginConfigurationQueryResponseAdapter {

    /**
     * For example, {"url": "x"} reads as Url(url = "x") and {} reads as Url(url = null). The
     * single key is never required.
     */
    object UrlAdapter : a_2<NgpLoginConfigurationQuery.Url> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2): NgpLoginConfigurationQuery.Url {
            var url: String? = null
            while (true) {

                // Despite its name, __typename holds the index of the matched entry in
                // RESPONSE_NAMES. 0 means "url"; any other value ends the loop.
                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    url = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.Url(
              url = url,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.Url
        ) {
            // The key is written on every call, even when url is null, so the written object
            // always has the same single key.
            writer.name("url")
            b_2.i.toJson(writer, customScalarAdapters, value.url)
        }

        private val RESPONSE_NAMES: List<String> = listOf("url")
    }

    object ContentLineAdapter : a_2<NgpLoginConfigurationQuery.ContentLine> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.ContentLine {
            var value: String? = null
            while (true) {

                // The same single-key pattern as UrlAdapter, where 0 is "value". An empty object
                // gives ContentLine(value = null).
                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.ContentLine(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.ContentLine
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    object CorporateInformationAdapter :
        a_2<NgpLoginConfigurationQuery.CorporateInformation> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.CorporateInformation {
            // All five fields may be left null; none of them has a fallback after the loop.
            var contentLines: List<NgpLoginConfigurationQuery.ContentLine>? = null
            var ctaButtonLabel: NgpLoginConfigurationQuery.CtaButtonLabel? = null
            var footerLines: List<NgpLoginConfigurationQuery.FooterLine>? = null
            var links: List<NgpLoginConfigurationQuery.Link>? = null
            var title: NgpLoginConfigurationQuery.CorporateTitle? = null
            while (true) {

                // The branch number is the position of the key in RESPONSE_NAMES. If a key appears
                // twice, the later value replaces the earlier one, because each branch simply
                // reassigns its local.
                when (reader.l0(RESPONSE_NAMES)) {
                0 -> contentLines = b_2.b(b_2.a(b_2.d(ContentLineAdapter)))
                        .fromJson(reader, customScalarAdapters)
                1 -> ctaButtonLabel = b_2.b(b_2.d(CtaButtonLabelAdapter))
                        .fromJson(reader, customScalarAdapters)
                2 -> footerLines = b_2.b(b_2.a(b_2.d(FooterLineAdapter)))
                        .fromJson(reader, customScalarAdapters)
                // Links share ContentLine's list wrapping, so both the list and each entry are
                // read through the same nesting.
                3 -> links = b_2.b(b_2.a(b_2.d(LinkAdapter))).fromJson(reader,
                            customScalarAdapters)
                4 -> title = b_2.b(b_2.d(CorporateTitleAdapter)).fromJson(reader,
                            customScalarAdapters)
                else -> break
                }
            }

            return NgpLoginConfigurationQuery.CorporateInformation(
              contentLines = contentLines,
              ctaButtonLabel = ctaButtonLabel,
              footerLines = footerLines,
              links = links,
              title = title,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.CorporateInformation
        ) {
            // Keys are written in the same order as RESPONSE_NAMES. All five names are written on
            // every call, even when the value beside them is null.
            writer.name("contentLines")
            b_2.b(b_2.a(b_2.d(ContentLineAdapter))).toJson(writer, customScalarAdapters,
                        value.contentLines)
            writer.name("ctaButtonLabel")
            b_2.b(b_2.d(CtaButtonLabelAdapter)).toJson(writer, customScalarAdapters,
                        value.ctaButtonLabel)
            writer.name("footerLines")
            b_2.b(b_2.a(b_2.d(FooterLineAdapter))).toJson(writer, customScalarAdapters,
                        value.footerLines)
            writer.name("links")
            b_2.b(b_2.a(b_2.d(LinkAdapter))).toJson(writer, customScalarAdapters, value.links)
            writer.name("title")
            b_2.b(b_2.d(CorporateTitleAdapter)).toJson(writer, customScalarAdapters,
                        value.title)
        }

        /**
         * The positions here must match branches 0 to 4 in fromJson: "links" is 3 and "title" is
         * 4.
         */
        private val RESPONSE_NAMES: List<String> = listOf("contentLines", "ctaButtonLabel",
                    "footerLines", "links", "title")
    }

    object CountryAdapter : a_2<NgpLoginConfigurationQuery.Country> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.Country {
            var phoneCodePrefix: String? = null
            var code: String? = null
            // This local holds the "name" key and is passed to the constructor's name parameter
            // below.
            var name1: NgpLoginConfigurationQuery.CountryName? = null
            while (true) {

                when (reader.l0(RESPONSE_NAMES)) {
                0 -> phoneCodePrefix = b_2.i.fromJson(reader, customScalarAdapters)
                // code is read with a different adapter from phoneCodePrefix, the same one used
                // for Link.url and flowKey, which are also required.
                1 -> code = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> name1 = b_2.b(b_2.d(CountryNameAdapter)).fromJson(reader,
                            customScalarAdapters)
                else -> break
                }
            }

            return NgpLoginConfigurationQuery.Country(
              phoneCodePrefix = phoneCodePrefix,
              code = code ?: com.apollographql.apollo.api.f_2.a(reader, "code"),
              name = name1,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.Country
        ) {
            writer.name("phoneCodePrefix")
            b_2.i.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
            writer.name("code")
            b_2.a.toJson(writer, customScalarAdapters, value.code)
            writer.name("name")
            b_2.b(b_2.d(CountryNameAdapter)).toJson(writer, customScalarAdapters,
                        value.name)
        }

        /**
         * "code" is at position 1, which is the branch that reads it through the required-field
         * adapter.
         */
        private val RESPONSE_NAMES: List<String> = listOf("phoneCodePrefix", "code", "name")
    }

    object CtaButtonLabelAdapter : a_2<NgpLoginConfigurationQuery.CtaButtonLabel> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.CtaButtonLabel {
            var value: String? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.CtaButtonLabel(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.CtaButtonLabel
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    object DataAdapter : a_2<NgpLoginConfigurationQuery.Data> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.Data {
            // All four locals start null, and a key that never arrives leaves its local null. Only
            // loginArtwork has a fallback below.
            var ngpLoginConfiguration: NgpLoginConfigurationQuery.LoginConfiguration? = null
            var countries: List<NgpLoginConfigurationQuery.Country>? = null
            var corporateInformation: NgpLoginConfigurationQuery.CorporateInformation?
                        = null
            var loginArtwork: List<NgpLoginConfigurationQuery.LoginArtwork?>? = null
            while (true) {

                // Each branch number is the position of a key in RESPONSE_NAMES (0
                // "ngpLoginConfiguration" through 3 "loginArtwork"). Reordering that list without
                // renumbering the branches would store values in the wrong variables.
                when (reader.l0(RESPONSE_NAMES)) {
                0 -> ngpLoginConfiguration = b_2.b(b_2.d(LoginConfigurationAdapter)).fromJson(reader,
                            customScalarAdapters)
                // Unlike loginArtwork, countries has no fallback and is left null when absent.
                1 -> countries = b_2.b(b_2.a(b_2.d(CountryAdapter))).fromJson(reader,
                            customScalarAdapters)
                2 -> corporateInformation = b_2.b(b_2.d(CorporateInformationAdapter))
                            .fromJson(reader, customScalarAdapters)
                // The wrappers here are nested in the reverse order of countries, which matches
                // the declared type: elements of this list may be null, but the list itself is not
                // left null at the end. A change to that type needs this nesting and the one in
                // toJson changed together.
                3 -> loginArtwork = b_2.a(b_2.b(b_2.d(LoginArtworkAdapter))).fromJson(reader,
                            customScalarAdapters)
                else -> break
                }
            }

            return NgpLoginConfigurationQuery.Data(
              ngpLoginConfiguration = ngpLoginConfiguration,
              countries = countries,
              corporateInformation = corporateInformation,
              loginArtwork = loginArtwork ?: com.apollographql.apollo.api.f_2.a(reader, "loginArtwork"),
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.Data
        ) {
            writer.name("ngpLoginConfiguration")
            // Keys are written in RESPONSE_NAMES order, and every key is written whether or not
            // its value is null.
            b_2.b(b_2.d(LoginConfigurationAdapter)).toJson(writer,
                        customScalarAdapters, value.ngpLoginConfiguration)
            writer.name("countries")
            b_2.b(b_2.a(b_2.d(CountryAdapter))).toJson(writer, customScalarAdapters,
                        value.countries)
            writer.name("corporateInformation")
            b_2.b(b_2.d(CorporateInformationAdapter)).toJson(writer, customScalarAdapters,
                        value.corporateInformation)
            writer.name("loginArtwork")
            b_2.a(b_2.b(b_2.d(LoginArtworkAdapter))).b(writer,
                        customScalarAdapters, value.loginArtwork)
        }

        /**
         * The positions here must match branches 0 to 3 in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("ngpLoginConfiguration", "countries",
                    "corporateInformation", "loginArtwork")
    }

    object FooterLineAdapter : a_2<NgpLoginConfigurationQuery.FooterLine> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.FooterLine {
            var value: String? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.FooterLine(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.FooterLine
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    object LabelAdapter : a_2<NgpLoginConfigurationQuery.Label> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.Label {
            var value: String? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.Label(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.Label
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    object SignInLabelAdapter : a_2<NgpLoginConfigurationQuery.SignInLabel> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.SignInLabel {
            var value: String? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.SignInLabel(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.SignInLabel
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    object LinkLabelAdapter : a_2<NgpLoginConfigurationQuery.LinkLabel> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.LinkLabel {
            var value: String? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.LinkLabel(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.LinkLabel
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    object LinkAdapter : a_2<NgpLoginConfigurationQuery.Link> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.Link {
            var label: NgpLoginConfigurationQuery.LinkLabel? = null
            // url starts null and only the fallback below turns a missing key into something other
            // than a stored value.
            var url: String? = null
            while (true) {

                when (reader.l0(RESPONSE_NAMES)) {
                0 -> label = b_2.b(b_2.d(LinkLabelAdapter)).fromJson(reader, customScalarAdapters)
                1 -> url = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
                }
            }

            return NgpLoginConfigurationQuery.Link(
              label = label,
              url = url ?: com.apollographql.apollo.api.f_2.a(reader, "url"),
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.Link
        ) {
            writer.name("label")
            b_2.b(b_2.d(LinkLabelAdapter)).toJson(writer, customScalarAdapters, value.label)
            writer.name("url")
            b_2.a.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * The positions are label 0 and url 1, matching the branches in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("label", "url")
    }

    object LoginArtworkAdapter : a_2<NgpLoginConfigurationQuery.LoginArtwork> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.LoginArtwork {
            var artwork: NgpLoginConfigurationQuery.Url? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    // The nested Url goes through its own adapter. An empty artwork object still
                    // yields a Url whose url is null, while a missing key leaves artwork itself
                    // null.
                    artwork = b_2.b(b_2.d(UrlAdapter)).fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.LoginArtwork(
              artwork = artwork,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.LoginArtwork
        ) {
            writer.name("artwork")
            b_2.b(b_2.d(UrlAdapter)).toJson(writer, customScalarAdapters, value.artwork)
        }

        private val RESPONSE_NAMES: List<String> = listOf("artwork")
    }

    object CountryNameAdapter : a_2<NgpLoginConfigurationQuery.CountryName> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.CountryName {
            var value: String? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.CountryName(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.CountryName
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    object LoginConfigurationAdapter : a_2<NgpLoginConfigurationQuery.LoginConfiguration> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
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

                // The branches 0 to 7 follow RESPONSE_NAMES in order: 0 is "flowKey", 4 is
                // "supportsSignup" and 7 is "signIn". Any other index ends the loop.
                when (reader.l0(RESPONSE_NAMES)) {
                0 -> flowKey = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> recaptchaConfiguration = b_2.b(b_2.d(RecaptchaConfigurationAdapter))
                            .fromJson(reader, customScalarAdapters)
                2 -> userLoginId = b_2.b(b_2.d(UserLoginIdAdapter)).fromJson(reader,
                            customScalarAdapters)
                3 -> password = b_2.b(b_2.d(PasswordAdapter)).fromJson(reader,
                            customScalarAdapters)
                // supportsSignup is the only Boolean here and may stay null; no default of true or
                // false is applied.
                4 -> supportsSignup = b_2.l.fromJson(reader, customScalarAdapters)
                5 -> startGuestMode = b_2.b(b_2.d(StartGuestModeAdapter)).fromJson(reader,
                            customScalarAdapters)
                6 -> welcomeDescription = b_2.b(b_2.d(WelcomeDescriptionAdapter))
                            .fromJson(reader, customScalarAdapters)
                7 -> signIn = b_2.b(b_2.d(SignInAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
                }
            }

            return NgpLoginConfigurationQuery.LoginConfiguration(
              flowKey = flowKey ?: com.apollographql.apollo.api.f_2.a(reader, "flowKey"),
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
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.LoginConfiguration
        ) {
            // The write order follows RESPONSE_NAMES, and every key is written on each call, null
            // values included.
            writer.name("flowKey")
            b_2.a.toJson(writer, customScalarAdapters, value.flowKey)
            writer.name("recaptchaConfiguration")
            b_2.b(b_2.d(RecaptchaConfigurationAdapter)).toJson(writer, customScalarAdapters,
                        value.recaptchaConfiguration)
            writer.name("userLoginId")
            b_2.b(b_2.d(UserLoginIdAdapter)).toJson(writer, customScalarAdapters,
                        value.userLoginId)
            writer.name("password")
            b_2.b(b_2.d(PasswordAdapter)).toJson(writer, customScalarAdapters, value.password)
            writer.name("supportsSignup")
            b_2.l.toJson(writer, customScalarAdapters, value.supportsSignup)
            writer.name("startGuestMode")
            b_2.b(b_2.d(StartGuestModeAdapter)).toJson(writer, customScalarAdapters,
                        value.startGuestMode)
            writer.name("welcomeDescription")
            b_2.b(b_2.d(WelcomeDescriptionAdapter)).toJson(writer, customScalarAdapters,
                        value.welcomeDescription)
            writer.name("signIn")
            b_2.b(b_2.d(SignInAdapter)).toJson(writer, customScalarAdapters, value.signIn)
        }

        /**
         * The order must match the branch numbers in fromJson. Inserting a name in the middle
         * shifts every later branch.
         */
        private val RESPONSE_NAMES: List<String> = listOf("flowKey", "recaptchaConfiguration",
                    "userLoginId", "password", "supportsSignup", "startGuestMode",
                    "welcomeDescription", "signIn")
    }

    /**
     * Password is read and written field for field like UserLoginIdAdapter. All three fields may
     * stay null.
     */
    object PasswordAdapter : a_2<NgpLoginConfigurationQuery.Password> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.Password {
            var minLength: Int? = null
            var maxLength: Int? = null
            var validationPattern: String? = null
            while (true) {

                when (reader.l0(RESPONSE_NAMES)) {
                // Values are stored as read. This adapter does not compare minLength with
                // maxLength and does not check validationPattern.
                0 -> minLength = b_2.k.fromJson(reader, customScalarAdapters)
                1 -> maxLength = b_2.k.fromJson(reader, customScalarAdapters)
                2 -> validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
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
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.Password
        ) {
            writer.name("minLength")
            b_2.k.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("validationPattern")
            b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
        }

        /**
         * The positions must match branches 0 to 2 in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength",
                    "validationPattern")
    }

    object RecaptchaConfigurationAdapter :
        a_2<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.RecaptchaConfiguration {
            var siteKey: String? = null
            var timeoutMs: Int? = null
            while (true) {

                when (reader.l0(RESPONSE_NAMES)) {
                0 -> siteKey = b_2.a.fromJson(reader, customScalarAdapters)
                // timeoutMs is read with a different adapter from the Int fields of Password and
                // UserLoginId. toJson writes it with the same one, so the read and write pair must
                // stay matched.
                1 -> timeoutMs = b_2.b.fromJson(reader, customScalarAdapters)
                else -> break
                }
            }

            return NgpLoginConfigurationQuery.RecaptchaConfiguration(
              siteKey = siteKey ?: com.apollographql.apollo.api.f_2.a(reader, "siteKey"),
              timeoutMs = timeoutMs ?: com.apollographql.apollo.api.f_2.a(reader, "timeoutMs"),
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.RecaptchaConfiguration
        ) {
            // Both keys are always written, in the same order they are read.
            writer.name("siteKey")
            b_2.a.toJson(writer, customScalarAdapters, value.siteKey)
            writer.name("timeoutMs")
            b_2.b.toJson(writer, customScalarAdapters, value.timeoutMs)
        }

        /**
         * siteKey is at 0 and timeoutMs is at 1, matching the branches above.
         */
        private val RESPONSE_NAMES: List<String> = listOf("siteKey", "timeoutMs")
    }

    object SignInAdapter : a_2<NgpLoginConfigurationQuery.SignIn> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.SignIn {
            var label: NgpLoginConfigurationQuery.SignInLabel? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    // label may stay null when the key is missing. A present but empty label
                    // object gives a SignInLabel with a null value.
                    label = b_2.b(b_2.d(SignInLabelAdapter)).fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.SignIn(
              label = label,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.SignIn
        ) {
            writer.name("label")
            b_2.b(b_2.d(SignInLabelAdapter)).toJson(writer, customScalarAdapters,
                        value.label)
        }

        private val RESPONSE_NAMES: List<String> = listOf("label")
    }

    object StartGuestModeAdapter : a_2<NgpLoginConfigurationQuery.StartGuestMode> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.StartGuestMode {
            var label: NgpLoginConfigurationQuery.Label? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    // The same nesting as SignInAdapter, but through LabelAdapter. The two label
                    // types are read alike and kept as separate types.
                    label = b_2.b(b_2.d(LabelAdapter)).fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.StartGuestMode(
              label = label,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.StartGuestMode
        ) {
            writer.name("label")
            b_2.b(b_2.d(LabelAdapter)).toJson(writer, customScalarAdapters, value.label)
        }

        private val RESPONSE_NAMES: List<String> = listOf("label")
    }

    object CorporateTitleAdapter : a_2<NgpLoginConfigurationQuery.CorporateTitle> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.CorporateTitle {
            var value: String? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.CorporateTitle(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.CorporateTitle
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }

    object UserLoginIdAdapter : a_2<NgpLoginConfigurationQuery.UserLoginId> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.UserLoginId {
            var minLength: Int? = null
            var maxLength: Int? = null
            var validationPattern: String? = null
            while (true) {

                when (reader.l0(RESPONSE_NAMES)) {
                // The same three fields and branch numbers as PasswordAdapter, with no range check
                // between minLength and maxLength.
                0 -> minLength = b_2.k.fromJson(reader, customScalarAdapters)
                1 -> maxLength = b_2.k.fromJson(reader, customScalarAdapters)
                2 -> validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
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
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.UserLoginId
        ) {
            writer.name("minLength")
            b_2.k.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("validationPattern")
            b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
        }

        /**
         * The order must match branches 0 to 2 in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength",
                    "validationPattern")
    }

    object WelcomeDescriptionAdapter :
        a_2<NgpLoginConfigurationQuery.WelcomeDescription> {
        public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
                NgpLoginConfigurationQuery.WelcomeDescription {
            var value: String? = null
            while (true) {

                val __typename = reader.l0(RESPONSE_NAMES)
                // 0 is "value"; any other index ends the loop, leaving value null when the key
                // never arrived.
                if (__typename == 0) {
                    value = b_2.i.fromJson(reader, customScalarAdapters)
                    continue
                }
                break
            }

            return NgpLoginConfigurationQuery.WelcomeDescription(
              value = value,
            )
        }

        public override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: NgpLoginConfigurationQuery.WelcomeDescription
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }

        private val RESPONSE_NAMES: List<String> = listOf("value")
    }
}
