/*
 * Builds Apollo compiled selection trees for two operations: acknowledging an enforcement, and a
 * login-screen query that covers login configuration, countries, corporate information and login
 * artwork. The init block builds the acknowledge tree innermost first. One field name in its error
 * branch is not a literal; decode produces it at run time, which requires initDecodeKey to set
 * decodeKey beforehand. decode pushes each character through reflectively resolved methods that
 * share a DecodeState, then may rotate and reverse the result. The login tree comes from property
 * initializers that run after init in source order, and selections() returns its root.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.codec.state.DecodeState
import com.netflix.mediaclient.reflect.MethodResolver
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeEnforcementResult
import com.netflix.nfgsdk.internal.graphql.data.type.Enforcement
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import java.lang.reflect.Method
import kotlin.math.sign
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.Country
import com.netflix.nfgsdk.internal.graphql.data.type.FormattedLocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Query

object Selections {
    // Counters and key used by the obfuscated control flow and the string decoder
    private var decodeCounterBase = 0
    private var decodeCounter = 1
    private var initCounterBase = 0
    /**
     * decode passes this as the second int argument to the per-character method it invokes. It
     * holds 0 until initDecodeKey runs, so decode has to run after that call.
     */
    private var decodeKey = 0
    private var accessCounterBase = 0
    private var accessCounter = 0
    /**
     * Holds only the non-null enforcementId field. acknowledgedEnforcement nests it in the success
     * branch.
     */
    private val enforcementIdSelections: List<CompiledSelection>
    private val acknowledgedEnforcementSelections: List<CompiledSelection>
    /**
     * Holds the single field whose name is produced by decode. The error-branch fragment selects
     * it.
     */
    private val enforcementSelections: List<CompiledSelection>
    private val successOrErrorSelections: List<CompiledSelection>
    /**
     * Root of the acknowledge tree; the acknowledgeEnforcement getter returns it.
     */
    private val acknowledgeEnforcementList: List<CompiledSelection>
    private var initCounter = 0

    init {
        initCounter = 1
        accessCounter = 1
        // This call has to precede the decode call below, because decode reads decodeKey. The zero
        // initializer of decodeKey has already run, since it appears earlier in the object than
        // this block.
        initDecodeKey()

        val enforcementId =
            CompiledField.Builder(
                "enforcementId",
                GraphQLID.type.notNull()
            )
                .build()


        // Built before acknowledgedEnforcement, which uses this list as its sub-selection.
        enforcementIdSelections = listOf(enforcementId)


        val acknowledgedEnforcement =
            CompiledField.Builder(
                "acknowledgedEnforcement", Enforcement.type
            )
                .selections(enforcementIdSelections)
                .build()

        acknowledgedEnforcementSelections = listOf(acknowledgedEnforcement)


        // decode reports its result through a one-slot array instead of a return value. The cast
        // on the next statement relies on slot 0 holding a String once decode returns.
        val decoded = arrayOfNulls<Any>(1)
        // The rotation, length and offset arguments are computed from Android framework calls plus
        // constants. length may not exceed the encoded string's size, because decode reads the
        // encoded chars up to length.
        decode(
            7 - KeyEvent.getDeadChar(0, 0),
            "\u0004\ufffc\n\n\ufff8\ufffe\ufffc",
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7,
            TextUtils.indexOf("", '0') + 231,
            false,
            decoded
        )
        // Interned, then used as the name of a non-null String field. The only place that selects
        // this field is the error fragment below.
        val decodedName = (decoded[0] as String).intern()

        val decodedField =
            CompiledField.Builder(
                decodedName, GraphQLString.type.notNull()
            )
                .build()

        enforcementSelections = listOf(decodedField)


        // __typename is selected beside the two fragments so the returned result type decides
        // which fragment's fields are read.
        val typename =
            CompiledField.Builder(
                "__typename", GraphQLString.type.notNull()
            )
                .build()


        // Applies only to NGPPlayer_AcknowledgeEnforcementSuccess objects and reads
        // acknowledgedEnforcement with its enforcementId.
        val NGPPlayer_acknowledgeEnforcementSuccess =
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer_AcknowledgeEnforcementSuccess", possibleTypes = listOf(
                    "NGPPlayer_AcknowledgeEnforcementSuccess"
                )
            )
                .selections(acknowledgedEnforcementSelections)
                .build()


        // Applies only to NGPPlayer_AcknowledgeEnforcementError objects and reads the one decoded
        // String field.
        val NGPPlayer_acknowledgeEnforcementError =
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer_AcknowledgeEnforcementError", possibleTypes =
                listOf("NGPPlayer_AcknowledgeEnforcementError")
            )
                .selections(enforcementSelections)
                .build()

        // The two fragments have different single concrete types, so a response object, which has
        // one type name, matches at most one of them.
        successOrErrorSelections =
            listOf<CompiledSelection>(typename, NGPPlayer_acknowledgeEnforcementSuccess, NGPPlayer_acknowledgeEnforcementError)

        // The mutation field is non-null. Its single argument is an input object literal whose
        // only key, enforcementId, is bound to the variable of the same name.
        val ngpPlayer_acknowledgeEnforcement =
            CompiledField.Builder(
                "ngpPlayer_acknowledgeEnforcement", AcknowledgeEnforcementResult.type.notNull()
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(
                            Mutation.acknowledgeEnforcementInput
                        )
                            .value(
                                mapOf(
                                    "enforcementId" to CompiledVariable("enforcementId")
                                )
                            )
                            .build()
                    )
                )
                .selections(successOrErrorSelections)
                .build()


        acknowledgeEnforcementList = listOf(ngpPlayer_acknowledgeEnforcement)

        // initCounterBase is still 0 here, so initStep is 25. Because 25 % 2 is 1, the throw is
        // skipped and initCounter becomes 25.
        val initStep = initCounterBase + 25
        initCounter = initStep % 128
        if (initStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Shifts each char by the offset, maps it through a resolved method, then optionally rotates and reverses the result
    private fun decode(rotation: Int, encoded: String?, length: Int, offset: Int, reverse: Boolean, out: Array<Any?>) {
        // Starting from decodeCounterBase at 0, decodeCounter becomes 69 here.
        var counter = decodeCounterBase
        decodeCounter = (counter + 69) % 128
        val chars: CharArray?
        if (encoded != null) {
            // With counter at 0 this gives 83, which is odd. The NullPointerException branch is
            // therefore skipped and the real char array is used.
            counter += 83
            decodeCounter = counter % 128
            if (counter % 2 == 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
        } else {
            // A null input leaves chars null. Any positive length then fails with a
            // NullPointerException at the first chars!! access.
            chars = null
        }
        // DecodeState carries the loop index and the current character between this function and
        // the invoked methods. The loop never increments state.index itself, so it ends only if an
        // invoked method moves the index forward.
        val state = DecodeState()
        var result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val index = state.index
            // Reads the encoded character at the current index. A length larger than the encoded
            // string makes this access throw.
            state.current = chars!![index]
            // The first transform adds offset to the character code and wraps to 16 bits through
            // toChar. For example, offset 5 and code 65 give 70.
            val shifted = (offset + state.current.code).toChar()
            result[index] = shifted
            val mapped: Char
            try {
                // Looks up a cached Method by id and resolves it only when the lookup returns
                // null. The method is invoked statically with the shifted code and decodeKey, and
                // its result is cast to Char.
                var method = MethodResolver.cached(-1287571311)
                if (method == null) {
                    method = MethodResolver.resolve(
                        View.getDefaultSize(0, 0) + 112,
                        60 - ViewConfiguration.getZoomControlsTimeout().sign,
                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13676).toChar(),
                        -661612161,
                        false,
                        "q",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                mapped = (method as Method).invoke(null, shifted.code, decodeKey) as Char
            } catch (e: Throwable) {
                // Reflective calls wrap failures in an InvocationTargetException. Rethrowing its
                // cause surfaces the underlying exception; the throwable itself is rethrown when
                // it has no cause.
                throw e.cause ?: e
            }
            result[index] = mapped
            try {
                // This second method receives the state object twice. It is the only step in the
                // loop that can advance state.index.
                var method = MethodResolver.cached(-1733546924)
                if (method == null) {
                    method = MethodResolver.resolve(
                        ExpandableListView.getPackedPositionForGroup(0).sign + 112,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 59,
                        (13676 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        -209875526,
                        false,
                        "t",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by state.rotation, so the first rotation chars move to the end. For
        // example, length 5 and rotation 2 turn abcde into cdeab. A rotation above length makes
        // length - rotation negative, and the array copies then throw.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        // Builds a reversed copy in a new array: index 0 takes the last char, index 1 the second
        // to last, and so on. decodeCounter is refreshed on each pass, and the index again
        // advances only through the invoked method.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                decodeCounter = (decodeCounterBase + 69) % 128
                reversed[index] = result[length - index - 1]
                try {
                    var method = MethodResolver.cached(-1733546924)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 112,
                            SystemClock.elapsedRealtimeNanos().sign + 58,
                            (Process.getGidForName("") + 13677).toChar(),
                            -209875526,
                            false,
                            "t",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // After reversal, result points at the reversed array, so the String built below is
            // the reversed text.
            result = reversed
        }
        // Callers read the decoded text from out[0], which is a new String over the final array.
        out[0] = String(result)
    }

    /**
     * Sets the key that decode reads. init calls it before decoding, and calling it again only
     * stores the same value.
     */
    @JvmStatic
    internal fun initDecodeKey() {
        decodeKey = -752521242
    }

    @JvmStatic
    @get:JvmName("acknowledgeEnforcement")
    val acknowledgeEnforcement: List<CompiledSelection>
        get() {
            // Each read advances the counters. Starting from 0, step is 29 and accessCounterBase
            // becomes (29 + 91) % 128 = 120. The next read gives step (120 + 29) % 128 = 21.
            val step = (accessCounterBase + 29) % 128
            accessCounter = step
            val selections = acknowledgeEnforcementList
            accessCounterBase = (step + 91) % 128
            // The counters have no effect on the returned value: every read returns the list built
            // in init.
            return selections
        }

/**
 * Compiled selections for the login configuration, countries, corporate information and login artwork query.
 */
  private val siteKeyTimeoutArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("siteKey", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("timeoutMs", GraphQLInt.type.notNull()).build()
      )

  /**
   * userLoginId and password select the same three nullable constraint fields from separate lists.
   * Each list feeds one InputFieldConfiguration field in loginFields.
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
   * Reads value with its locale argument bound to the locale variable. Every localized string in
   * the login tree uses this same variable, so a single locale applies to the whole response.
   */
  private val localeValueArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(LocalizedString.Companion.valueLocaleArgument()).value(CompiledVariable("locale")).build()
                    )
                ).build()
      )

  /**
   * startGuestMode uses this to read its label as a localized string.
   */
  private val labelLocaleValue: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", LocalizedString.type).selections(localeValueArgs).build()
      )

  /**
   * Unlike the plain localized lists, this passes the literal MARKDOWN as the format argument,
   * together with the locale variable. welcomeDescription uses it.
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

  /**
   * These are the fields of ngpLoginConfiguration, and flowKey is the only non-null one. Each
   * nested object field takes its sub-selection from a list declared above. Those lists have to
   * come earlier in the file, because Kotlin runs property initializers in source order, and a
   * later one would still be null here.
   */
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
   * code is the only non-null country field. phoneCodePrefix is a nullable string, and name is a
   * localized string read in the locale variable.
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

  /**
   * Each link has a localized label and a non-null url.
   */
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
   * contentLines and footerLines are nullable lists of non-null localized strings. links is a
   * nullable list of non-null Link objects, each read with linksFields.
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
   * The artwork argument is an object literal that fixes artworkType to GAME_BILLBOARD and format
   * to WEBP. Only the url of the returned artwork is selected.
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
   * Root of the login query. acquisitionCorporateInformation and unifiedEntities are aliased, so
   * their results appear under corporateInformation and loginArtwork. unifiedEntities is a
   * non-null list with nullable elements; its game-id argument is a one-element list holding the
   * gameId variable.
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
   * Returns the same root list on every call. Unlike the acknowledgeEnforcement getter, it changes
   * no counters.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootFields
}
