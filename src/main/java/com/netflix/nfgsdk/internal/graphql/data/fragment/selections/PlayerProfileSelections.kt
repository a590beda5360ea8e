/*
 * Builds the selection tree for a player profile. It reads a required ID, publicIdentity with its
 * nested handle and fullHandle, and profileIcon, which is requested with a fixed size argument.
 * profileIcon is read either as an icon with a URL or as an unavailable-icon error. The error
 * branch's field name is not written literally; decode produces it at initialization by mapping
 * encoded input through charTable, using a key and helper methods fetched through MethodLoader and
 * called by reflection. Initialization order matters: the first init block must set the table and
 * flags before dynamicSelections calls decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.decoder.state.DecodeCursor
import com.netflix.mediaclient.loader.MethodLoader
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerHandle
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerProfile
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconResult
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.Url

import java.lang.reflect.Method

public object PlayerProfileSelections {
    /**
     * These counters and seeds are rewritten by steps of the form (x + n) % 128 in decode, the
     * init blocks and root, which keeps each value in 0..127 as long as its inputs are
     * non-negative.
     */
    private var modCounter: Int = 0
    private var modSeed: Int = 1
    private var accessSeed: Int = 0
    private var accessCounter: Int = 0
    private var decodeChars: Boolean = false
    private var decodeBytes: Boolean = false
    private var initSeed: Int = 0
    /**
     * charTable is the lookup table that decode indexes into. It stays null until initTables
     * assigns it.
     */
    private var charTable: CharArray? = null
    private var tableKey: Int = 0
    private var initCounter: Int = 0

    /**
     * This block has to come before dynamicSelections. Object members initialize top to bottom, so
     * initTables must set charTable, tableKey and both decode flags before decode runs.
     */
    init {
        initCounter = 1
        accessCounter = 1
        initTables()
    }

    private val fullHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("fullHandle", GraphQLString.type).build()
    )

    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "handle",
            PlayerHandle.type
        ).selections(fullHandleSelections).build()
    )

    private val urlSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", Url.type.notNull()).build()
    )

    /**
     * Runs decode exactly once, during object initialization. offset is 128 minus the sign of the
     * elapsed-realtime clock, so with any positive uptime it is 127 (128 - 1). decode adds or
     * subtracts offset when turning input values into table indices. The decoded text is interned
     * and becomes the single required string field of the error fragment.
     */
    private val dynamicSelections: List<CompiledSelection> = run {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val offset = 128 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        // decode returns its string through this one-element array rather than as a return value.
        val result = arrayOfNulls<Any>(1)
        decode(null, "", null, offset, result)
        // The cast relies on decode having stored a String in result[0]; each normal exit path of
        // decode assigns one before returning.
        val fieldName = (result[0] as String).intern()
        listOf(CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build())
    }

    /**
     * profileIcon is read as a result union. __typename is always requested, urlSelections applies
     * when the type is NGPPlayer_ProfileIcon, and dynamicSelections applies when it is
     * NGPPlayer_ProfileIconUnavailableError.
     */
    private val iconSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPPlayer_ProfileIcon", listOf("NGPPlayer_ProfileIcon"))
            .selections(urlSelections)
            .build(),
        CompiledFragment.Builder(
            "NGPPlayer_ProfileIconUnavailableError",
            listOf("NGPPlayer_ProfileIconUnavailableError")
        ).selections(dynamicSelections).build()
    )
    /**
     * profileIcon passes a fixed object argument, size SQUARE_320, rather than a variable, so
     * every query using this fragment asks for the same icon size. publicIdentity takes its type
     * from PublicIdentity.publicIdentity() instead of a type property.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
            "publicIdentity", PublicIdentity.publicIdentity()
        ).selections(handleSelections).build(),
        ProfileIconResult.type
            .let { CompiledField.Builder("profileIcon", it) }
            .arguments(
                listOf(
                    CompiledArgument
                        .Builder(PlayerProfile.profileIconArgument)
                        .value(mapOf<String, Any?>("size" to "SQUARE_320"))
                        .build()
                )
            ).selections(iconSelections)
            .build()
    )

    /**
     * Because this block appears after every selection list, it runs only once all of them have
     * been built.
     */
    init {
        initCounter = (initSeed + 35) % 128
    }

    /**
     * Called from the first init block. Setting decodeBytes to true makes every decode call take
     * the byte path, which returns early; the char and int-array paths are reached only while
     * decodeBytes is false.
     */
    internal fun initTables() {
        charTable = charArrayOf()
        tableKey = -2118002665
        decodeChars = true
        decodeBytes = true
    }

    // Runs a reflective call and rethrows the underlying cause of any failure.
    private inline fun <T> unwrapping(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Decodes a string from the char table, using reflectively loaded helpers for the key and cursor steps.
    private fun decode(codes: IntArray?, text: String?, chars: String?, offset: Int, result: Array<Any?>) {
        // decode accepts three input forms: text is converted to ISO-8859-1 bytes, chars to a char
        // array, and codes is used as is. Which form is read depends on decodeBytes and
        // decodeChars, not on which argument is non-null, so the argument matching the active flag
        // must be supplied.
        var source: Any? = text
        val charSource: CharArray? = chars?.toCharArray()
        if (text != null) {
            modCounter = (modSeed + 37) % 128
            source = text.toByteArray(Charsets.ISO_8859_1)
        }
        val bytes = source as ByteArray?
        val cursor = DecodeCursor()
        var table = charTable
        // When a table is present, each entry is replaced by the result of a reflectively loaded
        // one-argument helper. This builds a remapped copy and leaves charTable itself unchanged.
        if (table != null) {
            modCounter = (modSeed + 57) % 128
            val length = table.size
            val mapped = CharArray(length)
            var index = 0
            while (index < length) {
                val step = modSeed + 93
                modCounter = step % 128
                if (step % 2 != 0) {
                    val value = table[index].code
                    mapped[index] = unwrapping {
                        // getCached is tried first, and load builds the method from these
                        // arguments only when getCached returns null.
                        val method = MethodLoader.getCached(-1544973255)
                            ?: MethodLoader.load(
                                111 - ExpandableListView.getPackedPositionChild(0L),
                                59 - KeyEvent.keyCodeFromString(""),
                                (13676 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                -935840297,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        (method as Method).invoke(null, value) as Char
                    }
                    index--
                    continue
                }
                val value = table[index].code
                mapped[index] = unwrapping {
                    val method = MethodLoader.getCached(-1544973255)
                        ?: MethodLoader.load(
                            AndroidCharacter.getMirror('0').code + 64,
                            59 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (13676 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            -935840297,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, value) as Char
                }
                index++
            }
            table = mapped
        }
        // key is derived from tableKey by another reflective helper and is subtracted from every
        // table lookup below.
        val seedKey = tableKey
        val key: Int = unwrapping {
            val method = MethodLoader.getCached(-1544883882)
                ?: MethodLoader.load(
                    112 - TextUtils.getTrimmedLength(""),
                    KeyEvent.getModifierMetaStateMask().toByte() + 60,
                    (13676 - TextUtils.getOffsetAfter("", 0)).toChar(),
                    -935636808,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )
            (method as Method).invoke(null, seedKey) as Int
        }
        // Byte path: the output is filled from the end of the input backwards. For position p the
        // source byte is bytes[length - 1 - p], so a three-byte input is read in the order 2, 1,
        // 0. The byte's signed value plus offset selects the table entry, and subtracting key
        // gives the output char.
        if (decodeBytes) {
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            // The loop body never advances cursor.position itself. The loop ends only once
            // position reaches length, after the cursor has been passed to the reflective helper.
            while (true) {
                val position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    result[0] = String(decoded)
                    return
                }
                length--
                decoded[position] = (table!![bytes[length - position] + offset].code - key).toChar()
                unwrapping {
                    val method = MethodLoader.getCached(-1492473525) ?: run {
                        val minVolume = AudioTrack.getMinVolume()
                        MethodLoader.load(
                            112 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 60,
                            (13676 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            -858060635,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
        }
        // Char path: the same reverse walk, except the table index is the char code minus offset
        // instead of plus, and modSeed is updated on each iteration.
        if (decodeChars) {
            cursor.length = charSource!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    break
                }
                length--
                decoded[position] = (table!![charSource[length - position].code - offset].code - key).toChar()
                unwrapping {
                    val method = MethodLoader.getCached(-1492473525) ?: run {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        MethodLoader.load(
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 111,
                            View.combineMeasuredStates(0, 0) + 59,
                            (13676 - (android.os.Process.myTid() shr 22)).toChar(),
                            -858060635,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
                modSeed = (modCounter + 99) % 128
            }
            result[0] = String(decoded)
            return
        }
        // Fallback int-array path, reached only when both flags are false. It uses the same
        // reversal and offset subtraction, but here the loop advances cursor.position itself
        // instead of calling a helper.
        cursor.length = codes!!.size
        val decoded = CharArray(cursor.length)
        cursor.position = 0
        modCounter = (modSeed + 15) % 128
        while (true) {
            var position = cursor.position
            var length = cursor.length
            if (position >= length) {
                break
            }
            length--
            decoded[position] = (table!![codes[length - position] - offset].code - key).toChar()
            position++
            cursor.position = position
        }
        result[0] = String(decoded)
    }

    /**
     * accessSeed is private and nothing in this object assigns it, so it stays 0. step is
     * therefore 103, which is odd, and the getter returns rootSelections with accessCounter set to
     * 103. An even step would throw NullPointerException instead.
     */
    @JvmStatic
    @get:JvmName("root")
    public val root: List<CompiledSelection>
        get() {
            val seed = accessSeed
            val selections = rootSelections
            val step = seed + 103
            accessCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return selections
        }
}
