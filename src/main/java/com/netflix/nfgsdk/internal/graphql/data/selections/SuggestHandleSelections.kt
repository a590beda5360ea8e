/*
 * Builds the compiled selection tree for the ngpPlayer_suggestHandle mutation, with the "prefetch"
 * variable as its argument. __typename selects among a suggested handle (handle plus
 * nextAvailableAfterMillis) and two error fragments. The single field name of each error fragment
 * is not a literal; it is produced at initialization by decode, which writes its result into a
 * one-element array. decode depends on cipherKey, so the first init block has to run before those
 * properties are built. The getter and decode also update several private counters as side values.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.media.AudioTrack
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
import com.cipher.state.CipherState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLLong
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SuggestHandleResult
import java.lang.reflect.Method

object SuggestHandleSelections {
  // Counters updated alongside the string decoder and the root getter
  private var decodeCounter = 0
  private var decodeBranch = 1
  private var initCounter = 0
  private var cipherKey = 0
  private var rootCounter = 0
  private var rootBranch = 0
  private var initBranch = 0

  /**
   * This block sits above the property initializers, so cipherKey is set before handleNameFields
   * and suggestHandleNameFields call decode, which passes it to the char transform.
   */
  init {
    initBranch = 1
    rootCounter = 1
    initCipherKey()
  }

  private val nextAvailableFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("handle", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("nextAvailableAfterMillis", GraphQLLong.type.notNull()).build()
  )

  /**
   * decode receives arguments computed from platform calls and always stores its result in out[0],
   * unless it throws. That result is cast to String and interned to become the field name.
   */
  private val handleNameFields: List<CompiledSelection> = run {
    val out = arrayOfNulls<Any>(1)
    decode(4 - TextUtils.getCapsMode("", 0, 0), "", 6 - TextUtils.lastIndexOf("", '0', 0, 0),
        249 - View.resolveSizeAndState(0, 0, 0), true, out)
    listOf(CompiledField.Builder((out[0] as String).intern(), GraphQLString.type.notNull()).build())
  }

  /**
   * Built the same way as handleNameFields, with different computed arguments, giving the field
   * name for the throttled-error fragment.
   */
  private val suggestHandleNameFields: List<CompiledSelection> = run {
    val out = arrayOfNulls<Any>(1)
    decode(4 - (ViewConfiguration.getEdgeSlop() shr 16), "", TextUtils.getTrimmedLength("") + 7,
        Color.rgb(0, 0, 0) + 16777465, true, out)
    listOf(CompiledField.Builder((out[0] as String).intern(), GraphQLString.type.notNull()).build())
  }

  /**
   * __typename chooses the branch. A successful suggestion reads two non-null fields; each error
   * type reads one string field whose name was decoded above.
   */
  private val suggestHandlePossibleTypes: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPPlayer_SuggestedHandle", listOf("NGPPlayer_SuggestedHandle")).selections(nextAvailableFields).build(),
      CompiledFragment.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError", listOf("NGPPlayer_HandleSuggestionsPoolExhaustedError")).selections(handleNameFields).build(),
      CompiledFragment.Builder("NGPPlayer_SuggestHandleThottledError", listOf("NGPPlayer_SuggestHandleThottledError")).selections(suggestHandleNameFields).build()
  )

  /**
   * The root passes the "prefetch" variable to the argument named by
   * Mutation.suggestHandleArgument.
   */
  @JvmStatic
  val suggestHandle: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpPlayer_suggestHandle", SuggestHandleResult.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(Mutation.suggestHandleArgument).value(CompiledVariable("prefetch")).build()))
          .selections(suggestHandlePossibleTypes).build()
  )
    /**
     * Each access recomputes rootBranch and then returns the stored list, so repeated reads share
     * one instance. Java sees the getter as suggestHandle().
     */
    @JvmName("suggestHandle") get() {
      rootBranch = (rootCounter + 101) % 128
      return field
    }

  /**
   * This block runs after every property above is initialized, because object initializers execute
   * in declaration order.
   */
  init {
    initBranch = (initCounter + 73) % 128
  }

  /**
   * Rebuilds a string into out[0]: each char is shifted and passed through a reflective transform,
   * then the result is optionally rotated by [offset] and reversed.
   */
  private fun decode(offset: Int, encoded: String?, length: Int, shift: Int, reverse: Boolean, out: Array<Any?>) {
    // decodeCounter is never reassigned in this object, so the sum is 93. That is odd, so the
    // throw below is not taken.
    val branch = decodeCounter + 93
    decodeBranch = branch % 128
    if (branch % 2 == 0) {
      throw NullPointerException()
    }
    // A null encoded string makes source null, and the first loop pass then fails at source!!
    // whenever length is above zero. source also needs at least length chars, or indexing throws.
    val source = encoded?.toCharArray()
    val state = CipherState()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
      decodeBranch = (decodeCounter + 51) % 128
      val position = state.index
      state.current = source!![position]
      // Adding shift to the char code is truncated to 16 bits by toChar, so large sums wrap modulo
      // 65536.
      val shifted = (shift + state.current.code).toChar()
      chars[position] = shifted
      val key = cipherKey
      val decoded = try {
        // The transform method is looked up by numeric id, and loaded and cached only when absent.
        // It takes the shifted code and cipherKey as two ints and returns the char stored at this
        // position.
        var method = MethodCache.lookup(-1287571311)
        if (method == null) {
          val maxVolume = AudioTrack.getMaxVolume()
          method = MethodCache.load(112 - View.MeasureSpec.getMode(0),
              (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 58,
              (Color.green(0) + 13676).toChar(), -661612161, false, "",
              arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
        }
        (method as Method).invoke(null, shifted.code, key) as Char
      } catch (e: Throwable) {
        // Reflection wraps failures. Rethrowing the cause lets callers see the original exception
        // rather than the wrapper.
        throw e.cause ?: e
      }
      chars[position] = decoded
      // The loop body never advances state.index itself, so the loop only makes progress if this
      // reflective call, which receives state twice, changes it.
      try {
        var method = MethodCache.lookup(-1733546924)
        if (method == null) {
          method = MethodCache.load(TextUtils.indexOf("", '0') + 113,
              58 - KeyEvent.getModifierMetaStateMask().toByte(),
              (13675 - ExpandableListView.getPackedPositionChild(0L)).toChar(), -209875526, false, "",
              arrayOf<Class<*>?>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // Rotates left by offset. For example, with length 7 and offset 4, copy[0..3] moves to
    // chars[3..6] and copy[4..6] moves to chars[0..2]. An offset larger than length makes the
    // destination index negative and throws.
    if (offset > 0) {
      state.offset = offset
      val copy = CharArray(length)
      System.arraycopy(chars, 0, copy, 0, length)
      System.arraycopy(copy, 0, chars, length - state.offset, state.offset)
      System.arraycopy(copy, state.offset, chars, 0, length - state.offset)
    }
    // Reversal fills the new array from the back. As in the main loop, state.index advances only
    // through the reflective call.
    if (reverse) {
      val reversed = CharArray(length)
      state.index = 0
      while (state.index < length) {
        decodeBranch = (decodeCounter + 111) % 128
        reversed[state.index] = chars[length - state.index - 1]
        try {
          var method = MethodCache.lookup(-1733546924)
          if (method == null) {
            method = MethodCache.load(111 - TextUtils.indexOf("", '0'), 59 - View.MeasureSpec.getSize(0),
                (TextUtils.getOffsetAfter("", 0) + 13676).toChar(), -209875526, false, "",
                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      chars = reversed
    }
    // The decoded chars become the string that the property initializers read from out[0].
    out[0] = String(chars)
  }

  /**
   * Sets the key passed to the reflective char transform. It is called from the first init block
   * so the key is in place before any decode call.
   */
  @JvmStatic
  internal fun initCipherKey() {
    cipherKey = -752521461
  }
}
