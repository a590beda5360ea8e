/*
 * Converts the JSON of a notifications-configuration GraphQL response to and from typed data
 * objects through Apollo's Adapter interface. NgpConfigDataAdapter reads the top-level field and
 * hands its value to FirebaseConfigDataAdapter, which hands it to FirebaseConfigAdapter. That
 * adapter reads __typename first, then rewinds the reader and parses the same JSON object again
 * with ClientProjectInfoAdapter or StringValueAdapter, depending on which possible type the
 * typename matches. ClientProjectInfoAdapter uses AppMetadataAdapter and ProjectInfoAdapter for
 * its two required nested objects. Each fromJson loops on selectName until it gets an index
 * outside its key list, checks required fields and builds the result, and each toJson writes names
 * in a fixed order. StringValueAdapter builds its one key name at class initialization through its
 * decode routine and keeps counters in mutable object-level fields that several of its methods
 * update.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.decoder.core.DecodeCursor
import com.netflix.mediaclient.runtime.Reflection
import com.netflix.nfgsdk.internal.graphql.data.logIncorrectSequence.AppMetadata
import com.netflix.nfgsdk.internal.graphql.data.logIncorrectSequence.ClientProjectInfo
import com.netflix.nfgsdk.internal.graphql.data.logIncorrectSequence.FirebaseConfig
import com.netflix.nfgsdk.internal.graphql.data.logIncorrectSequence.FirebaseConfigData
import com.netflix.nfgsdk.internal.graphql.data.logIncorrectSequence.NgpConfigData
import com.netflix.nfgsdk.internal.graphql.data.logIncorrectSequence.ProjectInfo
import com.netflix.nfgsdk.internal.graphql.data.logIncorrectSequence.StringValue
import java.lang.reflect.Method

object NotificationsConfigurationResponseAdapter {
    /**
     * Reads the wrapper object holding one optional firebaseConfig field; a missing or null field
     * leaves the property null rather than failing.
     */
    object FirebaseConfigDataAdapter : Adapter<FirebaseConfigData> {
        /**
         * selectName returns the position of the next matching name in this list, so 0 means
         * firebaseConfig and any other result ends the read.
         */
        private val keys: List<String> = listOf<String>("firebaseConfig")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirebaseConfigData {
            var firebaseConfig: FirebaseConfig? = null
            while (true) {
                when (reader.selectName(keys)) {
                    // obj(true) buffers the nested object so that FirebaseConfigAdapter can call
                    // reader.rewind() and read it more than once; nullable() turns a JSON null
                    // into a Kotlin null.
                    0 ->
                        firebaseConfig =
                            FirebaseConfigAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        return FirebaseConfigData(
                            firebaseConfig = firebaseConfig)
                }
            }
        }

        /**
         * Writes the field even when its value is null, because nullable() emits JSON null instead
         * of skipping the name.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FirebaseConfigData
        ) {
            writer.name("firebaseConfig")
            // Must use the same obj(true).nullable() wrapping as fromJson so the nested object is
            // enclosed in its own braces on output too.
            FirebaseConfigAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.firebaseConfig)
        }
    }

    /**
     * Reads a polymorphic object whose fields depend on __typename: each fragment's fields sit
     * directly in the same JSON object as __typename, not under a nested name.
     */
    object FirebaseConfigAdapter : Adapter<FirebaseConfig> {
        private val keys: List<String> = listOf<String>("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirebaseConfig {
            var stringValue: StringValue? = null
            var typename: String? = null
            // Only __typename is listed, so this loop stops at the first result other than 0 and
            // leaves the reader partway through the object; the later rewind undoes that.
            while (reader.selectName(keys) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The typename decides which fragments are parsed, so the object cannot be read
            // without it.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Each fragment is read only when the typename matches it; the reader is rewound first.
            val clientProjectInfo: ClientProjectInfo?
            if (possibleTypes("NGPMessaging_FirebaseConfig").evaluate(customScalarAdapters.falseVariables, typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // ClientProjectInfoAdapter reads from the start of the buffered object and takes
                // only the clientInfo and projectInfo names it lists.
                clientProjectInfo = ClientProjectInfoAdapter.fromJson(reader, customScalarAdapters)
            } else {
                clientProjectInfo = null
            }
            // The two checks are independent, so a typename matching neither list leaves both
            // fragments null. For example, typename NGPMessaging_FirebaseConfig yields a
            // clientProjectInfo and a null stringValue, and
            // NGPMessaging_FirebaseConfigNotFoundError yields the reverse.
            if (possibleTypes("NGPMessaging_FirebaseConfigNotFoundError").evaluate(customScalarAdapters.falseVariables, typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // readValue is called directly rather than fromJson, so this path skips the
                // counter step in StringValueAdapter.fromJson.
                stringValue = StringValueAdapter.readValue(reader, customScalarAdapters)
            }
            return FirebaseConfig(
                typename = typename,
                clientProjectInfo = clientProjectInfo,
                stringValue = stringValue)
        }

        /**
         * Mirrors fromJson by writing __typename and then the fields of whichever fragment is
         * non-null into the same object, with no extra name or braces around them.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FirebaseConfig
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            if (value.clientProjectInfo != null) {
                ClientProjectInfoAdapter.toJson(writer, customScalarAdapters,
                    value.clientProjectInfo)
            }
            if (value.stringValue != null) {
                StringValueAdapter.writeValue(writer, customScalarAdapters, value.stringValue)
            }
        }
    }

    /**
     * Reads the fragment with two required nested objects; either one missing stops parsing
     * through missingField.
     */
    object ClientProjectInfoAdapter : Adapter<ClientProjectInfo> {
        private val keys: List<String> = listOf("clientInfo", "projectInfo")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientProjectInfo {
            var clientInfo: AppMetadata? = null
            var projectInfo: ProjectInfo? = null
            while (true) {
                when (reader.selectName(keys)) {
                    // obj() without buffering is enough here because the nested adapters read
                    // forward only and never rewind.
                    0 ->
                        clientInfo =
                            AppMetadataAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 ->
                        projectInfo =
                            ProjectInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> {
                        // missingField does not return, so reaching the constructor means both
                        // locals are non-null and the compiler can smart-cast them to non-null
                        // types.
                        if (clientInfo == null) {
                            missingField(reader, "clientInfo")
                        }
                        if (projectInfo == null) {
                            missingField(reader, "projectInfo")
                        }
                        return ClientProjectInfo(
                            clientInfo = clientInfo,
                            projectInfo = projectInfo)
                    }
                }
            }
        }

        /**
         * Writes the two names in the same order as the keys list; obj() adds the braces around
         * each nested object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            clientProjectInfo: ClientProjectInfo,
        ) {
            writer.name("clientInfo")
            AppMetadataAdapter.obj().toJson(writer, customScalarAdapters,
                clientProjectInfo.clientInfo)
            writer.name("projectInfo")
            ProjectInfoAdapter.obj().toJson(writer, customScalarAdapters,
                clientProjectInfo.projectInfo)
        }
    }

    /**
     * Reads three required string fields; the order of the null checks below decides which name is
     * reported when several are absent.
     */
    object AppMetadataAdapter : Adapter<AppMetadata> {
        private val keys: List<String> = listOf<String>(
                    "currentApiKey",
                    "mobileSdkAppId",
                    "androidPackageName"
                )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppMetadata {
            var currentApiKey: String? = null
            var mobileSdkAppId: String? = null
            var androidPackageName: String? = null
            while (true) {
                when (reader.selectName(keys)) {
                    0 ->
                        currentApiKey =
                            StringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->
                        mobileSdkAppId =
                            StringAdapter.fromJson(reader, customScalarAdapters)
                    2 ->
                        androidPackageName =
                            StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Example: JSON containing only currentApiKey and mobileSdkAppId passes
                        // the first two checks and fails at androidPackageName, which becomes the
                        // reported field.
                        if (currentApiKey == null) {
                            missingField(reader, "currentApiKey")
                        }
                        if (mobileSdkAppId == null) {
                            missingField(reader, "mobileSdkAppId")
                        }
                        if (androidPackageName == null) {
                            missingField(reader, "androidPackageName")
                        }
                        return AppMetadata(
                            currentApiKey = currentApiKey,
                            mobileSdkAppId = mobileSdkAppId,
                            androidPackageName = androidPackageName)
                    }
                }
            }
        }

        /**
         * Writes all three strings with StringAdapter in key order; each field is assumed
         * non-null, as fromJson guarantees.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            clientInfo: AppMetadata,
        ) {
            writer.name("currentApiKey")
            StringAdapter.toJson(writer, customScalarAdapters, clientInfo.currentApiKey)
            writer.name("mobileSdkAppId")
            StringAdapter.toJson(writer, customScalarAdapters, clientInfo.mobileSdkAppId)
            writer.name("androidPackageName")
            StringAdapter.toJson(writer, customScalarAdapters, clientInfo.androidPackageName)
        }
    }

    /**
     * Reads the two required project identifiers, both kept as strings; neither is converted to a
     * number.
     */
    object ProjectInfoAdapter : Adapter<ProjectInfo> {
        private val keys: List<String> = listOf("projectId", "projectNumber")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectInfo {
            var projectId: String? = null
            var projectNumber: String? = null
            while (true) {
                when (reader.selectName(keys)) {
                    0 -> projectId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> projectNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // As in the other adapters, a missing projectId is reported before
                        // projectNumber is checked, so only the first absent field is named.
                        if (projectId == null) {
                            missingField(reader, "projectId")
                        }
                        if (projectNumber == null) {
                            missingField(reader, "projectNumber")
                        }
                        return ProjectInfo(
                            projectId = projectId,
                            projectNumber = projectNumber)
                    }
                }
            }
        }

        /**
         * Writes projectId and then projectNumber, matching the key order used when reading.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            projectInfo: ProjectInfo,
        ) {
            writer.name("projectId")
            StringAdapter.toJson(writer, customScalarAdapters, projectInfo.projectId)
            writer.name("projectNumber")
            StringAdapter.toJson(writer, customScalarAdapters, projectInfo.projectNumber)
        }
    }

    /**
     * Root of the response data: reads the one optional configuration field and passes its object
     * to FirebaseConfigDataAdapter.
     */
    object NgpConfigDataAdapter : Adapter<NgpConfigData> {
        private val keys: List<String> =
            listOf<String>("ngpCurrentGameNotificationsConfiguration")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpConfigData {
            var ngpCurrentGameNotificationsConfiguration: FirebaseConfigData? = null
            while (true) {
                when (reader.selectName(keys)) {
                    // This level uses unbuffered obj(); buffering starts one level down, where
                    // FirebaseConfigAdapter needs to rewind.
                    0 ->
                        ngpCurrentGameNotificationsConfiguration =
                            FirebaseConfigDataAdapter.obj().nullable().fromJson(reader,
                                    customScalarAdapters)
                    else ->
                        return NgpConfigData(
                            ngpCurrentGameNotificationsConfiguration = ngpCurrentGameNotificationsConfiguration)
                }
            }
        }

        /**
         * Writes the field name and then the nested value, or JSON null when no configuration is
         * present.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            ngpConfigData: NgpConfigData,
        ) {
            writer.name("ngpCurrentGameNotificationsConfiguration")
            FirebaseConfigDataAdapter.obj().nullable().toJson(writer,
                customScalarAdapters, ngpConfigData.ngpCurrentGameNotificationsConfiguration)
        }
    }

    /**
     * Reads and writes the not-found-error fragment, a single string field whose name is produced
     * at runtime by decode rather than written as a literal.
     */
    object StringValueAdapter : Adapter<StringValue> {
        /**
         * The counter and check fields start at 0 or 1, and every later assignment to them reduces
         * a sum modulo 128, so they stay in 0..127.
         */
        private var decodeCounter = 0
        private var decodeCheck = 1
        /**
         * keyTable, keyOffset, useCharInput and useByteInput are set only by initCipher and read
         * by decode, so initCipher must run before any decode call.
         */
        private var keyTable: CharArray? = null
        private var initCounter = 1
        private var keyOffset = 0
        private var callCheck = 0
        private var callCounter = 1
        private var useCharInput = false
        private var useByteInput = false
        private var initCheck = 0
        /**
         * Assigned once in the init block from the decoded name; selectName and missingField
         * depend on it.
         */
        private val keys: List<String>

        init {
            // Must come first: Kotlin runs init blocks in source order, and decode reads the state
            // that initCipher sets.
            initCipher()
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The offset depends on the sign of the timeout: a positive value gives 127, zero
            // gives 128 and a negative value gives 129.
            val offset = 128 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decode(null, "", null, offset, result)
            // decode stores its result in result[0]; interning reuses one String instance for the
            // key name.
            keys = listOf((result[0] as String).intern())
            val step = initCounter + 25
            initCheck = step % 128
            if (step % 2 != 0) {
                70 / 0
            }
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decode(codes: IntArray?, byteText: String?, charText: String?, offset: Int, out: Array<Any?>) {
            // Each branch below builds a char array of the input length, fills it from the end of
            // the input backwards and stores the string in out[0].
            var step = decodeCounter
            decodeCheck = (step + 51) % 128
            val chars: CharArray?
            if (charText != null) {
                step += 69
                decodeCheck = step % 128
                chars = charText.toCharArray()
            } else {
                chars = null
            }
            var bytes: ByteArray? = null
            // ISO_8859_1 maps each char of byteText to exactly one byte, so the byte count equals
            // the string length.
            if (byteText != null) {
                decodeCounter = (decodeCheck + 125) % 128
                bytes = byteText.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = DecodeCursor()
            var table: CharArray? = keyTable
            // Each table char is passed through a reflected method into a fresh array, so keyTable
            // itself is never changed here.
            if (table != null) {
                decodeCheck = (decodeCounter + 111) % 128
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val mappedChar: Char
                    try {
                        var method = Reflection.cachedMethod(-1544973255)
                        if (method == null) {
                            method = Reflection.loadMethod(ExpandableListView.getPackedPositionGroup(0L) + 112,
                                View.MeasureSpec.getMode(0) + 59,
                                (Gravity.getAbsoluteGravity(0, 0) + 13676).toChar(), -935840297, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        mappedChar = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause gives callers the underlying exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val keyShift: Int
            try {
                var method = Reflection.cachedMethod(-1544883882)
                if (method == null) {
                    method = Reflection.loadMethod(112 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        KeyEvent.getDeadChar(0, 0) + 59,
                        (TextUtils.indexOf("", '0', 0) + 13677).toChar(), -935636808, false, "",
                        arrayOf<Class<*>>(Int::class.java))
                }
                // keyShift is derived from keyOffset through another reflected call and is
                // subtracted from every output char.
                keyShift = (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte branch is checked before the char branch, so when both flags are true, as
            // initCipher sets them, this branch is taken and codes and charText are not read.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var end = cursor.length
                    if (index >= end) {
                        break
                    }
                    // For position index the input is read at length-1-index, so the output is
                    // reversed: with three bytes, index 0 reads bytes[2]. Kotlin bytes are signed,
                    // so values above 127 become negative before offset is added.
                    end--
                    decoded[index] = (table!![bytes[end - index] + offset].code - keyShift).toChar()
                    // Nothing else in this loop changes cursor.index, so the loop ends only when
                    // the reflected call moves the cursor forward.
                    try {
                        var method = Reflection.cachedMethod(-1492473525)
                        if (method == null) {
                            val group = ExpandableListView.getPackedPositionChild(0L) + 113
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = Reflection.loadMethod(group,
                                59 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (AndroidCharacter.getMirror('0').code + 13628).toChar(), -858060635, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The method loaded at this point is cached under the same id as in the char
                    // branch, so later calls skip loadMethod.
                    decodeCounter = (decodeCheck + 123) % 128
                }
                out[0] = String(decoded)
                return
            }
            // Same reversed walk as the byte branch, but offset is subtracted from each char code
            // before the table lookup instead of added.
            if (useCharInput) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var end = cursor.length
                    if (index >= end) {
                        val text = String(decoded)
                        decodeCounter = (decodeCheck + 119) % 128
                        out[0] = text
                        return
                    }
                    end--
                    decoded[index] = (table!![chars[end - index].code - offset].code - keyShift).toChar()
                    try {
                        var method = Reflection.cachedMethod(-1492473525)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            method = Reflection.loadMethod((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 111,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 60,
                                (View.resolveSizeAndState(0, 0, 0) + 13676).toChar(), -858060635, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Fallback when neither flag is set; codes must then be non-null, and this loop
            // advances the cursor itself instead of through reflection.
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            decodeCheck = (decodeCounter + 63) % 128
            while (true) {
                var index = cursor.index
                var end = cursor.length
                if (index >= end) {
                    break
                }
                end--
                decoded[index] = (table!![codes[end - index] - offset].code - keyShift).toChar()
                index++
                cursor.index = index
            }
            out[0] = String(decoded)
        }

        @JvmStatic
        internal fun initCipher() {
            // Sets the state decode depends on; both input flags are enabled, which decides the
            // branch decode takes.
            keyTable = charArrayOf()
            keyOffset = -2118002562
            useCharInput = true
            useByteInput = true
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue {
            val step = callCounter + 9
            callCheck = step % 128
            if (step % 2 != 0) {
                readValue(reader, customScalarAdapters)
                throw NullPointerException()
            }
            // The parsing itself is done by readValue, which FirebaseConfigAdapter also calls
            // directly.
            return readValue(reader, customScalarAdapters)
        }

        /**
         * Loops over selectName with the decoded key; the last value read wins if the name
         * repeats, and a missing or null value ends in missingField.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue {
            var value: String? = null
            while (reader.selectName(keys) == 0) {
                value = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            if (value != null) {
                return StringValue(value)
            }
            // The field name for the error is decoded again here instead of reusing keys.
            val offset = MotionEvent.axisFromString("") + 128
            val result = arrayOfNulls<Any>(1)
            decode(null, "", null, offset, result)
            // missingField has return type Nothing, so this call satisfies the StringValue return
            // type without a return statement.
            missingField(reader, (result[0] as String).intern())
        }

        /**
         * Writes only the name and string value, with no braces of its own, because
         * FirebaseConfigAdapter.toJson places these fields inside the enclosing typename object.
         */
        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            stringValue: StringValue,
        ) {
            callCheck = (callCounter + 9) % 128
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 127
            val result = arrayOfNulls<Any>(1)
            // The name is decoded on every write; its offset comes from the sign of a library
            // return value, in the same way as in the init block.
            decode(null, "", null, offset, result)
            writer.name((result[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, stringValue.value)
            callCheck = (callCounter + 115) % 128
        }

        /**
         * Writes the fragment through writeValue after updating callCounter from callCheck.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            stringValue: StringValue,
        ) {
            val step = callCheck + 47
            callCounter = step % 128
            val parity = step % 2
            writeValue(writer, customScalarAdapters, stringValue)
            if (parity == 0) {
                throw NullPointerException()
            }
        }
    }
}
