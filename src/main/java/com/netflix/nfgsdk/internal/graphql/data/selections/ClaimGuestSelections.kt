/*
 * Builds, once when the object is first loaded, the Apollo compiled selection tree for the
 * ngpplayer_claimGuest mutation and returns it from map. The init block calls initCipherKeys
 * first, because decrypt mixes the three key fields into every output char, and then calls decrypt
 * to get the one field name that all five result fragments select. decrypt walks the data string
 * one char at a time, and four statically invoked reflective methods read and update a shared
 * CipherState. Those methods supply the table and key positions and the keystream char for each
 * step.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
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
import com.cipher.runtime.CipherState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerClaimGuestResult
import java.lang.reflect.Method
import kotlin.math.sign

object ClaimGuestSelections {
    // Counters that only drive opaque branches.
    private var cipherLastCounter: Int = 0
    /**
     * Only read, never written. With its value of 1, the checks in decrypt compute 48 and 98, both
     * even, so neither of them throws.
     */
    private var cipherCounter: Int = 1
    private var rootAccessResult: Int = 1
    /**
     * Only read by the map getter: 0 + 91 = 91 is odd, so the getter returns instead of throwing.
     */
    private var rootAccessSeed: Int = 0
    private var initSeed: Int = 1
    private var initResult: Int = 0

    /**
     * Set by initCipherKeys and XORed into every char that decrypt writes, so it must be set
     * before any call to decrypt.
     */
    private var cipherKeyLong: Long = 0L
    private var cipherKeyInt: Int = 0
    private var cipherKeyChar: Char = '\u0000'

    /**
     * Each of the five result lists holds one non-null String field named by the decrypted
     * fieldName. They are built separately so that each fragment owns its own list.
     */
    private val claimGuestSuccessFields: List<CompiledSelection>
    private val guestPlayerNotFoundFields: List<CompiledSelection>
    private val registeredMemberFields: List<CompiledSelection>
    private val currentPlayerIsGuestFields: List<CompiledSelection>
    private val claimGuestErrorFields: List<CompiledSelection>
    /**
     * Union selection: __typename plus one fragment per result type. Apollo uses __typename to
     * choose which fragment applies to a response object.
     */
    private val claimGuestPayloadFields: List<CompiledSelection>
    private val claimGuestFields: List<CompiledSelection>

    init {
        initCipherKeys()
        // The shifted platform value is added to the constant to form the seed. decrypt adds the
        // seed to table char 2.
        val seed = (ViewConfiguration.getWindowTouchSlop() shr 8) + 2021904732
        // normalizeMetaState(0) has no meta bits to normalize, so the mask is char 0, and XOR with
        // char 0 leaves key char 0 unchanged.
        val mask = KeyEvent.normalizeMetaState(0).toChar()
        val result = arrayOfNulls<Any>(1)
        decrypt(seed, "", mask, "", "\u0000\u0000\u0000\u0000", result)
        // decrypt hands its result back through the one-slot array as Any?, so it is cast to
        // String here; intern makes repeated equal names share one instance.
        val fieldName = (result[0] as String).intern()
        claimGuestSuccessFields = listOf(CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build())
        guestPlayerNotFoundFields = listOf(CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build())
        registeredMemberFields = listOf(CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build())
        currentPlayerIsGuestFields = listOf(CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build())
        claimGuestErrorFields = listOf(CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build())
        claimGuestPayloadFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("NGPPlayer_ClaimGuestSuccess", listOf("NGPPlayer_ClaimGuestSuccess"))
                .selections(claimGuestSuccessFields)
                .build(),
            CompiledFragment.Builder("NGPPlayer_GuestPlayerNotFound", listOf("NGPPlayer_GuestPlayerNotFound"))
                .selections(guestPlayerNotFoundFields)
                .build(),
            CompiledFragment.Builder(
                "NGPPlayer_GuestPlayerIsRegisteredMember",
                listOf("NGPPlayer_GuestPlayerIsRegisteredMember"),
            ).selections(registeredMemberFields).build(),
            CompiledFragment.Builder(
                "NGPPlayer_CurrentPlayerIsAGuestError",
                listOf("NGPPlayer_CurrentPlayerIsAGuestError"),
            ).selections(currentPlayerIsGuestFields).build(),
            CompiledFragment.Builder("NGPPlayer_ClaimGuestError", listOf("NGPPlayer_ClaimGuestError"))
                .selections(claimGuestErrorFields)
                .build(),
        )
        // Root field of the mutation. Its argument definition comes from
        // Mutation.claimGuestInputArgument and is bound to the operation variable "input", so
        // callers must supply that variable.
        claimGuestFields = listOf(
            CompiledField.Builder("ngpplayer_claimGuest", NGPPlayerClaimGuestResult.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(Mutation.claimGuestInputArgument)
                            .value(CompiledVariable("input"))
                            .build(),
                    ),
                )
                .selections(claimGuestPayloadFields)
                .build(),
        )
        initResult = (initSeed + 69) % 128
    }

    // Decodes an obfuscated string into out[0].
    private fun decrypt(seed: Int, data: String?, mask: Char, key: String?, table: String?, out: Array<Any?>) {
        val firstCounter = cipherCounter + 47
        cipherLastCounter = firstCounter % 128
        // The branch is taken only for an odd sum. With cipherCounter at 1 the sum is 48, so
        // control goes on.
        if (firstCounter % 2 != 0) {
            throw NullPointerException()
        }
        val tableChars = table?.toCharArray()
        val keyChars: CharArray?
        if (key != null) {
            val secondCounter = cipherCounter + 97
            cipherLastCounter = secondCounter % 128
            if (secondCounter % 2 != 0) {
                // This char array is thrown away because the next line throws; the kept copy is
                // made below.
                key.toCharArray()
                throw NullPointerException()
            }
            keyChars = key.toCharArray()
        } else {
            keyChars = null
        }
        val dataChars = data?.toCharArray()
        val state = CipherState()
        val keyLength = keyChars!!.size
        // The key and table are copied so that the per-char steps can overwrite positions without
        // touching the caller's strings.
        val keyCopy = CharArray(keyLength)
        val tableLength = tableChars!!.size
        val tableCopy = CharArray(tableLength)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
        System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
        // Only key char 0 is masked and only table char 2 is shifted by the seed, so the other
        // positions start as given.
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        tableCopy[2] = (tableCopy[2].code + seed).toChar()
        val dataLength = dataChars!!.size
        val output = CharArray(dataLength)
        // The reflective methods below take state as their argument, so index must be reset before
        // the first call.
        state.index = 0
        while (state.index < dataLength) {
            // The first resolved method takes the state and returns an int that is used to index
            // tableCopy. If the cache has no entry, the Method is resolved from the computed
            // arguments, and it is then invoked with a null receiver, so it must be static.
            val tableIndex = try {
                var method = MethodCache.lookup(798591412)
                if (method == null) {
                    val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 112
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodCache.resolve(
                        first,
                        59 - packedPositionForGroup.sign,
                        (ExpandableListView.getPackedPositionGroup(0L) + 13676).toChar(),
                        1145579610,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown when there is one, and the exception itself otherwise.
                throw e.cause ?: e
            }
            // The second method returns the key position that this step overwrites in both keyCopy
            // and tableCopy, so it must be within the bounds of both arrays.
            val keyIndex = try {
                var method = MethodCache.lookup(587240499)
                if (method == null) {
                    val first = 112 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val second = 59 - TextUtils.getOffsetBefore("", 0)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    method = MethodCache.resolve(
                        first,
                        second,
                        (13677 - elapsedCpuTime.sign).toChar(),
                        1221670365,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // index % 4 reads only key positions 0 to 3, so a non-empty data string needs a key of
            // at least four chars.
            val mixedKey = keyCopy[state.index % 4].code * 32718
            val tableChar = tableCopy[tableIndex]
            // The third method takes the state, the scaled key char and the table char, and
            // returns nothing. Its effect reaches this loop only through state, and keystreamChar
            // is read from state afterwards.
            try {
                var method = MethodCache.lookup(-231936694)
                if (method == null) {
                    val first = View.resolveSizeAndState(0, 0, 0) + 112
                    val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 59
                    val third = (13676 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    val parameterTypes = arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    method = MethodCache.resolve(first, second, third, -1711453020, false, "", parameterTypes)
                }
                (method as Method).invoke(null, state, mixedKey, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedKeyAtIndex = keyCopy[keyIndex].code * 32718
            val tableCharAgain = tableCopy[tableIndex]
            // The fourth method combines the scaled key char at keyIndex with the same table char
            // into the char that replaces tableCopy[keyIndex]. The key and table therefore change
            // as the loop goes on, and later chars depend on earlier ones.
            val nextChar = try {
                var method = MethodCache.lookup(-1683027611)
                if (method == null) {
                    val first = TextUtils.indexOf("", "") + 112
                    val second = Color.argb(0, 0, 0, 0) + 59
                    val third = (13675 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    val parameterTypes = arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    method = MethodCache.resolve(first, second, third, -260134773, false, "", parameterTypes)
                }
                (method as Method).invoke(null, mixedKeyAtIndex, tableCharAgain.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            tableCopy[keyIndex] = nextChar
            val keystreamChar = state.keystreamChar
            // The keystream char goes back into the key, so the same data char can decode
            // differently at a different position.
            keyCopy[keyIndex] = keystreamChar
            val index = state.index
            // Each output char is the keystream char XOR the data char, further XORed with terms
            // built from the three key fields, then truncated to a 16-bit char.
            output[index] = ((keystreamChar.code xor dataChars[index].code).toLong()
                xor (cipherKeyLong xor 0xbe7f917f659d3ec4uL.toLong())
                xor (cipherKeyInt.toLong() xor 0xbe7f917f659d3ec4uL.toLong()).toInt().toLong()
                xor (cipherKeyChar.code.toLong() xor 0xbe7f917f659d3ec4uL.toLong()).toInt().toChar().code.toLong())
                .toInt().toChar()
            // The index is advanced from the local copy, so the loop ends after exactly dataLength
            // chars, whatever the calls above did to state.index.
            state.index = index + 1
        }
        // The result goes into out[0]; the caller reads it from there and casts it.
        out[0] = String(output)
    }

    @JvmStatic
    internal fun initCipherKeys() {
        cipherKeyLong = -4719893908109312316L
        cipherKeyInt = -1651894547
        cipherKeyChar = '\u3ec4'
    }

    @JvmStatic
    @get:JvmName("map")
    val map: List<CompiledSelection>
        get() {
            val next = rootAccessSeed + 91
            rootAccessResult = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return claimGuestFields
        }
}
