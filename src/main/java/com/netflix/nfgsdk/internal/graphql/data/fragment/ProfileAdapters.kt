/*
 * Converts profile JSON into PlayerProfile and back through nested adapters. ProfileAdapter hands
 * publicIdentity to HandleAdapter, which hands handle to FullHandleAdapter, and it hands
 * profileIcon to TypedMetricAdapter. TypedMetricAdapter reads __typename first, then rewinds the
 * buffered reader and reads the same object again with UrlAdapter or DecodedFieldAdapter,
 * depending on which type name matches. DecodedFieldAdapter builds its field name at run time
 * through decodeString, whose per-round step is a Method obtained from MethodCache and invoked by
 * reflection. Its key characters and counters are object-level fields shared by every call, and
 * initKeys must run before any decoding.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.decoder.state.DecodeCursor
import com.netflix.mediaclient.reflect.MethodCache
import java.lang.reflect.Method

object ProfileAdapters {
    object ProfileAdapter : Adapter<PlayerProfile> {
        /**
         * Positions map to the when branches below: 0 fills __typename, 1 fills publicIdentity and
         * 2 fills profileIcon. toJson writes the same three names in the same order.
         */
        private val RESPONSE_NAMES = listOf("", "publicIdentity", "profileIcon")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlayerProfile {
            var __typename: String? = null
            var publicIdentity: PlayerProfile.PublicIdentity? = null
            // profileIcon is read through obj(true), the buffered form of the object adapter.
            // Buffering is what lets TypedMetricAdapter rewind and read the icon object more than
            // once, and nullable() turns a JSON null into a null icon.
            var profileIcon: PlayerProfile.ProfileIcon? = null

            // Fields may arrive in any order. A repeated key overwrites the earlier value, and the
            // first unmatched name ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    1 -> publicIdentity = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as PlayerProfile.PublicIdentity?
                    2 -> profileIcon = TypedMetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as PlayerProfile.ProfileIcon?
                    else -> break
                }
            }

            // Only __typename is required, so a profile without publicIdentity or profileIcon
            // still builds with those left null.
            return PlayerProfile(
                __typename = __typename
                    ?: missingField(reader, ""),
                publicIdentity = publicIdentity,
                profileIcon = profileIcon
            )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerProfile
        ) {
            writer.name("")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("publicIdentity")
            HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)

            writer.name("profileIcon")
            // The wrapping matches fromJson, so a null icon is written as JSON null rather than
            // skipped.
            TypedMetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileIcon)
        }
    }

    /**
     * Builds a profile icon from the shared __typename plus at most one type-specific part, chosen
     * by that name.
     */
    object TypedMetricAdapter : Adapter<PlayerProfile.ProfileIcon> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) : PlayerProfile.ProfileIcon {
            var __typename: Any? = null
            // This first pass breaks at any name other than __typename, so the type name must come
            // before other fields for this pass to see it.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            val __typename_result = __typename
            // check throws IllegalStateException with this message when no string __typename was
            // read.
            check(__typename_result is String){
                "__typename was not found"
            }


            var url: PlayerProfile.OnProfileIcon? = null
            // The condition is true when __typename_result is the listed name. In that case the
            // object is read again by UrlAdapter and node stays null.
            if (possibleTypes("NGPPlayer_ProfileIcon").evaluate(customScalarAdapters.falseVariables,
                __typename_result,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        )
            {
                // rewind returns the buffered reader to the start of this object, so the typed
                // adapter sees every field, including those the first pass never reached.
                reader.rewind()
                url = UrlAdapter.fromJson(reader, customScalarAdapters)
            }
            var node: PlayerProfile.OnProfileIconUnavailableError? = null
            // The two listed names differ, so at most one of url and node is filled. An unlisted
            // __typename leaves both null.
            if (possibleTypes("NGPPlayer_ProfileIconUnavailableError").evaluate(customScalarAdapters.falseVariables,
                __typename_result,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
            )
            {
                reader.rewind()
                // readValue is called directly, so fromJson's counter bookkeeping does not run on
                // this path.
                node = DecodedFieldAdapter.readValue(reader, customScalarAdapters);

            }


            return PlayerProfile.ProfileIcon(__typename_result, url, node)
        }

        /**
         * Typed fields are written inline in the same object after __typename, with no name of
         * their own, matching how fromJson reads them from that object. An icon with both parts
         * null writes only __typename.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerProfile.ProfileIcon
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.url != null) {
                UrlAdapter.toJson(writer, customScalarAdapters, value.url)
            }

            if (value.node != null) {
                DecodedFieldAdapter.writeValue(writer, customScalarAdapters, value.node)
            }

        }

    }


    /**
     * handle is optional, so an object without it yields PublicIdentity(handle = null).
     */
    object HandleAdapter : Adapter<PlayerProfile.PublicIdentity> {
        private val RESPONSE_NAMES = listOf("handle")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlayerProfile.PublicIdentity {
            var handle: PlayerProfile.Handle? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() returns null for an explicit JSON null instead of passing it to
                    // FullHandleAdapter.
                    0 -> handle = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as PlayerProfile.Handle?
                    else -> break
                }
            }

            return PlayerProfile.PublicIdentity(handle = handle)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerProfile.PublicIdentity
        ) {
            writer.name("handle")
            FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    /**
     * NullableStringAdapter makes both a missing key and JSON null give a Handle whose fullHandle
     * is null. The cast only narrows the Any? local.
     */
    object FullHandleAdapter : Adapter<PlayerProfile.Handle> {
        private val RESPONSE_NAMES = listOf("fullHandle")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlayerProfile.Handle {
            var fullHandle: Any? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerProfile.Handle(
                fullHandle = fullHandle as String?
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerProfile.Handle
        ) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }

    }

    /**
     * url is read untyped through AnyAdapter. If it is absent or JSON null, the local stays null
     * and missingField throws.
     */
    object UrlAdapter : Adapter<PlayerProfile.OnProfileIcon> {
        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlayerProfile.OnProfileIcon {
            var url: Any? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

            return PlayerProfile.OnProfileIcon(
                url = url
                    ?: missingField(reader, "url")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerProfile.OnProfileIcon
        ) {
            writer.name("url")
            AnyAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads and writes the single id field of the unavailable-icon variant. The field name comes
     * from decodeString: once in init for RESPONSE_NAMES, and again on every writeValue call and
     * every read that finds no id.
     */
    object DecodedFieldAdapter : Adapter<PlayerProfile.OnProfileIconUnavailableError> {
        // Counters used by the string decoder's control flow
        private var decodeCounterA = 0
        private var decodeCounterB = 1

        // Decoder key characters, assigned by initKeys()
        private var keyChar1 = '\u0000'
        private var keyChar2 = '\u0000'
        private var keyChar3 = '\u0000'
        private var keyChar4 = '\u0000'

        // Counters used by the adapter's control flow
        private var adapterCounterA = 0
        private var adapterCounterB = 0
        private var initCounterA = 0
        private var initCounterB = 0

        /**
         * Filled in init with exactly one decoded name, so selectName in readValue can match only
         * index 0.
         */
        private val RESPONSE_NAMES: List<String>

        /**
         * initKeys must run before decodeString, because every round mixes the key characters into
         * the transform. Swapping the two calls would decode with the fields' initial values.
         */
        init {
            initCounterB = 1
            adapterCounterB = 1
            initKeys()
            val pointLength = PointF.length(0.0f, 0.0f)
            // PointF.length(0f, 0f) is 0, so the sign term is 0 and nameLength is 0 + 7 = 7.
            val nameLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 7
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", nameLength, decoded)
            RESPONSE_NAMES = listOf((decoded[0] as String).intern())
            val next = initCounterA + 41
            initCounterB = next % 128
            if (next % 2 == 0) {
                val unused = 45 / 0
            }
        }

        // Decodes an encoded string constant of the given length into result[0]
        private fun decodeString(encoded: String?, length: Int, result: Array<Any?>) {
            val next = decodeCounterA + 75
            decodeCounterB = next % 128
            val chars: CharArray?
            if (next % 2 == 0) {
                val unused = 94 / 0
                chars = encoded?.toCharArray()
            } else {
                chars = encoded?.toCharArray()
            }
            // `!!` throws NullPointerException when encoded is null.
            val source = chars!!
            val cursor = DecodeCursor()
            // decoded has the same size as source and is filled two chars per outer iteration.
            // length therefore must not exceed source.size for the final String call.
            val decoded = CharArray(source.size)
            // position is assigned only here in this method. The outer loop can end only when the
            // reflective call that takes cursor moves it to or past source.size.
            cursor.position = 0
            val pair = CharArray(2)
            while (true) {
                var index = cursor.position
                if (index >= source.size) {
                    break
                }
                val step = decodeCounterB + 21
                decodeCounterA = step % 128
                val parity = step % 2
                // key restarts at 58224 for every pair and drops by 40503 per round: 58224, 17721,
                // -22782, and so on for 16 rounds.
                var key = 58224
                var round: Int
                if (parity != 0) {
                    pair[1] = source[index]
                    pair[1] = source[index / 0]
                    round = 1
                } else {
                    // This branch reads the chars at index and index + 1, so each pair needs two
                    // remaining chars. A source of odd length would read past the end on its last
                    // pair.
                    pair[0] = source[index]
                    index++
                    pair[1] = source[index]
                    round = 0
                }
                // Each of the 16 rounds updates pair[1] from pair[0], then updates pair[0] from
                // the new pair[1], so by the end each half depends on the other.
                while (round < 16) {
                    decodeCounterB = (decodeCounterA + 71) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // mixed combines left with the round key and with a 16-bit value taken from
                    // keyChar1 XOR the Long constant, truncated by toInt and toChar.
                    val mixed = (left.code + key) xor
                        ((left.code shl 4) + (keyChar1.code.toLong() xor 0x2d19cdd571861332L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val firstArg = keyChar2
                    // The step is called with a null receiver, so it runs as a static method with
                    // args in the order right, mixed, shifted, key char, and its result is cast to
                    // Char.
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstArg.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // If lookup by id returns null, resolve is called with the computed
                        // arguments and a parameter list of four ints.
                        var method: Any? = MethodCache.lookup(-1394576858)
                        if (method == null) {
                            val lengthOfPoint = PointF.length(0.0f, 0.0f)
                            // PointF.length(0f, 0f) is 0, so first evaluates to 112.
                            val first = 112 - (if (lengthOfPoint > 0.0f) 1 else if (lengthOfPoint == 0.0f) 0 else -1)
                            val second = ExpandableListView.getPackedPositionChild(0L) + 60
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val third = (13677 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                            val intType = Int::class.javaPrimitiveType
                            val parameterTypes = arrayOf<Class<*>?>(intType, intType, intType, intType)
                            method = MethodCache.resolve(first, second, third, -953035832, false, "", parameterTypes)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method. Rethrowing the
                        // cause gives callers the original exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val left2 = pair[0]
                    // Same step with the roles swapped: the new right half, keyChar3 and keyChar4
                    // produce the new left half.
                    val mixed2 = (newRight.code + key) xor
                        ((newRight.code shl 4) + (keyChar3.code.toLong() xor 0x2d19cdd571861332L).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val secondArg = keyChar4
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondArg.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = left2.code
                        // The same id is looked up as in the first half-round, so both halves call
                        // the Method stored under it.
                        var method: Any? = MethodCache.lookup(-1394576858)
                        if (method == null) {
                            val first = 112 - KeyEvent.getDeadChar(0, 0)
                            val second = (Process.myPid() shr 22) + 59
                            val third = (13676 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            val intType = Int::class.javaPrimitiveType
                            val parameterTypes = arrayOf<Class<*>?>(intType, intType, intType, intType)
                            method = MethodCache.resolve(first, second, third, -953035832, false, "", parameterTypes)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    key -= 40503
                    round++
                }
                val position = cursor.position
                // The transformed pair is stored at the position it was read from, which keeps
                // decoded aligned with source.
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    // After each pair, a second Method, under another id and taking two Objects,
                    // is invoked with cursor as both arguments.
                    var method: Any? = MethodCache.lookup(1290480206)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112,
                            59 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (View.getDefaultSize(0, 0) + 13676).toChar(),
                            658148256,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result. For example, init passes 7 and gets a
            // seven-character name back through result[0].
            result[0] = String(decoded, 0, length)
        }

        /**
         * Sets the four key characters that decodeString reads. init calls this before its first
         * decode.
         */
        internal fun initKeys() {
            keyChar3 = '\u43ce'
            keyChar4 = '\ua3e6'
            keyChar1 = '\u6db0'
            keyChar2 = '\u01f6'
        }

        /**
         * Decodes the field name again on every call, with length 7 because
         * getPackedPositionGroup(0L) is 0, then writes id under it.
         */
        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerProfile.OnProfileIconUnavailableError
        ) {
            adapterCounterA = (adapterCounterB + 9) % 128
            val nameLength = 7 - ExpandableListView.getPackedPositionGroup(0L)
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", nameLength, decoded)
            writer.name((decoded[0] as String).intern())
            // id goes through the non-null StringAdapter, matching readValue, which will not build
            // the value without an id.
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            adapterCounterA = (adapterCounterB + 31) % 128
        }

        /**
         * Parsing is done by readValue, and the shared counters are updated mod 128 around the
         * call.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlayerProfile.OnProfileIconUnavailableError {
            val next = adapterCounterB + 5
            adapterCounterA = next % 128
            if (next % 2 != 0) {
                readValue(reader, customScalarAdapters)
                throw NullPointerException()
            }
            val value = readValue(reader, customScalarAdapters)
            adapterCounterB = (adapterCounterA + 105) % 128
            return value
        }

        /**
         * Reads fields while they match the one decoded name, keeping the last id if the key
         * repeats. The first non-matching name ends the loop.
         */
        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlayerProfile.OnProfileIconUnavailableError {
            var id: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
            }
            // A present id returns at once. Only when id is absent or null is the name decoded
            // again, so that missingField, which throws, can report it.
            if (id != null) {
                return PlayerProfile.OnProfileIconUnavailableError(id = id)
            }
            val nameLength = TextUtils.indexOf("", "", 0) + 7
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", nameLength, decoded)
            missingField(reader, (decoded[0] as String).intern())
        }

        /**
         * Adapter entry point that delegates to writeValue, the same method TypedMetricAdapter
         * calls directly.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerProfile.OnProfileIconUnavailableError
        ) {
            val next = adapterCounterA + 51
            adapterCounterB = next % 128
            val parity = next % 2
            writeValue(writer, customScalarAdapters, value)
            if (parity == 0) {
                val unused = 63 / 0
            }
        }
    }
}
