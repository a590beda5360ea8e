/*
 * Converts GraphQL alert and display objects between JSON and model types using Apollo Adapter
 * objects. Each read loops over reader.selectName with its own list of field names, stores the
 * value found at each index and stops at the first name that is not in the list. Each write emits
 * names and values in the same order that read expects. Adapters for types that carry a typed
 * fragment read __typename, rewind the buffered object and pass that same object to the fragment
 * adapter, so their callers wrap them with obj(true). AlertFieldsAdapter gets one of its field
 * names at runtime from decode, which needs initDecodeTables to have filled encodedChars first,
 * and every call into it also updates counter fields that all its calls share.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.decode.text.DecodeCursor
import com.netflix.mediaclient.reflect.MethodResolver
import java.lang.reflect.Method
import com.apollographql.apollo.api.list

/**
 * Groups the adapters as nested singleton objects, so each adapter instance and its field-name
 * list are shared by every caller.
 */
object FragmentAdapters {

    /**
     * Maps AlertFields.Title, whose JSON object holds __typename with the text fragment's fields
     * at the same level, so read and write both work on one flat object.
     */
    object TitleAdapter : Adapter<AlertFields.Title> {

        /**
         * Only __typename is selected here; every other field of the object is left for
         * TextFragmentAdapter to read after the rewind.
         */
        private val fieldNames = listOf("__typename")

        /**
         * fromJson and toJson only delegate to read and write, which AlertFieldsAdapter reaches
         * through obj(true).nullable(), so a JSON null title never gets here.
         */
        override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters) = read(reader, scalarAdapters)

        override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: AlertFields.Title) =
            write(writer, scalarAdapters, value)

        fun read(reader: JsonReader, scalarAdapters: CustomScalarAdapters): AlertFields.Title {
            var typename: String? = null
            // The loop ends at the first name outside fieldNames, where selectName returns
            // something other than 0; a repeated __typename overwrites the earlier value.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, scalarAdapters) as String?
                    else -> break
                }
            }
            // rewind goes back to the start of the same object so the fragment adapter sees all of
            // its fields; this needs the buffered reader that obj(true) in AlertFieldsAdapter
            // supplies.
            reader.rewind()
            val fragment = TextFragmentAdapters.TextFragmentAdapter.read(reader, scalarAdapters)
            // The check runs after the fragment is parsed, so an object without __typename is
            // still read through the fragment before missingField throws.
            if (typename == null) missingField(reader, "__typename")
            return AlertFields.Title(typename, fragment)
        }

        fun write(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, title: AlertFields.Title) {
            // __typename is written first, and the fragment then writes its own fields into the
            // same open object, mirroring read.
            writer.name("__typename")
            StringAdapter.toJson(writer, scalarAdapters, title.typename)
            TextFragmentAdapters.TextFragmentAdapter.write(writer, scalarAdapters, title.textFragment)
        }
    }

    /**
     * Same shape as TitleAdapter for AlertFields.Text: __typename is read, the object is rewound,
     * and TextFragmentAdapter parses the rest.
     */
    object TextAdapter : Adapter<AlertFields.Text> {

        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters) = read(reader, scalarAdapters)

        override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: AlertFields.Text) =
            write(writer, scalarAdapters, value)

        fun read(reader: JsonReader, scalarAdapters: CustomScalarAdapters): AlertFields.Text {
            var typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, scalarAdapters) as String?
                    else -> break
                }
            }
            // The same buffering precondition applies here; AlertFieldsAdapter wraps this adapter
            // with obj(true).
            reader.rewind()
            val fragment = TextFragmentAdapters.TextFragmentAdapter.read(reader, scalarAdapters)
            if (typename == null) missingField(reader, "__typename")
            return AlertFields.Text(typename, fragment)
        }

        fun write(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, text: AlertFields.Text) {
            writer.name("__typename")
            StringAdapter.toJson(writer, scalarAdapters, text.typename)
            TextFragmentAdapters.TextFragmentAdapter.write(writer, scalarAdapters, text.textFragment)
        }
    }

    /**
     * Holds only an optional label object, nested one level down rather than flattened into this
     * object.
     */
    object DismissActionAdapter : Adapter<AlertFields.DismissAction> {

        private val fieldNames = listOf("label")

        override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters) = read(reader, scalarAdapters)

        override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) =
            write(writer, scalarAdapters, value)

        fun read(reader: JsonReader, scalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
            var label: AlertFields.DismissLabel? = null
            // This loop behaves like the when/else-break loops above: it stops at the first name
            // that is not "label", and if no label appears the value stays null.
            while (reader.selectName(fieldNames) == 0) {
                // LabelAdapter rewinds inside the label object, so it is wrapped with obj(true);
                // nullable() turns a JSON null into a null label.
                label = LabelAdapter.obj(true).nullable().fromJson(reader, scalarAdapters) as AlertFields.DismissLabel?
            }
            return AlertFields.DismissAction(label)
        }

        fun write(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, action: AlertFields.DismissAction) {
            writer.name("label")
            // The nullable wrapper writes a null label as JSON null.
            LabelAdapter.obj(true).nullable().toJson(writer, scalarAdapters, action.label)
        }
    }

    /**
     * Same logic as DismissActionAdapter for the secondary action, except that its label goes
     * through FragmentLabelAdapter.
     */
    object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {

        private val fieldNames = listOf("label")

        override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters) = read(reader, scalarAdapters)

        override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) =
            write(writer, scalarAdapters, value)

        fun read(reader: JsonReader, scalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
            var label: AlertFields.SecondaryLabel? = null
            while (reader.selectName(fieldNames) == 0) {
                label = FragmentLabelAdapter.obj(true).nullable().fromJson(reader, scalarAdapters) as AlertFields.SecondaryLabel?
            }
            return AlertFields.SecondaryAction(label)
        }

        fun write(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, action: AlertFields.SecondaryAction) {
            writer.name("label")
            FragmentLabelAdapter.obj(true).nullable().toJson(writer, scalarAdapters, action.label)
        }
    }

    /**
     * Reads a DismissLabel as __typename plus TextFragment fields in one flat object, using the
     * same rewind pattern as TitleAdapter.
     */
    object LabelAdapter : Adapter<AlertFields.DismissLabel> {

        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters) = read(reader, scalarAdapters)

        override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: AlertFields.DismissLabel) =
            write(writer, scalarAdapters, value)

        fun read(reader: JsonReader, scalarAdapters: CustomScalarAdapters): AlertFields.DismissLabel {
            var typename: String? = null
            while (reader.selectName(fieldNames) == 0) {
                typename = StringAdapter.fromJson(reader, scalarAdapters) as String?
            }
            reader.rewind()
            val fragment = TextFragmentAdapters.TextFragmentAdapter.read(reader, scalarAdapters)
            // If __typename is absent, missingField throws here, after the fragment has already
            // been read.
            if (typename == null) missingField(reader, "__typename")
            return AlertFields.DismissLabel(typename, fragment)
        }

        fun write(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, label: AlertFields.DismissLabel) {
            writer.name("__typename")
            StringAdapter.toJson(writer, scalarAdapters, label.typename)
            TextFragmentAdapters.TextFragmentAdapter.write(writer, scalarAdapters, label.textFragment)
        }
    }

    /**
     * Same logic as LabelAdapter, but it builds AlertFields.SecondaryLabel for
     * SecondaryActionAdapter.
     */
    object FragmentLabelAdapter : Adapter<AlertFields.SecondaryLabel> {

        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters) = read(reader, scalarAdapters)

        override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryLabel) =
            write(writer, scalarAdapters, value)

        fun read(reader: JsonReader, scalarAdapters: CustomScalarAdapters): AlertFields.SecondaryLabel {
            var typename: String? = null
            while (reader.selectName(fieldNames) == 0) {
                typename = StringAdapter.fromJson(reader, scalarAdapters) as String?
            }
            reader.rewind()
            val fragment = TextFragmentAdapters.TextFragmentAdapter.read(reader, scalarAdapters)
            if (typename == null) missingField(reader, "__typename")
            return AlertFields.SecondaryLabel(typename, fragment)
        }

        fun write(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, label: AlertFields.SecondaryLabel) {
            writer.name("__typename")
            StringAdapter.toJson(writer, scalarAdapters, label.typename)
            TextFragmentAdapters.TextFragmentAdapter.write(writer, scalarAdapters, label.textFragment)
        }
    }

    /**
     * Top-level alert adapter: it holds five optional fields, and the second field name in both
     * read and write comes from decode.
     */
    object AlertFieldsAdapter : Adapter<AlertFields> {

        // Counters that drive the always-false guard branches below.
        private var decodeState = 0
        /**
         * decodeSeed is never reassigned, so every step in decode is 1 + 93 = 94, which is even,
         * and the guarded branch there is skipped.
         */
        private var decodeSeed = 1
        /**
         * The parity is fixed: with flowSeed starting at 0, read sets flowState to 63 and flowSeed
         * to (63 + 93) % 128 = 28. Since 128 is even, % 128 keeps parity, so flowSeed stays even,
         * flowState stays odd, and every step tested in fromJson, toJson and write is odd.
         */
        private var flowState = 1
        private var flowSeed = 0
        /**
         * init computes 1 + 59 = 60, which is even, so the guard in init is not taken.
         */
        private var initSeed = 1
        private var initState = 0

        /**
         * Reading this before initDecodeTables runs throws UninitializedPropertyAccessException,
         * which is why init calls that method first.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Set only by initDecodeTables and passed unchanged to the "r" helper for every character.
         */
        private var decodeKey = 0L

        /**
         * Assigned once in init; its order sets the indexes 0 to 4 that read matches.
         */
        private val fieldNames: List<String>

        init {
            initDecodeTables()
            // The arguments are computed from platform calls on constant inputs; offset plus
            // length must stay within the seven entries of encodedChars, or encodedChars[offset +
            // index] throws.
            val key = (Gravity.getAbsoluteGravity(0, 0) + 29669).toChar()
            val offset = ViewConfiguration.getDoubleTapTimeout() shr 16
            val length = 7 - Drawable.resolveOpacity(0, 0)
            // decode returns Unit, so this one-slot array receives its result.
            val decoded = arrayOfNulls<Any>(1)
            decode(key, offset, length, decoded)
            // Index 1 of this list holds the decoded name, which read routes to TextAdapter.
            fieldNames = listOf(
                "title",
                (decoded[0] as String).intern(),
                "errorCode",
                "dismissAction",
                "secondaryAction"
            )
            val step = initSeed + 59
            initState = step % 128
            if (step % 2 != 0) {
                40 / 0
            }
        }

        // Rebuilds an encoded string; every step goes through reflectively resolved helpers.
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // DecodeCursor carries the loop index; both loops move forward only through the "v"
            // helper call, so they end only if that call advances cursor.index.
            val cursor = DecodeCursor()
            // Holds one Long per output character between the two passes.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val encoded = encodedChars[offset + index]
                val mapped = try {
                    // The cached lookup by id is tried first, and resolve runs only when lookup
                    // returns null.
                    val method = MethodResolver.lookup(-1544764718) ?: MethodResolver.resolve(
                        -16777104 - Color.rgb(0, 0, 0),
                        59 - View.MeasureSpec.getSize(0),
                        (ExpandableListView.getPackedPositionChild(0L) + 13677).toChar(),
                        -935500996, false, "s",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception, while other
                    // throwables without a cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // Combines the mapped value with the position, decodeKey and key, so the same
                // encoded char can give different output at different positions or with a
                // different key.
                val next = try {
                    val method = MethodResolver.lookup(-673663149) ?: MethodResolver.resolve(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 112,
                        59 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (13676 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        -1140255043, false, "r",
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                    (method as Method).invoke(null, mapped, index.toLong(), decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = next
                try {
                    val method = MethodResolver.lookup(-1309900202) ?: MethodResolver.resolve(
                        112 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        ImageFormat.getBitsPerPixel(0) + 60,
                        (13675 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        -633527368, false, "v",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass turns each Long into a char, and toInt().toChar() keeps only the low
            // 16 bits.
            val chars = CharArray(length)
            cursor.index = 0
            // With decodeSeed fixed at 1, this always stores 44.
            decodeState = (decodeSeed + 43) % 128
            while (cursor.index < length) {
                val index = cursor.index
                val step = decodeSeed + 93
                decodeState = step % 128
                if (step % 2 != 0) {
                    chars[index] = values[index].toInt().toChar()
                    try {
                        val method = MethodResolver.lookup(-1309900202) ?: MethodResolver.resolve(
                            (Process.getThreadPriority(0) + 20 shr 6) + 112,
                            58 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (13676 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -633527368, false, "v",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[index] = values[index].toInt().toChar()
                try {
                    var method = MethodResolver.lookup(-1309900202)
                    if (method == null) {
                        // The thread time only chooses the first resolve argument by its sign: any
                        // value of 0 or more gives 1 + 111, exactly -1 gives 111, and anything
                        // below -1 gives 110.
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodResolver.resolve(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 111,
                            59 - KeyEvent.keyCodeFromString(""),
                            (13676 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            -633527368, false, "v",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the result back from out[0] and casts it to String.
            out[0] = String(chars)
        }

        /**
         * Resets encodedChars and decodeKey to fixed values each time it runs; decode depends on
         * both.
         */
        internal fun initDecodeTables() {
            encodedChars = charArrayOf('\u94f4', '\u5277', '\u19fc', '\uc74b', '\u8ed4', '\u7449', '\u33be')
            decodeKey = 4783818000264929783L
        }

        /**
         * Delegates to read and updates flowState before and after it; the throw needs an even
         * step, which the parity of flowSeed rules out.
         */
        override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): AlertFields {
            flowState = (flowSeed + 79) % 128
            val fields = read(reader, scalarAdapters)
            val step = flowSeed + 103
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return fields
        }

        /**
         * write finishes before the parity check, so the output is complete before any guard is
         * evaluated.
         */
        override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: AlertFields) {
            val step = flowSeed + 107
            flowState = step % 128
            val parity = step % 2
            write(writer, scalarAdapters, value as AlertFields)
            if (parity == 0) {
                throw NullPointerException()
            }
            flowState = (flowSeed + 95) % 128
        }

        /**
         * All five fields are optional: a name missing from the JSON leaves its variable null, and
         * reading stops at the first name not in fieldNames.
         */
        fun read(reader: JsonReader, scalarAdapters: CustomScalarAdapters): AlertFields {
            flowState = (flowSeed + 63) % 128
            flowSeed = (flowState + 93) % 128
            var title: AlertFields.Title? = null
            var text: AlertFields.Text? = null
            var errorCode: String? = null
            var dismissAction: AlertFields.DismissAction? = null
            var secondaryAction: AlertFields.SecondaryAction? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Title and Text rewind inside their own objects, so they are wrapped with
                    // obj(true); the action adapters do not rewind and use plain obj().
                    0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, scalarAdapters) as AlertFields.Title?
                    1 -> text = TextAdapter.obj(true).nullable().fromJson(reader, scalarAdapters) as AlertFields.Text?
                    2 -> {
                        // NullableStringAdapter accepts JSON null, giving a null errorCode.
                        errorCode = NullableStringAdapter.fromJson(reader, scalarAdapters) as String?
                        flowState = (flowSeed + 81) % 128
                    }
                    3 -> dismissAction = DismissActionAdapter.obj().nullable()
                        .fromJson(reader, scalarAdapters) as AlertFields.DismissAction?
                    4 -> secondaryAction = SecondaryActionAdapter.obj().nullable()
                        .fromJson(reader, scalarAdapters) as AlertFields.SecondaryAction?
                    else -> break
                }
            }

            // No field is required, so no missingField check is made here.
            return AlertFields(title, text, errorCode, dismissAction, secondaryAction)
        }

        /**
         * Writes the five fields in fieldNames order, each of which may be null, and decodes the
         * second name again on every call instead of reusing fieldNames.
         */
        fun write(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, fields: AlertFields) {
            flowSeed = (flowState + 7) % 128
            writer.name("title")
            TitleAdapter.obj(true).nullable().toJson(writer, scalarAdapters, fields.title)
            // The decode arguments are built from platform calls on constant inputs, in the same
            // pattern as init.
            val key = (29669 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            val offset = ExpandableListView.getPackedPositionType(0L)
            val length = 7 - KeyEvent.getDeadChar(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decode(key, offset, length, decoded)
            // The written name matches fieldNames[1] only if decode returns the same string for
            // these arguments as it did in init, which read depends on to parse this output again.
            writer.name((decoded[0] as String).intern())
            TextAdapter.obj(true).nullable().toJson(writer, scalarAdapters, fields.text)
            writer.name("errorCode")
            NullableStringAdapter.toJson(writer, scalarAdapters, fields.errorCode)
            writer.name("dismissAction")
            DismissActionAdapter.obj().nullable().toJson(writer, scalarAdapters, fields.dismissAction)
            writer.name("secondaryAction")
            SecondaryActionAdapter.obj().nullable().toJson(writer, scalarAdapters, fields.secondaryAction)
            val step = flowSeed + 93
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Reads and writes a single nullable impressionToken; a missing token and a JSON null token
     * both give null.
     */
    object LoggingDataAdapter : Adapter<DisplayFragment.LoggingData> {
        private val RESPONSE_NAMES = listOf("impressionToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayFragment.LoggingData {
            var impressionToken: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DisplayFragment.LoggingData(
                impressionToken = impressionToken
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayFragment.LoggingData) {
            writer.name("impressionToken")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
        }
    }

    /**
     * Same typename-then-rewind pattern, handing the rest of the object to
     * ButtonFieldsAdapters.ButtonFieldsAdapter; DisplayFragmentAdapter wraps it with obj(true) so
     * the rewind has buffered data.
     */
    object ButtonAdapter : Adapter<DisplayFragment.Button> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayFragment.Button {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()
            val buttonFields = ButtonFieldsAdapters.ButtonFieldsAdapter.fromJson(reader, customScalarAdapters)
            return DisplayFragment.Button(
                __typename = __typename ?: missingField(reader, "__typename"),
                buttonFields = buttonFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayFragment.Button) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The button's fields are written into the same object right after __typename.
            ButtonFieldsAdapters.ButtonFieldsAdapter.toJson(writer, customScalarAdapters, value.buttonFields)
        }
    }

    /**
     * Top-level display adapter: all three fields are optional and are read and written in the
     * order of RESPONSE_NAMES.
     */
    object DisplayFragmentAdapter : Adapter<DisplayFragment> {
        private val RESPONSE_NAMES = listOf("displayString", "loggingData", "buttons")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayFragment {
            var displayString: String? = null
            var loggingData: DisplayFragment.LoggingData? = null
            var buttons: List<DisplayFragment.Button?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> loggingData = LoggingDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The outer nullable allows a null list and the inner one allows null
                    // elements; for example, [null, {...}] gives a two-entry list whose first
                    // entry is null.
                    2 -> buttons = ButtonAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DisplayFragment(
                displayString = displayString,
                loggingData = loggingData,
                buttons = buttons
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayFragment) {
            writer.name("displayString")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("loggingData")
            LoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
            writer.name("buttons")
            // Uses the same wrapper chain as fromJson, so a null list and null elements both come
            // back out as JSON null.
            ButtonAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.buttons)
        }
    }
}
