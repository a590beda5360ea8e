/*
 * Converts the response of the NgpLogin GraphQL operation between Apollo JSON readers and writers
 * and the NgpLoginOperation model classes. ResponseDataAdapter reads the nullable ngpLogin object
 * through NgpLoginAdapter. NgpLoginAdapter first collects __typename; then, for each of
 * LoginSuccess, LoginFailure and NGPSignupRequired that the type name matches, it rewinds the
 * reader and parses the same object again with that branch's adapter. AccountAdapter and
 * FlowStateAdapter also read __typename, rewind, and hand the whole object to a fragment adapter,
 * so the objects they read are wrapped with obj(true), which buffers them so a rewind can replay
 * them. OnLoginFailureAdapter differs from the rest: its middle field name is produced at runtime
 * by decode, and it keeps mutable counters on the singleton that all callers share.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.cipher.state.CipherState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginFailureCauseAdapter
import java.lang.reflect.Method
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Holds no state of its own; the nested adapters refer to each other by name, so starting from
 * ResponseDataAdapter the chain through NgpLoginAdapter reaches every other adapter declared here.
 */
object InterfaceProxyHelper {

    /**
     * The account object contributes only __typename directly; every other account field is read
     * and written by AccountFragmentAdapter.Impl over the very same JSON object.
     */
    object AccountAdapter : Adapter<NgpLoginOperation.Account> {
        /**
         * selectName returns the position of the matched key in this list, so 0 means __typename
         * and any other result ends the read loop.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.Account,
        ) {
            // The surrounding obj wrapper opens and closes the object, so __typename and the
            // fragment's fields all land side by side in one JSON object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AccountFragmentAdapter.Impl.toJson(writer, customScalarAdapters, value.accountFragment)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.Account {
            var typename: String? = null
            // If __typename appears more than once, each match overwrites typename, so the last
            // value wins.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // After the loop the reader has already passed __typename. Rewinding lets the fragment
            // adapter see the whole object from its start. This works only because
            // OnLoginSuccessAdapter reads accounts through AccountAdapter.obj(true).
            reader.rewind()
            val accountFragment = AccountFragmentAdapter.Impl.fromJson(reader, customScalarAdapters)
            // __typename is required; when the loop never matched it, missingField raises an error
            // naming the field instead of building an Account.
            return NgpLoginOperation.Account(typename ?: missingField(reader, "__typename"), accountFragment)
        }
    }

    /**
     * Top-level adapter for the operation's data object; its only field is the nullable ngpLogin
     * result.
     */
    object ResponseDataAdapter : Adapter<NgpLoginOperation.ResponseData> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpLogin")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.ResponseData,
        ) {
            writer.name("ngpLogin")
            // nullable() writes a JSON null when ngpLogin is null. obj(true) makes
            // NgpLoginAdapter's fields go into their own nested object and buffers that object
            // when reading, so NgpLoginAdapter can rewind it.
            NgpLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.ResponseData {
            var ngpLogin: NgpLoginOperation.NgpLogin? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // A repeated ngpLogin key is parsed again and replaces the earlier value.
                ngpLogin = NgpLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }
            // A missing ngpLogin key is not an error here; it yields the same null as an explicit
            // JSON null.
            return NgpLoginOperation.ResponseData(ngpLogin)
        }
    }

    /**
     * Follows the same pattern as AccountAdapter, but delegates to SignupFlowStateAdapter.Impl,
     * which shares the object with __typename.
     */
    object FlowStateAdapter : Adapter<NgpLoginOperation.FlowState> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.FlowState {
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The rewind relies on OnNGPSignupRequiredAdapter reading flow states through
            // FlowStateAdapter.obj(true); without the buffering the fragment adapter could not
            // re-read the fields before the reader's position.
            reader.rewind()
            val signupFlowState: SignupFlowState = SignupFlowStateAdapter.Impl.fromJson(reader, customScalarAdapters)
            // __typename is required, as in AccountAdapter, while the fragment part comes straight
            // from SignupFlowStateAdapter.Impl.
            return NgpLoginOperation.FlowState(typename ?: missingField(reader, "__typename"), signupFlowState)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.FlowState,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SignupFlowStateAdapter.Impl.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }

    /**
     * Single-field object whose string may be null; a missing "value" key and an explicit null
     * both produce FailureValue(null).
     */
    object FailureValueAdapter : Adapter<NgpLoginOperation.FailureValue> {
        private val RESPONSE_NAMES: List<String> = listOf("value")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.FailureValue,
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.FailureValue {
            var value: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return NgpLoginOperation.FailureValue(value)
        }
    }

    /**
     * Parses an object whose concrete shape is known only from __typename. Each branch field of
     * NgpLogin is filled only when its type condition matches, and stays null otherwise.
     */
    object NgpLoginAdapter : Adapter<NgpLoginOperation.NgpLogin> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.NgpLogin,
        ) {
            // Writes __typename and then the fields of every non-null branch into the same object.
            // If more than one branch were set, their fields would be merged into one object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onLoginSuccess?.let {
                OnLoginSuccessAdapter.toJson(writer, customScalarAdapters, it)
            }
            value.onLoginFailure?.let {
                // Calls write directly rather than the toJson entry point, so this path skips the
                // counter updates done in OnLoginFailureAdapter.toJson.
                OnLoginFailureAdapter.write(writer, customScalarAdapters, it)
            }
            value.onNGPSignupRequired?.let {
                OnNGPSignupRequiredAdapter.toJson(writer, customScalarAdapters, it)
            }
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.NgpLogin {
            var onNGPSignupRequired: NgpLoginOperation.OnNGPSignupRequired? = null
            var typename: String? = null
            // The loop consumes fields up to where selectName stops, so every branch below must
            // rewind before reading.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Without a type name no branch can be chosen, so a missing __typename fails here with
            // IllegalStateException rather than through missingField.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // possibleTypes(...).evaluate is true when typename is in the listed set, subject to
            // the adapters' false variables and deferred fragment ids. For example, a typename of
            // "LoginFailure" leaves onLoginSuccess and onNGPSignupRequired null and fills only
            // onLoginFailure.
            val onLoginSuccess = if (possibleTypes("LoginSuccess").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Each branch needs its own rewind because the earlier __typename loop, or an
                // earlier branch, has left the reader past the object's fields.
                reader.rewind()
                OnLoginSuccessAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val onLoginFailure = if (possibleTypes("LoginFailure").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // Calls read directly, bypassing OnLoginFailureAdapter.fromJson and its counter
                // updates.
                OnLoginFailureAdapter.read(reader, customScalarAdapters)
            } else {
                null
            }
            // Unlike the two branches above, this result is stored in the var declared at the top,
            // which remains null when NGPSignupRequired does not match.
            if (possibleTypes("NGPSignupRequired").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                onNGPSignupRequired = OnNGPSignupRequiredAdapter.fromJson(reader, customScalarAdapters)
            }
            // typename is non-null here because of the check above, so the constructor receives a
            // String rather than a String?.
            return NgpLoginOperation.NgpLogin(typename, onLoginSuccess, onLoginFailure, onNGPSignupRequired)
        }
    }

    /**
     * Reads and writes a login failure with a required cause, an optional nested FailureValue and
     * a required __typename. Because the adapter is a singleton, every var below is shared by all
     * callers.
     */
    object OnLoginFailureAdapter : Adapter<NgpLoginOperation.OnLoginFailure> {
        // Counters that feed the branch conditions below.
        private var decodeState = 0
        /**
         * decodeSeed and decodeState feed each other inside decode; the parity of their sums picks
         * which branch each step takes.
         */
        private var decodeSeed = 1
        /**
         * writeState and bridgeState are updated by write, fromJson and toJson, each from the
         * other.
         */
        private var writeState = 0
        /**
         * decodeKey is passed as the third argument of the per-character call in decode; it is set
         * only by initDecoder.
         */
        private var decodeKey = 0L
        private var initSeed = 1
        /**
         * encodedChars is lateinit and assigned only in initDecoder, so decode reading it before
         * initDecoder has run would throw UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        private var bridgeState = 1
        /**
         * Assigned once in init. Its order must match read: index 0 is cause, index 1 is the
         * decoded name, and index 2 is __typename.
         */
        private val RESPONSE_NAMES: List<String>
        private var initState = 0

        /**
         * Runs once, on first use of the object. initDecoder must come first because decode reads
         * encodedChars and decodeKey.
         */
        init {
            initDecoder()
            val seed = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val offset = ViewConfiguration.getKeyRepeatTimeout() shr 16
            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 7
            // decode returns nothing and places its result in slot 0 of this one-element array.
            val decoded = arrayOfNulls<Any>(1)
            decode(seed, offset, length, decoded)
            // intern() makes the decoded name the canonical String instance before it becomes
            // index 1 of the response names.
            RESPONSE_NAMES = listOf("cause", (decoded[0] as String).intern(), "__typename")
            val step = initSeed + 79
            initState = step % 128
            if (step % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO")
                val trap = 76 / 0
            }
        }

        /**
         * Loops until selectName returns something other than 0, 1 or 2, which marks the end of
         * the object. Only then does it build the result, raising missingField if cause or
         * __typename was never seen.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.OnLoginFailure {
            var cause: LoginFailureCause? = null
            var failureValue: NgpLoginOperation.FailureValue? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cause = LoginFailureCauseAdapter.fromJson(reader, customScalarAdapters)
                    // Uses obj() without buffering, because FailureValueAdapter never rewinds the
                    // reader.
                    1 -> failureValue = FailureValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return NgpLoginOperation.OnLoginFailure(
                        cause ?: missingField(reader, "cause"),
                        failureValue,
                        typename ?: missingField(reader, "__typename"),
                    )
                }
            }
        }

        /**
         * Writes the three fields in the same order as RESPONSE_NAMES. The second name is decoded
         * again on every call rather than taken from RESPONSE_NAMES.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.OnLoginFailure,
        ) {
            writeState = (bridgeState + 73) % 128
            writer.name("cause")
            LoginFailureCauseAdapter.toJson(writer, customScalarAdapters, value.cause)
            // These platform calls supply decode's arguments. For a mirror-less '0', a key-code
            // maximum below 65536 and the packed position 0L, they evaluate to a seed of 0, an
            // offset of 0 and a length of 7.
            val seed = AndroidCharacter.getMirror('0') - 48
            val offset = KeyEvent.getMaxKeyCode() shr 16
            val length = ExpandableListView.getPackedPositionType(0L) + 7
            val decoded = arrayOfNulls<Any>(1)
            decode(seed, offset, length, decoded)
            writer.name((decoded[0] as String).intern())
            // The failure value is written as JSON null when absent, matching read, which accepts
            // it missing or null.
            FailureValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.failureValue)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val step = bridgeState + 109
            writeState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes a field name from encodedChars with reflectively resolved helpers; the result goes to out[0].
        @JvmStatic
        private fun decode(seed: Char, offset: Int, length: Int, out: Array<Any?>) {
            // CipherState carries the loop position in index. The shown code only ever resets
            // index to 0, so each pass depends on the method invoked with (state, state) to move
            // it forward.
            val state = CipherState()
            // Holds one long per output character, filled during the first phase and turned into
            // chars in the second.
            val decoded = LongArray(length)
            state.index = 0
            // Records the Throwable from whichever reflective call fails; after the outer loop
            // ends it is rethrown.
            lateinit var failure: Throwable
            outer@ while (true) {
                val index = state.index
                // Once the first phase has covered all length positions, the second phase resets
                // the index and turns the collected longs into characters.
                if (index >= length) {
                    val chars = CharArray(length)
                    state.index = 0
                    decodeSeed = (decodeState + 37) % 128
                    while (true) {
                        val charIndex = state.index
                        if (charIndex >= length) {
                            // This is the only normal exit; the string always has exactly length
                            // characters.
                            out[0] = String(chars)
                            return
                        }
                        val step = decodeState + 67
                        decodeSeed = step % 128
                        if (step % 2 == 0) {
                            chars[charIndex] = decoded[charIndex].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cached = MethodCache.lookup(-1309900202)
                                ((cached ?: MethodCache.resolve(
                                    112 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 59,
                                    (Color.argb(0, 0, 0, 0) + 13676).toChar(),
                                    -633527368,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )) as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@outer
                            }
                            throw NullPointerException()
                        }
                        // toInt().toChar() keeps the low 16 bits; for example 0x10041 becomes
                        // 65601 as an Int and then the char 0x0041.
                        chars[charIndex] = decoded[charIndex].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            // MethodCache.lookup is tried first, and resolve runs only when it
                            // returns null. The resolve arguments are computed from platform calls
                            // at that moment.
                            var method = MethodCache.lookup(-1309900202)
                            if (method == null) {
                                val first = KeyEvent.normalizeMetaState(0) + 112
                                val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 59
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = MethodCache.resolve(
                                    first,
                                    second,
                                    (13677 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                    -633527368,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@outer
                        }
                    }
                }
                // The parity of decodeSeed + 11 picks how the source index is formed. With offset
                // 0 and index 3, offset ushr index gives 0, while offset + index in the else
                // branch gives 3.
                val step = decodeSeed + 11
                decodeState = step % 128
                if (step % 2 != 0) {
                    val encoded = encodedChars[offset ushr index]
                    val charValue = try {
                        // The character's code is passed boxed as an Int, and the call's result
                        // must be a Long or the cast throws.
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.lookup(-1544764718)
                        if (method == null) {
                            method = MethodCache.resolve(
                                KeyEvent.normalizeMetaState(0) + 112,
                                59 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (KeyEvent.getDeadChar(0, 0) + 13676).toChar(),
                                -935500996,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        // There is no inner loop here, so this break leaves the outer loop and
                        // goes straight to rethrowing.
                        break
                    }
                    val position = index.toLong()
                    val key = decodeKey
                    val decodedValue = try {
                        // The slots follow the resolved parameter types (long, long, long, int):
                        // the converted char value, its position, decodeKey and the seed's code.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = seed.code
                        args[2] = key
                        args[1] = position
                        args[0] = charValue
                        var method = MethodCache.lookup(-673663149)
                        if (method == null) {
                            val first = 112 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val second = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 59
                            val third = (TextUtils.indexOf("", "", 0, 0) + 13676).toChar()
                            val longType: Class<*> = java.lang.Long.TYPE
                            val types = arrayOf<Class<*>>(longType, longType, longType, Integer.TYPE)
                            method = MethodCache.resolve(first, second, third, -1140255043, false, "", types)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    // The position is recorded before the state-advancing call, so a failure in
                    // that call still leaves this slot filled.
                    decoded[index] = decodedValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(-1309900202)
                        if (method == null) {
                            val first = 111 - TextUtils.indexOf("", '0', 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.resolve(
                                first,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 58,
                                (13676 - KeyEvent.normalizeMetaState(0)).toChar(),
                                -633527368,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                        // Advancing succeeded, so the outer loop re-reads state.index and either
                        // handles the next position or enters the second phase.
                        continue@outer
                    } catch (e: Throwable) {
                        // Control falls through to the break after the if/else, which ends the
                        // loop and rethrows.
                        failure = e
                    }
                } else {
                    // Same steps as the branch above, but the source character comes from offset +
                    // index.
                    val encoded = encodedChars[offset + index]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.lookup(-1544764718)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodCache.resolve(
                                113 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                Color.rgb(0, 0, 0) + 16777275,
                                (13676 - Color.argb(0, 0, 0, 0)).toChar(),
                                -935500996,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    val position = index.toLong()
                    val key = decodeKey
                    val decodedValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = seed.code
                        args[2] = key
                        args[1] = position
                        args[0] = charValue
                        var method = MethodCache.lookup(-673663149)
                        if (method == null) {
                            val first = 112 - View.getDefaultSize(0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val second = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 58
                            val third = (ImageFormat.getBitsPerPixel(0) + 13677).toChar()
                            val longType: Class<*> = java.lang.Long.TYPE
                            val types = arrayOf<Class<*>>(longType, longType, longType, Integer.TYPE)
                            method = MethodCache.resolve(first, second, third, -1140255043, false, "", types)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    decoded[index] = decodedValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(-1309900202)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodCache.resolve(
                                112 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 59,
                                (TextUtils.getOffsetAfter("", 0) + 13676).toChar(),
                                -633527368,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                        continue@outer
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Reached only when a state-advancing call has thrown.
                break
            }
            // When Method.invoke fails, the invoked method's own exception arrives wrapped as the
            // cause; rethrowing the cause exposes it, and any other Throwable is thrown as it is.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        @JvmStatic
        internal fun initDecoder() {
            encodedChars = charArrayOf()
            decodeKey = -2077032429048873410L
        }

        /**
         * The Adapter entry point wraps read with counter updates; NgpLoginAdapter calls read
         * directly instead.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.OnLoginFailure {
            writeState = (bridgeState + 95) % 128
            val value = read(reader, customScalarAdapters)
            val step = bridgeState + 73
            writeState = step % 128
            if (step % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO")
                val trap = 57 / 0
            }
            return value
        }

        /**
         * The Adapter entry point wraps write with counter updates on the shared state.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.OnLoginFailure,
        ) {
            bridgeState = (writeState + 47) % 128
            write(writer, customScalarAdapters, value)
            val step = writeState + 123
            bridgeState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * The account is required, so a missing key raises missingField. AccountAdapter is wrapped
     * with obj(true) so that its rewind can replay the buffered object.
     */
    object OnLoginSuccessAdapter : Adapter<NgpLoginOperation.OnLoginSuccess> {
        private val RESPONSE_NAMES: List<String> = listOf("account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.OnLoginSuccess {
            var account: NgpLoginOperation.Account? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // A repeated account key is parsed again, and the later value replaces the earlier
                // one.
                account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            return NgpLoginOperation.OnLoginSuccess(account ?: missingField(reader, "account"))
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.OnLoginSuccess,
        ) {
            writer.name("account")
            AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    /**
     * The flowState may be absent or null, and both cases give OnNGPSignupRequired(null).
     */
    object OnNGPSignupRequiredAdapter : Adapter<NgpLoginOperation.OnNGPSignupRequired> {
        private val RESPONSE_NAMES: List<String> = listOf("flowState")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginOperation.OnNGPSignupRequired {
            var flowState: NgpLoginOperation.FlowState? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers the nested object, because FlowStateAdapter rewinds after
                // reading __typename; nullable() turns a JSON null into null before that adapter
                // runs.
                flowState = FlowStateAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }
            return NgpLoginOperation.OnNGPSignupRequired(flowState)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLoginOperation.OnNGPSignupRequired,
        ) {
            writer.name("flowState")
            // A null flowState is written as JSON null rather than being omitted.
            FlowStateAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.flowState)
        }
    }
}
