/*
 * Converts the logout mutation's JSON response to and from its data model using Apollo adapters.
 * Data reads the single nullable "ngpLogout" object and passes it to NgpLogout. NgpLogout first
 * collects "__typename", then rewinds the buffered object once for each type condition that
 * matches, so OnNGPLogoutSuccess or OnNGPLogoutFailure can read the same fields again. Writing
 * runs the other way: the typename first, then whichever inline part is present.
 * OnNGPLogoutSuccess builds its second field name at run time through decodeString, and it keeps
 * counters in fields of the singleton that every call updates.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.guard.strings.DecodeState
import com.netflix.mediaclient.reflect.ReflectionCache
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation
import java.lang.reflect.Method
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NgpLogoutMutationResponseAdapter {
  /**
   * Handles the top-level "data" object, whose only field is the nullable logout result.
   */
  object Data : Adapter<NgpLogoutMutation.Data> {
    /**
     * selectName returns an index into this list, so 0 means "ngpLogout".
     */
    private val fieldNames: List<String> = listOf(
      "ngpLogout"
    )

    fun read(reader: JsonReader, context: CustomScalarAdapters):
        NgpLogoutMutation.Data {
      var ngpLogout: NgpLogoutMutation.NgpLogout? = null

      // Reads fields until selectName gives a result other than 0. If "ngpLogout" never appears,
      // the value stays null, and Data accepts null.
      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the whole object before NgpLogout reads it, which is what later
          // makes reader.rewind() possible there; nullable() turns a JSON null into a Kotlin null.
          0 -> ngpLogout = NgpLogout.obj(true).nullable().fromJson(reader, context)
          else -> break@loop
        }
      }

      return NgpLogoutMutation.Data(ngpLogout)
    }

    fun write(
      writer: JsonWriter,
      context: CustomScalarAdapters,
      value: NgpLogoutMutation.Data
    ) {
      writer.name("ngpLogout")
      // Uses the same nullable wrapper as read, so a null ngpLogout is written as JSON null.
      NgpLogout.obj(true).nullable().toJson(writer, context, value.ngpLogout)
    }

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters):
        NgpLogoutMutation.Data = read(reader, context)

    override fun toJson(
      writer: JsonWriter,
      context: CustomScalarAdapters,
      value: NgpLogoutMutation.Data
    ) = write(writer, context, value)
  }

  /**
   * Reads the logout result, which is either a success or a failure depending on its "__typename".
   */
  object NgpLogout : Adapter<NgpLogoutMutation.NgpLogout> {
    private val fieldNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters):
        NgpLogoutMutation.NgpLogout = read(reader, context)

    fun read(reader: JsonReader, context: CustomScalarAdapters):
        NgpLogoutMutation.NgpLogout {
      var typename: String? = null

      // Only "__typename" is collected on this pass; the other fields are read by the fragment
      // adapters after a rewind.
      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, context)
          else -> break@loop
        }
      }

      // The typename is required to choose a fragment, so its absence is reported with an
      // IllegalStateException here rather than through missingField.
      if (typename == null) throw IllegalStateException("__typename was not found")

      // Each type check is independent. For example, typename "NGPLogoutSuccess" makes success
      // non-null and leaves failure null, and any other typename leaves both null.
      val success: NgpLogoutMutation.OnNGPLogoutSuccess? =
          if (possibleTypes("NGPLogoutSuccess").evaluate(
          context.falseVariables, typename, context.deferredFragmentIdentifiers, null)) {
        // Moves back to the start of the object that obj(true) buffered, so the fragment sees
        // "__typename" and its own fields again.
        reader.rewind()
        OnNGPLogoutSuccess.read(reader, context)
      } else {
        null
      }

      val failure: NgpLogoutMutation.OnNGPLogoutFailure? =
          if (possibleTypes("NGPLogoutFailure").evaluate(
          context.falseVariables, typename, context.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnNGPLogoutFailure.read(reader, context)
      } else {
        null
      }

      return NgpLogoutMutation.NgpLogout(typename, success, failure)
    }

    fun write(
      writer: JsonWriter,
      context: CustomScalarAdapters,
      value: NgpLogoutMutation.NgpLogout
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, context, value.typename)
      // The fragment writers add their fields to the same open object instead of nesting a new
      // one, which means their "__typename" follows the outer one.
      if (value.success != null) {
        OnNGPLogoutSuccess.write(writer, context, value.success)
      }
      if (value.failure != null) {
        OnNGPLogoutFailure.write(writer, context, value.failure)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      context: CustomScalarAdapters,
      value: NgpLogoutMutation.NgpLogout
    ) = write(writer, context, value)
  }

  /**
   * Reads the failure fragment; both "__typename" and "reason" must be present.
   */
  object OnNGPLogoutFailure : Adapter<NgpLogoutMutation.OnNGPLogoutFailure> {
    private val fieldNames: List<String> = listOf(
      "__typename",
      "reason"
    )

    fun read(reader: JsonReader, context: CustomScalarAdapters):
        NgpLogoutMutation.OnNGPLogoutFailure {
      var typename: String? = null
      var reason: String? = null

      // Index 0 is "__typename" and index 1 is "reason", matching the order in fieldNames.
      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, context)
          1 -> reason = StringAdapter.fromJson(reader, context)
          else -> break@loop
        }
      }

      // missingField throws, so the !! below is reached only when both values are non-null.
      if (typename == null) {
        missingField(reader, "__typename")
      }
      if (reason == null) {
        missingField(reader, "reason")
      }
      return NgpLogoutMutation.OnNGPLogoutFailure(typename!!, reason!!)
    }

    fun write(
      writer: JsonWriter,
      context: CustomScalarAdapters,
      value: NgpLogoutMutation.OnNGPLogoutFailure
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, context, value.typename)

      writer.name("reason")
      StringAdapter.toJson(writer, context, value.reason)
    }

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters):
        NgpLogoutMutation.OnNGPLogoutFailure = read(reader, context)

    override fun toJson(
      writer: JsonWriter,
      context: CustomScalarAdapters,
      value: NgpLogoutMutation.OnNGPLogoutFailure
    ) = write(writer, context, value)
  }

  /**
   * Reads and writes the success fragment; the name of its second field is produced by
   * decodeString.
   */
  object OnNGPLogoutSuccess : Adapter<NgpLogoutMutation.OnNGPLogoutSuccess> {
    // Control-flow counters used by the string decoder and the adapter methods.
    private var decodeStep: Int = 0
    private var decodeSeed: Int = 1
    private var initSeed: Int = 1
    private var callStep: Int = 1
    private var callSeed: Int = 0
    private var decodeKey: Int = 0
    /**
     * Filled in init. read depends on this order: index 0 is "__typename" and index 1 is the
     * decoded name.
     */
    private val fieldNames: List<String>
    private var initStep: Int

    /**
     * Runs once, on first use of the object. initDecodeKey must run before decodeString, because
     * every character decode passes decodeKey.
     */
    init {
      initDecodeKey()
      val shift = 5 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
      val length = TextUtils.indexOf("", '0', 0, 0) + 8
      val offset = (Process.myPid() shr 22) + 252
      val decoded = arrayOfNulls<Any>(1)
      decodeString(shift, "", length, offset, true, decoded)
      fieldNames = listOf(
        "__typename",
        (decoded[0] as String).intern()
      )
      // For example, initSeed 1 gives (1 + 85) % 128 = 86.
      initStep = (initSeed + 85) % 128
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private fun decodeString(
      shift: Int,
      encoded: String?,
      length: Int,
      offset: Int,
      reverse: Boolean,
      out: Array<Any?>
    ) {
      // For example, decodeSeed 1 gives step 6, so decodeStep becomes 6. The parity of step
      // chooses which branch below produces chars.
      val step = decodeSeed + 5
      decodeStep = step % 128
      val chars: CharArray?
      if (step % 2 != 0) {
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val trap = 32 / 0
        chars = encoded?.toCharArray()
      } else {
        chars = encoded?.toCharArray()
      }
      val state = DecodeState()
      // Holds exactly length characters. Each index from 0 to length - 1 reads encoded at that
      // same index.
      var result = CharArray(length)
      state.index = 0
      while (true) {
        val index = state.index
        if (index >= length) {
          break
        }
        decodeSeed = (decodeStep + 41) % 128
        state.current = chars!![index]
        // Each character is first shifted by offset and stored, then replaced by what the
        // reflective method returns for that character and decodeKey.
        val c = (offset + state.current.code).toChar()
        result[index] = c
        val key = decodeKey
        val decodedChar = try {
          val args = arrayOf<Any?>(c.code, key)
          // The Method is taken from ReflectionCache by its numeric id. On a miss, it is resolved
          // from the computed arguments with two int parameter types.
          var method: Any? = ReflectionCache.lookup(-1287571311)
          if (method == null) {
            val first = Color.red(0) + 112
            val second = 59 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
            val third = (13676
                - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)).toChar()
            method = ReflectionCache.resolve(first, second, third, -661612161, false, "",
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps errors in InvocationTargetException; rethrowing the cause shows
          // the original error to callers.
          throw e.cause ?: e
        }
        result[index] = decodedChar
        try {
          // Nothing else in this loop changes state.index, so the loop can end only if this call
          // advances it.
          val args = arrayOf<Any?>(state, state)
          var method: Any? = ReflectionCache.lookup(-1733546924)
          if (method == null) {
            val first = View.MeasureSpec.getSize(0) + 112
            val threadTime = SystemClock.currentThreadTimeMillis()
            method = ReflectionCache.resolve(first,
                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 58,
                (13676 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(), -209875526,
                false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates result left by shift. For example, with length 8 and shift 3, "abcdefgh" becomes
      // "defghabc". A shift greater than length makes arraycopy throw.
      if (shift > 0) {
        state.shift = shift
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
      }
      // Reverses result: reversed[i] = result[length - 1 - i], so "abc" becomes "cba".
      if (reverse) {
        val reverseStep = decodeSeed + 21
        decodeStep = reverseStep % 128
        val reversed: CharArray
        if (reverseStep % 2 != 0) {
          reversed = CharArray(length)
          state.index = 1
        } else {
          reversed = CharArray(length)
          state.index = 0
        }
        while (true) {
          val index = state.index
          if (index >= length) {
            result = reversed
            break
          }
          decodeStep = (decodeSeed + 35) % 128
          reversed[index] = result[length - index - 1]
          // As in the first loop, ending this loop depends on this call advancing state.index.
          try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = ReflectionCache.lookup(-1733546924)
            if (method == null) {
              val maxVolume = AudioTrack.getMaxVolume()
              val pointLength = PointF.length(0.0f, 0.0f)
              method = ReflectionCache.resolve(
                  113 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                  (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 59,
                  (13676 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                  -209875526, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      // Callers get the result through out[0] and cast it to String.
      out[0] = String(result)
    }

    /**
     * Sets the key that decodeString passes with every character; init calls it before any
     * decoding.
     */
    internal fun initDecodeKey() {
      decodeKey = -752521464
    }

    /**
     * Updates the shared counters around read. For example, callSeed 0 gives callStep 73, and
     * callSeed then becomes (73 + 25) % 128 = 98.
     */
    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters):
        NgpLogoutMutation.OnNGPLogoutSuccess {
      callStep = (callSeed + 73) % 128
      val value = read(reader, context)
      callSeed = (callStep + 25) % 128
      return value
    }

    fun read(reader: JsonReader, context: CustomScalarAdapters):
        NgpLogoutMutation.OnNGPLogoutSuccess {
      var typename: String? = null
      var payload: String? = null

      loop@ while (true) {
        // Index 1 is the decoded name from fieldNames, so the payload is read only when the JSON
        // key matches that string.
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, context)
          1 -> payload = StringAdapter.fromJson(reader, context)
          else -> break@loop
        }
      }

      if (typename == null) {
        missingField(reader, "__typename")
      }
      // The missing field's name is decoded again here, not taken from fieldNames, and then passed
      // to missingField, which throws.
      if (payload == null) {
        val shift = AndroidCharacter.getMirror('0').code - 43
        val length = 7 - ExpandableListView.getPackedPositionGroup(0L)
        val offset = KeyEvent.keyCodeFromString("") + 252
        val decoded = arrayOfNulls<Any>(1)
        decodeString(shift, "", length, offset, true, decoded)
        missingField(reader, (decoded[0] as String).intern())
      }
      // Both values are non-null here, because each missing one has already thrown above.
      return NgpLogoutMutation.OnNGPLogoutSuccess(typename!!,
          payload!!)
    }

    fun write(
      writer: JsonWriter,
      context: CustomScalarAdapters,
      value: NgpLogoutMutation.OnNGPLogoutSuccess
    ) {
      callStep = (callSeed + 37) % 128
      writer.name("__typename")
      StringAdapter.toJson(writer, context, value.typename)

      // Decodes the field name again on each write, with arguments computed from platform calls;
      // the payload is then written under that name.
      val shift = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5
      val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
      val length = (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 8
      val uptime = SystemClock.uptimeMillis()
      val offset = 253 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
      val decoded = arrayOfNulls<Any>(1)
      decodeString(shift, "", length, offset, true, decoded)
      writer.name((decoded[0] as String).intern())
      StringAdapter.toJson(writer, context, value.payload)
      val step = callSeed + 15
      callStep = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
    }

    override fun toJson(
      writer: JsonWriter,
      context: CustomScalarAdapters,
      value: NgpLogoutMutation.OnNGPLogoutSuccess
    ) {
      // Advances callStep before delegating to write. For example, callSeed 0 gives callStep 1.
      callStep = (callSeed + 1) % 128
      write(writer, context, value)
      val step = callSeed + 87
      callStep = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
    }
  }
}
