/*
 * Converts the achievement-unlock mutation's response between Apollo's streaming JSON reader and
 * writer and the generated model classes. UnlockField reads the root object and hands each element
 * of its list to UnlockResult. UnlockResult reads `__typename` first, then rewinds the reader and
 * passes the same object to whichever of UnlockSuccess, UnknownError or ArchivedError matches that
 * name. The two error adapters produce their second response name at class initialization by
 * running a character decoder that calls methods obtained through MethodCache, so neither adapter
 * works unless its init block completes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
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
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.mediaclient.runtime.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementMutation.OnNGPAchievement_ArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementMutation.OnNGPAchievement_UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementMutation.OnNGPAchievement_UnlockSuccess
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementMutation.ngpAchievement_unlock
import com.stringcipher.state.CharCipherState
import com.stringcipher.state.LongCipherState
import java.lang.reflect.Method

object UnlockAchievementAdapters {
  /**
   * Adapter for the mutation's root Data, whose only selected field is the ngpAchievement_unlock
   * list.
   */
  object UnlockField : Adapter<Data> {
    /**
     * selectName returns a key's index in this list, and the loop below treats any other result as
     * the end of the object.
     */
    private val responseNames: List<String> = listOf(
      "ngpAchievement_unlock"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var _ngpAchievement_unlock: List<ngpAchievement_unlock>? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers each list element so that UnlockResult can rewind it, and list()
          // applies that wrapper to every array entry; a repeated key keeps the last value read.
          0 -> _ngpAchievement_unlock = UnlockResult.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField raises an error naming the field, so a response without the list never
      // produces a Data instance.
      if (_ngpAchievement_unlock == null) {
        missingField(reader, "ngpAchievement_unlock")
      }
      return Data(
        ngpAchievementUnlock = _ngpAchievement_unlock
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      writer.name("ngpAchievement_unlock")
      // Writing uses the same obj(true).list() chain as reading, so the output has the shape
      // fromJson accepts.
      UnlockResult.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievementUnlock)
    }
  }

  /**
   * Reads one union member: `__typename` plus at most one of three type-conditioned fragments.
   * Each possibleTypes check below lists a single distinct type name, so a given typename sets at
   * most one fragment, and an unrecognised typename leaves all three null.
   */
  object UnlockResult : Adapter<ngpAchievement_unlock> {
    private val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ngpAchievement_unlock {
      var typename: String? = null
      // This first pass exists only to find `__typename`; the fragment adapters later reread the
      // same object from its start.
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var _typename = typename
      // A missing `__typename` fails with IllegalStateException rather than through missingField,
      // because no fragment can be chosen without it.
      if (_typename == null) {
        throw IllegalStateException(
          "__typename was not found"
        )
      }
      var onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess? = null
      // evaluate is true only when `_typename` is in the listed set. For example, `__typename`
      // "NGPAchievement_UnknownAchievementError" fails this check and the last one, and passes the
      // next, so only UnknownError reads the object.
      if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed keys, so the reader must return to the object's
        // start; this works only because UnlockField wrapped the adapter with obj(true).
        reader.rewind()
        onNGPAchievement_UnlockSuccess = UnlockSuccess.fromJson(reader, customScalarAdapters)
      }
      var onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPAchievement_UnknownAchievementError = UnknownError.fromJson(reader, customScalarAdapters)
      }
      var onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError? = null
      if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPAchievement_ArchivedAchievementError = ArchivedError.fromJson(reader, customScalarAdapters)
      }
      return ngpAchievement_unlock(
        __typename = _typename,
        onNGPAchievement_UnlockSuccess = onNGPAchievement_UnlockSuccess,
        onNGPAchievement_UnknownAchievementError = onNGPAchievement_UnknownAchievementError,
        onNGPAchievement_ArchivedAchievementError = onNGPAchievement_ArchivedAchievementError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ngpAchievement_unlock
    ) {
      // The fragment adapters write bare name/value pairs without opening an object, so their
      // fields join this object directly after `__typename`.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPAchievement_UnlockSuccess != null) {
        UnlockSuccess.toJson(writer, customScalarAdapters, value.onNGPAchievement_UnlockSuccess)
      }
      if (value.onNGPAchievement_UnknownAchievementError != null) {
        UnknownError.toJson(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError)
      }
      if (value.onNGPAchievement_ArchivedAchievementError != null) {
        ArchivedError.toJson(writer, customScalarAdapters, value.onNGPAchievement_ArchivedAchievementError)
      }
    }
  }

  /**
   * Reads the success fragment, in which all three fields are required.
   */
  object UnlockSuccess : Adapter<OnNGPAchievement_UnlockSuccess> {
    private val responseNames: List<String> = listOf(
      "achievementName",
      "idempotentKey",
      "unlockedAt"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPAchievement_UnlockSuccess
    ) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("unlockedAt")
      // unlockedAt is typed Any, so AnyAdapter writes it as whatever JSON value it holds.
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    }

    /**
     * Keys may arrive in any order, and each maps to its position in responseNames; for example,
     * "unlockedAt" selects branch 2.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAchievement_UnlockSuccess  {
        var achievementName: String? = null
        var idempotentKey: String? = null
        var unlockedAt: Any? = null
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                // AnyAdapter accepts any JSON value, including a string, a number, an object or an
                // array.
                2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so the checks run in list order and report only the first absent
        // field; a response lacking both idempotentKey and unlockedAt names idempotentKey.
        var _achievementName = achievementName
        if (_achievementName == null) {
            missingField(reader, "achievementName")
        }
        var _idempotentKey = idempotentKey
        if (_idempotentKey == null) {
            missingField(reader, "idempotentKey")
        }
        val _unlockedAt = unlockedAt
        if (_unlockedAt == null) {
            missingField(reader, "unlockedAt")
        }
        return OnNGPAchievement_UnlockSuccess(
            _achievementName,
            _idempotentKey,
            _unlockedAt
        )
    }
  }

  /**
   * Reads the unknown-achievement error fragment: achievementName is required, and a second,
   * nullable field is read into details. The second field's name is not a literal but the output
   * of decode(), computed once in init for reading and again on every toJson call.
   */
  object UnknownError : Adapter<OnNGPAchievement_UnknownAchievementError> {
    // Opaque counters maintained by the string obfuscation; they carry no data.
    private var decodeStep = 0
    private var decodeSeed = 1
    private var callSeed = 0
    private var callStep = 1
    private var initSeed = 1
    private var initStep = 0

    // Key mixed into every decoded character.
    private var cipherKey = 0

    /**
     * Assigned only in init, after the decoded name is available.
     */
    private val responseNames: List<String>

    init {
      // decode reads cipherKey for every character, so the key must be set before the first decode
      // call.
      initCipherKey()
      // rotation, length and offset are computed at run time from platform calls and passed
      // straight to decode.
      val rotation = (ViewConfiguration.getTapTimeout() shr 16) + 4
      val length = android.os.Process.getGidForName("") + 8
      val offset = TextUtils.getOffsetAfter("", 0) + 179
      val decoded = arrayOfNulls<Any>(1)
      decode(rotation, "", length, offset, true, decoded)
      // The decoded value takes index 1, so in read selectName routes that key to details.
      responseNames = listOf(
        "achievementName",
        (decoded[0] as String).intern()
      )
      val step = initSeed + 103
      initStep = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
    }

    /**
     * Sets the key that decode mixes into every character; init calls it first.
     */
    internal fun initCipherKey() {
      cipherKey = -752521263
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): OnNGPAchievement_UnknownAchievementError {
      callStep = (callSeed + 115) % 128
      // The returned value comes straight from read; the surrounding assignments only update
      // callStep.
      val result = read(reader, customScalarAdapters)
      callStep = (callSeed + 73) % 128
      return result
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPAchievement_UnknownAchievementError
    ) {
      callStep = (callSeed + 37) % 128
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // The field name is decoded again on every call instead of being taken from responseNames,
      // using inputs derived from other platform calls, so each write repeats the per-character
      // reflective lookups.
      val rotation = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
      val length = 7 - View.getDefaultSize(0, 0)
      val offset = 179 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
      val decoded = arrayOfNulls<Any>(1)
      decode(rotation, "", length, offset, true, decoded)
      writer.name((decoded[0] as String).intern())
      // details may be null, in which case NullableStringAdapter writes a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
      val step = callSeed + 7
      callStep = step % 128
      if (step % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      callSeed = (callStep + 37) % 128
    }

    /**
     * Only achievementName is enforced; an absent details key leaves details null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAchievement_UnknownAchievementError {
        var achievementName: String? = null
        var details: String? = null
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        var _achievementName = achievementName
        if (_achievementName == null) {
            missingField(reader, "achievementName")
        }
        return OnNGPAchievement_UnknownAchievementError(
            _achievementName,
            details
        )
    }

    // Decodes an encrypted string literal (shift, reflective substitution, rotation, reversal) into out[0].
    private fun decode(rotation: Int, encoded: String, length: Int, offset: Int, reverse: Boolean, out: Array<Any?>) {
      // Each character passes through two reflectively invoked methods. The first maps the shifted
      // character and cipherKey to a substituted character. The second receives the state object
      // twice, and this loop never increments state.index itself, so it ends only if that call
      // advances the index to length.
      val chars = encoded.toCharArray()
      val state = CharCipherState()
      var decoded = CharArray(length)
      state.index = 0
      while (state.index < length) {
        val i = state.index
        decodeStep = (decodeSeed + 39) % 128
        // Precondition: encoded must hold at least length characters, otherwise this index throws.
        state.current = chars[i]
        val shifted = (offset + state.current.code).toChar()
        decoded[i] = shifted
        val key = cipherKey
        val substituted: Char
        try {
          // find returns null when the method is not yet cached; load is then called with
          // descriptor arguments and the parameter types the invoke below expects.
          var method = MethodCache.find(-1287571311)
          if (method == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val cpuTime = android.os.Process.getElapsedCpuTime()
            method = MethodCache.load(
              112 - KeyEvent.getDeadChar(0, 0),
              (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 58,
              (13677 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
              -661612161, false, "",
              arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
          }
          substituted = (method as Method).invoke(null, shifted.code, key) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
          // the cause is rethrown to surface the original error.
          throw e.cause ?: e
        }
        decoded[i] = substituted
        try {
          var method = MethodCache.find(-1733546924)
          if (method == null) {
            method = MethodCache.load(
              KeyEvent.getDeadChar(0, 0) + 112,
              59 - Color.alpha(0),
              (MotionEvent.axisFromString("") + 13677).toChar(),
              -209875526, false, "",
              arrayOf(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decodeStep = (decodeSeed + 39) % 128
      }
      // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes "cdeab":
      // copy positions 2 to 4 move to the front and positions 0 to 1 move to the end. A rotation
      // larger than length makes arraycopy throw.
      if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(decoded, 0, copy, 0, length)
        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
      }
      // Mirrors the array, so "cdeab" becomes "baedc"; as in the first loop, only the reflective
      // call advances state.index.
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          val i = state.index
          reversed[i] = decoded[length - i - 1]
          try {
            var method = MethodCache.find(-1733546924)
            if (method == null) {
              val uptime = SystemClock.uptimeMillis()
              val pointLength = PointF.length(0.0f, 0.0f)
              method = MethodCache.load(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112,
                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 58,
                ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 13676).toChar(),
                -209875526, false, "",
                arrayOf(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        decoded = reversed
      }
      // The result is returned through out[0] because the method has no return value.
      out[0] = String(decoded)
    }
  }

  /**
   * Reads the archived-achievement error fragment with the same fields and rules as UnknownError,
   * but its field name comes from a different decoder built on LongCipherState and a long key.
   */
  object ArchivedError : Adapter<OnNGPAchievement_ArchivedAchievementError> {
    // Opaque counters maintained by the string obfuscation; they carry no data.
    private var decodeStep = 0
    private var decodeSeed = 1
    private var callSeed = 0
    private var callStep = 1
    private var initSeed = 1
    private var initStep = 0

    // Key mixed into every decoded character.
    private var cipherKey = 0L

      private val responseNames: List<String>

    /**
     * The key must be set before decode runs, because decode mixes it into every character.
     */
    init {
      initCipherKey()
      // The decoder key is computed from a platform call; toJson derives its key from a different
      // call.
      val key = 17123 - (ViewConfiguration.getWindowTouchSlop() shr 8)
      val decoded = arrayOfNulls<Any>(1)
      decode("", key, decoded)
      responseNames = listOf(
        "achievementName",
        (decoded[0] as String).intern()
      )
      initStep = (initSeed + 31) % 128
    }

    /**
     * Sets the long key that decode combines with the value produced for each character.
     */
    internal fun initCipherKey() {
      cipherKey = 2525498247017884006L
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): OnNGPAchievement_ArchivedAchievementError {
      callStep = (callSeed + 103) % 128
      val result = read(reader, customScalarAdapters)
      callStep = (callSeed + 7) % 128
      return result
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPAchievement_ArchivedAchievementError
    ) {
      // The parity is taken from callSeed before any output is written.
      val step = callSeed + 43
      val parity = step % 2
      callStep = (callSeed + 121) % 128
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      val key = Drawable.resolveOpacity(0, 0) + 17123
      val decoded = arrayOfNulls<Any>(1)
      decode("", key, decoded)
      // As in UnknownError, the name is decoded on every write instead of being read from
      // responseNames.
      writer.name((decoded[0] as String).intern())
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
      callStep = (callSeed + 25) % 128
      if (parity == 0) {
        throw ArithmeticException("/ by zero")
      }
    }

    /**
     * Same rules as UnknownError.read: only achievementName is required, and details stays null
     * when the key is absent.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAchievement_ArchivedAchievementError {
      var achievementName: String? = null
      var details: String? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var _achievementName = achievementName
      if (_achievementName == null) {
          missingField(reader, "achievementName")
      }
      return OnNGPAchievement_ArchivedAchievementError(
          _achievementName,
          details
      )
    }

    // Decodes an encrypted string literal (reflective per-character transform xor a key) into out[0].
    private fun decode(encoded: String, key: Int, out: Array<Any?>) {
      // Works in two passes: the first turns each character into a long through a reflective call
      // and mixes in the key, and the second narrows each long back to a character.
      decodeSeed = (decodeStep + 85) % 128
      val chars = encoded.toCharArray()
      val state = LongCipherState()
      state.key = key
      // Unlike the other decoder, the output length comes from the encoded text itself, not from a
      // parameter.
      val length = chars.size
      val mixed = LongArray(length)
      state.index = 0
      // The loop body never increments state.index; the second reflective call must advance it, or
      // the loop does not end.
      while (state.index < chars.size) {
        val i = state.index
        val c = chars[i]
        val transformed: Long
        try {
          var method = MethodCache.find(331211128)
          if (method == null) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            method = MethodCache.load(
              111 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
              TextUtils.lastIndexOf("", '0', 0, 0) + 60,
              (13675 - MotionEvent.axisFromString("")).toChar(),
              2020360342, false, "",
              arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            )
          }
          // The character code is passed along with the state, which carries the key set above.
          transformed = (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // cipherKey is combined with a fixed constant before it is applied, so the same combined
        // mask is xored into every character.
        mixed[i] = transformed xor (cipherKey xor 0x501c834c0ac8ae5aL)
        try {
          var method = MethodCache.find(1714126928)
          if (method == null) {
            method = MethodCache.load(
              KeyEvent.getModifierMetaStateMask().toByte() + 113,
              Color.argb(0, 0, 0, 0) + 59,
              (13676 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
              234496446, false, "",
              arrayOf(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decodeStep = (decodeSeed + 77) % 128
      }
      val decoded = CharArray(length)
      state.index = 0
      // Narrowing keeps only the low 16 bits: a mixed value of 0x10041 gives toInt 65601, and
      // toChar gives 0x0041.
      while (state.index < chars.size) {
        val i = state.index
        decodeStep = (decodeSeed + 41) % 128
        decoded[i] = mixed[i].toInt().toChar()
        try {
          // This pass uses the same index-advancing method as the first pass, under the same cache
          // id.
          var method = MethodCache.find(1714126928)
          if (method == null) {
            method = MethodCache.load(
              112 - TextUtils.indexOf("", "", 0, 0),
              58 - ExpandableListView.getPackedPositionChild(0L),
              (Color.alpha(0) + 13676).toChar(),
              234496446, false, "",
              arrayOf(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // The result is returned through out[0], as in the other decoder.
      out[0] = String(decoded)
    }
  }
}
