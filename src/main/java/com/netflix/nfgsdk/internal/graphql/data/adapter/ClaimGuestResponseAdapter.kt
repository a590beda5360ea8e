/*
 * Converts the claim-guest GraphQL response between JSON and ClaimGuestOperation model objects
 * through Apollo Adapter singletons. ClaimGuestAdapter reads the top-level ngpplayer_claimGuest
 * field and passes that object to ClaimGuestResultAdapter. ClaimGuestResultAdapter reads
 * __typename, then checks five type conditions; for each one that passes, it rewinds the reader
 * and hands the object to one of five fragment adapters. Each fragment adapter reads or writes one
 * string field whose name it computes at run time with its private decode method: once in init for
 * RESPONSE_NAMES, and again on write and when the field is missing. The fragment adapters also
 * keep mutable counters in their singleton objects, and every entry call updates them with no
 * synchronization shown.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.cipher.state.CharChainState
import com.cipher.state.IndexState
import com.cipher.state.KeyIndexState
import com.cipher.state.ReverseIndexState
import com.netflix.mediaclient.runtime.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.ClaimGuestOperation
import java.lang.reflect.Method
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlin.collections.listOf

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveEmptyParenthesesFromLambdaCall", "FunctionName")
/**
 * Holds all adapters as nested objects. Only ClaimGuestAdapter and ClaimGuestResultAdapter use
 * literal field names; the five fragment adapters build their field name through decode.
 */
object ClaimGuestResponseAdapter {
  /**
   * Handles a polymorphic object: the model keeps __typename plus one nullable member per type
   * condition, and each member is filled by a separate fragment adapter.
   */
  object ClaimGuestResultAdapter : Adapter<ClaimGuestOperation.ClaimGuest> {
    /**
     * Only __typename is looked for on this first pass, so the loop stops at the first other name
     * and leaves the remaining fields to the fragment adapters after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.ClaimGuest {
      var __typename: String? = null

      // Reading continues while the next name is __typename; if the key repeats, the last value
      // wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // __typename is required because every type condition below is evaluated against it, and the
      // model stores it as non-null.
      if (__typename == null ) {
        throw IllegalStateException("__typename was not found")
      }

      // The condition is built from the GraphQL type name and evaluated with the read __typename,
      // the adapters' false variables and their deferred fragment identifiers. When it fails the
      // member stays null.
      val onNGPPlayerClaimGuestSuccess: ClaimGuestOperation.OnClaimGuestSuccess? =
          if (BooleanExpressions.b(BooleanExpressions.e("NGPPlayer_ClaimGuestSuccess"), customScalarAdapters.falseVariables,
                  __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The __typename loop has already moved the reader through part of the object, so the
            // reader is rewound before the fragment adapter reads from the object's start. Each
            // passing branch rewinds, so more than one fragment adapter can read the same object.
            reader.rewind()
            // The success fragment is read by ClaimGuestErrorAdapter, whose Adapter type is
            // OnClaimGuestSuccess.
            ClaimGuestErrorAdapter.read(reader, customScalarAdapters)
          } else {
            null
          }
      val onNGPPlayerGuestPlayerNotFound: ClaimGuestOperation.OnGuestPlayerNotFound? =
          if (BooleanExpressions.b(BooleanExpressions.e("NGPPlayer_GuestPlayerNotFound"), customScalarAdapters.falseVariables,
                  __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            // For the player-not-found condition the object goes to GuestNotFoundAdapter, which
            // yields OnGuestPlayerNotFound.
            GuestNotFoundAdapter.read(reader, customScalarAdapters)
          } else {
            null
          }
      val onNGPPlayerGuestPlayerIsRegisteredMember: ClaimGuestOperation.OnGuestPlayerIsRegisteredMember? =
          if (BooleanExpressions.b(BooleanExpressions.e("NGPPlayer_GuestPlayerIsRegisteredMember"),
                  customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            // For the registered-member condition the object goes to RegisteredMemberAdapter,
            // which yields OnGuestPlayerIsRegisteredMember.
            RegisteredMemberAdapter.read(reader, customScalarAdapters)
          } else {
            null
          }
      val onNGPPlayerCurrentPlayerIsAGuestError: ClaimGuestOperation.OnCurrentPlayerIsAGuestError? =
          if (BooleanExpressions.b(BooleanExpressions.e("NGPPlayer_CurrentPlayerIsAGuestError"),
                  customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            // For the current-player-is-a-guest condition the object goes to
            // CurrentGuestErrorAdapter.
            CurrentGuestErrorAdapter.read(reader, customScalarAdapters)
          } else {
            null
          }
      val onNGPPlayerClaimGuestError: ClaimGuestOperation.OnClaimGuestError? =
          if (BooleanExpressions.b(BooleanExpressions.e("NGPPlayer_ClaimGuestError"), customScalarAdapters.falseVariables,
                  __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            // The error fragment is read by PlayerMetricsAdapter, whose Adapter type is
            // OnClaimGuestError.
            PlayerMetricsAdapter.read(reader, customScalarAdapters)
          } else {
            null
          }

      // Members whose condition failed are passed as null. For example, if only the not-found
      // check passes, every member except onNGPPlayerGuestPlayerNotFound is null.
      return ClaimGuestOperation.ClaimGuest(__typename, onNGPPlayerClaimGuestSuccess,
          onNGPPlayerGuestPlayerNotFound, onNGPPlayerGuestPlayerIsRegisteredMember,
          onNGPPlayerCurrentPlayerIsAGuestError, onNGPPlayerClaimGuestError)
    }

    /**
     * Writes only fields into the current object. Opening and closing the object is left to the
     * wrapper that ClaimGuestAdapter applies with obj(true).
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.ClaimGuest) {
      // __typename goes first, so a reader of the written JSON can find it before the fragment
      // fields.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each non-null member appends its own field to the same object, and null members write
      // nothing. If several members are set, all of their fields end up side by side.
      value.onNGPPlayerClaimGuestSuccess?.let { ClaimGuestErrorAdapter.write(writer, customScalarAdapters, it) }
      value.onNGPPlayerGuestPlayerNotFound?.let { GuestNotFoundAdapter.write(writer, customScalarAdapters, it) }
      value.onNGPPlayerGuestPlayerIsRegisteredMember?.let {
        RegisteredMemberAdapter.write(writer, customScalarAdapters, it)
      }
      value.onNGPPlayerCurrentPlayerIsAGuestError?.let {
        CurrentGuestErrorAdapter.write(writer, customScalarAdapters, it)
      }
      value.onNGPPlayerClaimGuestError?.let { PlayerMetricsAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads and writes the single text field of OnClaimGuestSuccess. The field name comes from
   * decode, which works from cipherTable, cipherKey and the two mode flags set by initCipher.
   */
  object ClaimGuestErrorAdapter : Adapter<ClaimGuestOperation.OnClaimGuestSuccess> {
    /**
     * cipherCounter and cipherSeed are rewritten by decode as it runs; callCounter and callSeed
     * are rewritten by the entry methods. None of them feed into the produced field name.
     */
    private var cipherCounter = 0
    private var cipherSeed = 1
    private var callCounter = 0
    private var initSeed = 0
    private var byteMode = false
    /**
     * Character table that decode indexes into. It stays null until initCipher sets it, and decode
     * only reads it.
     */
    private var cipherTable: CharArray? = null
    private var cipherKey = 0
    private var callSeed = 0
    private var charMode = false
    private var initResult = 0
    private val RESPONSE_NAMES: List<String>

    /**
     * initCipher must run before the first decode, because decode reads cipherTable, cipherKey,
     * byteMode and charMode. RESPONSE_NAMES is a val, so this block is the only place it is
     * assigned.
     */
    init {
      initResult = 1
      callSeed = 1
      initCipher()
      // The offset handed to decode is computed from a platform call here and recomputed the same
      // way in read and write, so all three must stay consistent for read to match the name that
      // write emits.
      val offset = TextUtils.indexOf("", '0', 0) + 128
      val out = arrayOfNulls<Any>(1)
      decode(null, "", null, offset, out)
      // decode returns its result through out[0], so the cast to String relies on decode storing a
      // String there before it returns. Interning shares one instance with the other uses of the
      // same name.
      RESPONSE_NAMES = listOf((out[0] as String).intern())
      val step = initSeed + 1
      initResult = step % 128
      if (step % 2 == 0) {
        55 / 0
      }
    }

    // Decodes an obfuscated field name into out[0].
    private fun decode(codes: IntArray?, byteSource: String?, charSource: String?, offset: Int, out: Array<Any?>) {
      // chars is only filled when a char source is given, and only the charMode branch reads it.
      val chars: CharArray?
      if (charSource != null) {
        cipherCounter = (cipherSeed + 61) % 128
        chars = charSource.toCharArray()
      } else {
        chars = null
      }
      // ISO-8859-1 maps each char to exactly one byte, so bytes has the same length as byteSource.
      val bytes: ByteArray? = byteSource?.toByteArray(charset("ISO-8859-1"))
      // ReverseIndexState carries the loop index and length that the reflective step method
      // advances in the first two loops.
      val state = ReverseIndexState()
      var table = cipherTable
      // When cipherTable is set, each entry is passed through a reflective method and stored in a
      // new array. Only the local table is replaced, and cipherTable itself is left unchanged.
      if (table != null) {
        val length = table.size
        val decodedTable = CharArray(length)
        for (index in 0 until length) {
          val c = table[index]
          decodedTable[index] = try {
            // The method is first looked up by id in MethodCache. Only when find returns null is
            // load asked for it, with a parameter list of one Int.
            var method = MethodCache.find(-1544973255)
            if (method == null) {
              method = MethodCache.load(KeyEvent.getModifierMetaStateMask().toByte() + 113,
                  Color.argb(0, 0, 0, 0) + 59, (13676 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                  -935840297, false, "", arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown to give callers the original exception.
            throw e.cause ?: e
          }
        }
        cipherSeed = (cipherCounter + 13) % 128
        table = decodedTable
      }
      // cipherKey is turned into seedValue by another reflective call, and seedValue is then
      // subtracted from every table character looked up below.
      val seed = cipherKey
      val seedValue = try {
        var method = MethodCache.find(-1544883882)
        if (method == null) {
          method = MethodCache.load((ViewConfiguration.getKeyRepeatDelay() shr 16) + 112,
              59 - TextUtils.getOffsetAfter("", 0), (13675 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
              -935636808, false, "", arrayOf<Class<*>>(Int::class.java))
        }
        (method as Method).invoke(null, seed) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // In byteMode the source bytes are walked from the end: output index i reads bytes[length -
      // 1 - i]. For example, with length 4, index 1 makes end 3 and reads bytes[2].
      if (byteMode) {
        val step = cipherSeed + 3
        cipherCounter = step % 128
        val decoded: CharArray
        // The parity of cipherSeed + 3 picks whether the walk starts at index 1 or index 0.
        if (step % 2 != 0) {
          state.length = bytes!!.size
          decoded = CharArray(state.length)
          state.index = 1
        } else {
          state.length = bytes!!.size
          decoded = CharArray(state.length)
          state.index = 0
        }
        while (true) {
          val index = state.index
          var end = state.length
          // The loop only ends when state.index reaches state.length. Nothing in this loop changes
          // the index, so ending depends on the reflective call below advancing state.
          if (index >= end) {
            out[0] = String(decoded)
            return
          }
          end--
          decoded[index] = (table!![bytes[end - index] + offset].code - seedValue).toChar()
          try {
            var method = MethodCache.find(-1492473525)
            if (method == null) {
              method = MethodCache.load(Color.red(0) + 112, TextUtils.indexOf("", '0', 0) + 60,
                  (13676 - KeyEvent.normalizeMetaState(0)).toChar(), -858060635, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      // In charMode the source is the char array, read from the end in the same way. Each char
      // code minus offset selects the table entry.
      if (charMode) {
        state.length = chars!!.size
        val decoded = CharArray(state.length)
        state.index = 0
        cipherSeed = (cipherCounter + 31) % 128
        while (true) {
          val index = state.index
          var end = state.length
          if (index >= end) {
            out[0] = String(decoded)
            return
          }
          cipherSeed = (cipherCounter + 43) % 128
          end--
          decoded[index] = (table!![chars[end - index].code - offset].code - seedValue).toChar()
          try {
            var method = MethodCache.find(-1492473525)
            if (method == null) {
              method = MethodCache.load(Color.red(0) + 112, 59 - (ViewConfiguration.getScrollBarSize() shr 8),
                  ((ViewConfiguration.getJumpTapTimeout() shr 16) + 13676).toChar(), -858060635, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      // Reached only when neither mode flag is set; codes must then be non-null. This loop
      // advances state.index itself instead of using the reflective step.
      state.length = codes!!.size
      val decoded = CharArray(state.length)
      state.index = 0
      while (true) {
        var index = state.index
        var end = state.length
        if (index >= end) {
          break
        }
        end--
        decoded[index] = (table!![codes[end - index] - offset].code - seedValue).toChar()
        index++
        state.index = index
      }
      out[0] = String(decoded)
    }

    /**
     * Sets the table, key and both mode flags that decode reads. init calls it before its first
     * decode.
     */
    internal fun initCipher() {
      cipherTable = charArrayOf()
      cipherKey = -2118002268
      charMode = true
      byteMode = true
    }

    /**
     * Reads the text field. While the next name matches RESPONSE_NAMES, its string is kept, so a
     * repeated key leaves the last value.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnClaimGuestSuccess {
      var text: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        text = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A present field returns the model at once. Otherwise the field name is rebuilt for the
      // error report.
      if (text != null) {
        return ClaimGuestOperation.OnClaimGuestSuccess(text)
      }
      // The offset here is derived from the current thread priority on each call, not reused from
      // init.
      val offset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 127
      val out = arrayOfNulls<Any>(1)
      decode(null, "", null, offset, out)
      // Apollo's missingField returns Nothing, meaning it always throws. That is why this function
      // needs no return after it.
      missingField(reader, (out[0] as String).intern())
    }

    /**
     * Writes the field name produced by decode, then the text value, updating the call counters
     * before and after.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnClaimGuestSuccess) {
      callCounter = (callSeed + 109) % 128
      val offset = 127 - (ViewConfiguration.getTouchSlop() shr 8)
      val out = arrayOfNulls<Any>(1)
      decode(null, "", null, offset, out)
      writer.name((out[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      callSeed = (callCounter + 45) % 128
    }

    /**
     * Rewrites callCounter from callSeed before delegating to read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnClaimGuestSuccess {
      val step = callSeed + 43
      callCounter = step % 128
      if (step % 2 != 0) {
        read(reader, customScalarAdapters)
        throw NullPointerException()
      }
      // All field reading is delegated to read.
      return read(reader, customScalarAdapters)
    }

    /**
     * Updates callSeed around the call to write and adds no output of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnClaimGuestSuccess) {
      callSeed = (callCounter + 93) % 128
      write(writer, customScalarAdapters, value)
      callSeed = (callCounter + 27) % 128
    }
  }

  /**
   * Reads and writes the single text field of OnGuestPlayerNotFound. The field name comes from a
   * decode that builds characters in a chain, each derived from the one before.
   */
  object GuestNotFoundAdapter : Adapter<ClaimGuestOperation.OnGuestPlayerNotFound> {
    private var cipherCounter = 0
    private var cipherSeed = 1
    private var initSeed = 0
    private var lengthSeed = 0
    /**
     * shortTable and byteTable are the two possible sources for decode. decode takes the byte path
     * when the local table copy is non-null and the short path otherwise.
     */
    private var shortTable: ShortArray? = null
    /**
     * offsetSeed, lengthSeed and chainSeed are set by initCipher. decode mixes them into the start
     * position, the character count and the first character.
     */
    private var offsetSeed = 0
    private var callCounter = 0
    private var byteTable: ByteArray? = null
    private var callSeed = 0
    private var chainSeed = 0
    private var initResult = 0
    private val RESPONSE_NAMES: List<String>

    /**
     * initCipher runs first so that decode sees the seeds and byteTable. The five decode arguments
     * are built from platform calls, and read and write rebuild them the same way.
     */
    init {
      initResult = 1
      callCounter = 1
      initCipher()
      val mask = (TextUtils.indexOf("", '0', 0) - 114).toByte()
      val start = -1578768740 - Drawable.resolveOpacity(0, 0)
      val shift = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
      val lengthKey = Color.argb(0, 0, 0, 0) - 23
      val chainKey = (ViewConfiguration.getJumpTapTimeout() shr 16) + 37703920
      val out = arrayOfNulls<Any>(1)
      decode(mask, start, shift, lengthKey, chainKey, out)
      RESPONSE_NAMES = listOf((out[0] as String).intern())
      initResult = (initSeed + 111) % 128
    }

    /**
     * Same reading pattern as the other fragment adapters: the last matching value wins, and a
     * missing field triggers a rebuilt name and missingField.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnGuestPlayerNotFound {
      var text: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        text = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      if (text != null) {
        return ClaimGuestOperation.OnGuestPlayerNotFound(text)
      }
      // mask, start, shift, lengthKey and chainKey are recomputed here from other platform calls.
      // They must give the same name that init stored in RESPONSE_NAMES.
      val mask = (-115 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
      val start = Color.argb(0, 0, 0, 0) - 1578768740
      val shift = View.resolveSize(0, 0).toShort()
      val lengthKey = -23 - (android.os.Process.myTid() shr 22)
      val scrollFriction = ViewConfiguration.getScrollFriction()
      val chainKey = 37703921 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
      val out = arrayOfNulls<Any>(1)
      decode(mask, start, shift, lengthKey, chainKey, out)
      missingField(reader, (out[0] as String).intern())
    }

    /**
     * Writes the decoded field name, then the text value.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnGuestPlayerNotFound) {
      callCounter = (callSeed + 95) % 128
      val mask = ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 115).toByte()
      val elapsedRealtime = SystemClock.elapsedRealtime()
      val start = -1578768741 + (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
      val maxVolume = AudioTrack.getMaxVolume()
      val shift = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
      val lengthKey = -23 - View.combineMeasuredStates(0, 0)
      val chainKey = 37703920 - View.MeasureSpec.getMode(0)
      val out = arrayOfNulls<Any>(1)
      decode(mask, start, shift, lengthKey, chainKey, out)
      writer.name((out[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      val step = callCounter + 31
      callSeed = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
    }

    // Decodes an obfuscated field name into out[0].
    private fun decode(mask: Byte, start: Int, shift: Short, lengthKey: Int, chainKey: Int, out: Array<Any?>) {
      // CharChainState holds the read position, a running count, and the current and previous
      // characters used to chain each output char to the one before.
      val state = CharChainState()
      val result = StringBuilder()
      val lengthSeedValue = lengthSeed
      // The character count comes from a reflective two-Int call on lengthKey and lengthSeed.
      var count = try {
        var method = MethodCache.find(-2032523883)
        if (method == null) {
          method = MethodCache.load(112 - Color.green(0), 16777275 + Color.rgb(0, 0, 0),
              (KeyEvent.getDeadChar(0, 0) + 13676).toChar(), -318012293, false, "",
              arrayOf<Class<*>>(Int::class.java, Int::class.java))
        }
        (method as Method).invoke(null, lengthKey, lengthSeedValue) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val fromTable: Int
      // A count of -1 marks that the real count must come from a table. fromTable records that
      // choice for the later position adjustment.
      if (count == -1) {
        cipherSeed = (cipherCounter + 69) % 128
        fromTable = 1
      } else {
        fromTable = 0
      }
      if (fromTable != 0) {
        // The table is copied through a reflective per-byte transform. The copy is local and
        // byteTable itself is not changed.
        var table = byteTable
        if (table != null) {
          val length = table.size
          val decodedTable = ByteArray(length)
          for (index in 0 until length) {
            val b = table[index]
            decodedTable[index] = try {
              var method = MethodCache.find(-1546254268)
              if (method == null) {
                method = MethodCache.load(Color.green(0) + 112,
                    59 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (13676 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), -939021910, false, "",
                    arrayOf<Class<*>>(Int::class.java))
              }
              (method as Method).invoke(null, b.toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          table = decodedTable
        }
        if (table != null) {
          val rawTable = byteTable
          val offsetSeedValue = offsetSeed
          // The table position is computed from start and offsetSeed by the same cached method id
          // that produced count.
          val position = try {
            var method = MethodCache.find(-2032523883)
            if (method == null) {
              val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
              val first = 113 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
              val second = 59 - (ViewConfiguration.getScrollBarSize() shr 8)
              val third = (TextUtils.lastIndexOf("", '0', 0) + 13677).toChar()
              method = MethodCache.load(first, second, third, -318012293, false, "",
                  arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, start, offsetSeedValue) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Each operand is XOR-ed with the same 64-bit constant and truncated to Int. The sum is
          // then truncated to a byte, so a table-derived count can only be in -128..127.
          count = ((rawTable!![position].toLong() xor 0x310b10e8a1363362L).toInt().toByte()
              + (lengthSeed.toLong() xor 0x310b10e8a1363362L).toInt()).toByte().toInt()
          cipherCounter = (cipherSeed + 55) % 128
        } else {
          // The short-table path adds the XOR-ed offsetSeed to start as the index and truncates
          // the sum to a Short, giving a count range of -32768..32767.
          count = ((shortTable!![start + (offsetSeed.toLong() xor 0x310b10e8a1363362L).toInt()].toLong()
              xor 0x310b10e8a1363362L).toInt().toShort()
              + (lengthSeed.toLong() xor 0x310b10e8a1363362L).toInt()).toShort().toInt()
        }
      }
      // A count of zero or less skips all character building, leaving the result empty.
      if (count > 0) {
        // The start position points at the last source element to be consumed, and it is moved one
        // further when the count came from the table.
        val position = start + count - 2 + (offsetSeed.toLong() xor 0x310b10e8a1363362L).toInt()
        val extra: Int
        if (fromTable != 0) {
          cipherCounter = (cipherSeed + 49) % 128
          extra = 1
        } else {
          extra = 0
        }
        state.position = position + extra
        val chainSeedValue = chainSeed
        // The reflective call gets the state, chainKey, chainSeed and the result builder, and
        // returns the builder. It also sets state.current, which becomes the first output
        // character.
        val chained = try {
          var method = MethodCache.find(-879789438)
          if (method == null) {
            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 112
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val second = 60 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val third = (13676 - TextUtils.getOffsetBefore("", 0)).toChar()
            method = MethodCache.load(first, second, third, -1604396180, false, "",
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, chainKey, chainSeedValue, result)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (chained as StringBuilder).append(state.current)
        state.previous = state.current
        // The XOR-ed copy only decides useBytes. The loop below reads byteTable or shortTable
        // directly and applies the XOR to each element itself.
        var table = byteTable
        if (table != null) {
          val length = table.size
          val decodedTable = ByteArray(length)
          for (index in 0 until length) {
            cipherSeed = (cipherCounter + 71) % 128
            decodedTable[index] = (table[index].toLong() xor 0x310b10e8a1363362L).toInt().toByte()
          }
          table = decodedTable
        }
        val useBytes: Int = if (table != null) 1 else 0
        state.count = 1
        // The first character is already in result, so the loop adds count - 1 more. For example,
        // count 3 runs with state.count 1 and 2, giving three characters in total.
        while (state.count < count) {
          val step = cipherSeed + 67
          cipherCounter = step % 128
          if (step % 2 != 0) {
            25 / 0
            if (useBytes != 0) {
              val b = (byteTable!![state.position--].toLong() xor 0x310b10e8a1363362L).toInt().toByte()
              state.current = (state.previous.code + ((b + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
              val s = (shortTable!![state.position--].toLong() xor 0x310b10e8a1363362L).toInt().toShort()
              state.current = (state.previous.code + ((s + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
          } else if (useBytes == 1) {
            val b = (byteTable!![state.position--].toLong() xor 0x310b10e8a1363362L).toInt().toByte()
            state.current = (state.previous.code + ((b + shift).toByte().toInt() xor mask.toInt())).toChar()
          } else {
            val s = (shortTable!![state.position--].toLong() xor 0x310b10e8a1363362L).toInt().toShort()
            state.current = (state.previous.code + ((s + shift).toShort().toInt() xor mask.toInt())).toChar()
          }
          result.append(state.current)
          state.previous = state.current
          state.count++
        }
      }
      // An empty string is produced when count was not positive.
      out[0] = result.toString()
    }

    /**
     * Seeds used by decode's count, position and first-character steps. byteTable is set here, and
     * shortTable is never assigned in this adapter.
     */
    internal fun initCipher() {
      offsetSeed = -13882874
      lengthSeed = -1590283396
      chainSeed = 1559665695
      byteTable = byteArrayOf()
    }

    /**
     * Reads through read, then rewrites the call counters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnGuestPlayerNotFound {
      val step = callCounter + 73
      callSeed = step % 128
      val parity = step % 2
      val result = read(reader, customScalarAdapters)
      if (parity != 0) {
        31 / 0
      }
      callCounter = (callSeed + 69) % 128
      return result
    }

    /**
     * Updates the counters around write.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnGuestPlayerNotFound) {
      callCounter = (callSeed + 5) % 128
      write(writer, customScalarAdapters, value)
      callSeed = (callCounter + 29) % 128
    }
  }

  /**
   * Top-level adapter for the operation's Data, which has one nullable field,
   * ngpplayer_claimGuest.
   */
  object ClaimGuestAdapter : Adapter<ClaimGuestOperation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpplayer_claimGuest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.Data {
      var ngpplayer_claimGuest: ClaimGuestOperation.ClaimGuest? = null
      while (true) {
        // Reads until a name not in RESPONSE_NAMES appears. A repeated key overwrites the earlier
        // value, and an absent key leaves it null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps ClaimGuestResultAdapter in a buffering object adapter. That buffering
          // is what lets the result adapter's rewind calls re-read the object, and nullable()
          // accepts a JSON null.
          0 -> ngpplayer_claimGuest = ClaimGuestResultAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Data carries null when the field was absent or null in the JSON.
      return ClaimGuestOperation.Data(ngpplayer_claimGuest)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.Data) {
      // The name is written even when the value is null; the nullable wrapper then writes a JSON
      // null.
      writer.name("ngpplayer_claimGuest")
      ClaimGuestResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpplayer_claimGuest)
    }
  }

  /**
   * Reads and writes the single text field of OnClaimGuestError. The name comes from a
   * per-character decode mixed with cipherKey, which initCipher must set first.
   */
  object PlayerMetricsAdapter : Adapter<ClaimGuestOperation.OnClaimGuestError> {
    private var cipherCounter = 0
    private var cipherSeed = 1
    private var callCounter = 0
    private var initSeed = 1
    private var cipherKey = 0L
    private var callSeed = 1
    private var initResult = 0
    private val RESPONSE_NAMES: List<String>

    /**
     * initCipher must precede decode, because decode combines every character with cipherKey.
     */
    init {
      initCipher()
      val key = 38069 - TextUtils.getCapsMode("", 0, 0)
      val out = arrayOfNulls<Any>(1)
      decode("", key, out)
      RESPONSE_NAMES = listOf((out[0] as String).intern())
      initResult = (initSeed + 111) % 128
    }

    // Decodes an obfuscated field name into out[0].
    private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
      val step = cipherCounter + 103
      cipherSeed = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      val chars = encoded?.toCharArray()
      val state = KeyIndexState()
      state.key = key
      val length = chars!!.size
      val values = LongArray(length)
      state.index = 0
      // First pass: each char code goes through the reflective call together with the state,
      // yielding a Long that is then combined with cipherKey.
      while (state.index < chars.size) {
        val index = state.index
        val branch = cipherSeed + 93
        cipherCounter = branch % 128
        if (branch % 2 != 0) {
          val c = chars[index]
          val mixed = try {
            var method = MethodCache.find(331211128)
            if (method == null) {
              method = MethodCache.load(112 - View.resolveSizeAndState(0, 0, 0),
                  59 - TextUtils.getOffsetAfter("", 0), (KeyEvent.keyCodeFromString("") + 13676).toChar(),
                  2020360342, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, c.code, state, state) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Combines the mixed value with cipherKey using AND; the other branch uses XOR. The
          // parity of cipherSeed + 93 picks which one applies to each character.
          values[index] = mixed and (cipherKey and 0x501c834c0ac8ae5aL)
          try {
            var method = MethodCache.find(1714126928)
            if (method == null) {
              val first = (ViewConfiguration.getTapTimeout() shr 16) + 112
              val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
              method = MethodCache.load(first,
                  (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 60,
                  (13676 - TextUtils.getOffsetAfter("", 0)).toChar(), 234496446, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        } else {
          val c = chars[index]
          val mixed = try {
            var method = MethodCache.find(331211128)
            if (method == null) {
              val first = 112 - TextUtils.getCapsMode("", 0, 0)
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              method = MethodCache.load(first,
                  59 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                  (13675 - TextUtils.lastIndexOf("", '0')).toChar(), 2020360342, false, "",
                  arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, c.code, state, state) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // XOR variant of the combination with cipherKey.
          values[index] = mixed xor (cipherKey xor 0x501c834c0ac8ae5aL)
          try {
            var method = MethodCache.find(1714126928)
            if (method == null) {
              method = MethodCache.load(111 - TextUtils.indexOf("", '0'), 58 - ImageFormat.getBitsPerPixel(0),
                  (View.resolveSizeAndState(0, 0, 0) + 13676).toChar(), 234496446, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      // Second pass: each Long is truncated to Int and then to Char, keeping its low 16 bits. For
      // example, 0x10041 becomes 65601, which becomes char code 65.
      val decoded = CharArray(length)
      state.index = 0
      while (state.index < chars.size) {
        val index = state.index
        decoded[index] = values[index].toInt().toChar()
        try {
          var method = MethodCache.find(1714126928)
          if (method == null) {
            method = MethodCache.load(112 - Color.red(0), TextUtils.indexOf("", '0') + 60,
                (TextUtils.indexOf("", "", 0, 0) + 13676).toChar(), 234496446, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val result = String(decoded)
      val endStep = cipherSeed + 93
      cipherCounter = endStep % 128
      if (endStep % 2 != 0) {
        49 / 0
        out[0] = result
        return
      }
      out[0] = result
    }

    internal fun initCipher() {
      cipherKey = 7230745434321679263L
    }

    /**
     * Writes the decoded field name, then the text value.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnClaimGuestError) {
      callCounter = (callSeed + 39) % 128
      val key = 38069 - (android.os.Process.myTid() shr 22)
      val out = arrayOfNulls<Any>(1)
      decode("", key, out)
      writer.name((out[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      callCounter = (callSeed + 23) % 128
    }

    /**
     * Updates callCounter, reads, then recomputes callSeed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnClaimGuestError {
      callCounter = (callSeed + 69) % 128
      val result = read(reader, customScalarAdapters)
      val step = callCounter + 35
      callSeed = step % 128
      if (step % 2 == 0) {
        65 / 0
      }
      return result
    }

    /**
     * Same pattern: the last matching value wins, and an absent field leads to a decoded name and
     * a missingField throw.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnClaimGuestError {
      var text: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        text = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      if (text != null) {
        return ClaimGuestOperation.OnClaimGuestError(text)
      }
      val key = KeyEvent.getDeadChar(0, 0) + 38069
      val out = arrayOfNulls<Any>(1)
      decode("", key, out)
      missingField(reader, (out[0] as String).intern())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnClaimGuestError) {
      val step = callSeed + 1
      callCounter = step % 128
      val parity = step % 2
      write(writer, customScalarAdapters, value)
      if (parity != 0) {
        throw NullPointerException()
      }
    }
  }

  /**
   * Reads and writes the single text field of OnGuestPlayerIsRegisteredMember. Its decode follows
   * PlayerMetricsAdapter's scheme but uses only the XOR combination with its own cipherKey.
   */
  object RegisteredMemberAdapter : Adapter<ClaimGuestOperation.OnGuestPlayerIsRegisteredMember> {
    private var cipherCounter = 0
    private var cipherSeed = 1
    private var cipherKey = 0L
    private var callSeed = 1
    private var initSeed = 1
    private var callCounter = 0
    private var initResult = 0
    private val RESPONSE_NAMES: List<String>

    /**
     * initCipher runs first, then the computed name is stored once in RESPONSE_NAMES.
     */
    init {
      initCipher()
      val key = 40577 - (android.os.Process.myPid() shr 22)
      val out = arrayOfNulls<Any>(1)
      decode("", key, out)
      RESPONSE_NAMES = listOf((out[0] as String).intern())
      initResult = (initSeed + 95) % 128
    }

    /**
     * Writes the decoded field name, then the text value.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnGuestPlayerIsRegisteredMember) {
      callCounter = (callSeed + 107) % 128
      val key = 40577 - Drawable.resolveOpacity(0, 0)
      val out = arrayOfNulls<Any>(1)
      decode("", key, out)
      writer.name((out[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      callCounter = (callSeed + 15) % 128
    }

    internal fun initCipher() {
      cipherKey = 4295887717959928917L
    }

    // Decodes an obfuscated field name into out[0].
    private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
      // encoded must be non-null; chars!! below throws otherwise.
      cipherCounter = (cipherSeed + 79) % 128
      val chars: CharArray?
      if (encoded != null) {
        chars = encoded.toCharArray()
        cipherCounter = (cipherSeed + 37) % 128
      } else {
        chars = null
      }
      val state = KeyIndexState()
      state.key = key
      val length = chars!!.size
      val values = LongArray(length)
      state.index = 0
      while (state.index < chars.size) {
        val index = state.index
        val c = chars[index]
        val mixed = try {
          var method = MethodCache.find(331211128)
          if (method == null) {
            method = MethodCache.load(112 - TextUtils.getOffsetAfter("", 0), 59 - View.getDefaultSize(0, 0),
                (13676 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), 2020360342, false, "",
                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Each mixed Long is XOR-ed with cipherKey, which is itself XOR-ed with a fixed constant,
        // for every character.
        values[index] = mixed xor (cipherKey xor 0x501c834c0ac8ae5aL)
        try {
          var method = MethodCache.find(1714126928)
          if (method == null) {
            method = MethodCache.load(112 - KeyEvent.normalizeMetaState(0), 59 - KeyEvent.normalizeMetaState(0),
                (13676 - TextUtils.indexOf("", "", 0)).toChar(), 234496446, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val decoded = CharArray(length)
      state.index = 0
      cipherCounter = (cipherSeed + 33) % 128
      // Second pass turns each stored Long into a Char from its low 16 bits and returns the string
      // once the index reaches the length.
      while (true) {
        val index = state.index
        if (index >= chars.size) {
          out[0] = String(decoded)
          return
        }
        val step = cipherSeed + 5
        cipherCounter = step % 128
        if (step % 2 != 0) {
          decoded[index] = values[index].toInt().toChar()
          try {
            var method = MethodCache.find(1714126928)
            if (method == null) {
              val first = 111 - TextUtils.indexOf("", '0')
              val elapsedRealtime = SystemClock.elapsedRealtime()
              method = MethodCache.load(first,
                  60 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                  (13675 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 234496446, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          35 / 0
        } else {
          // Converts the value and advances the index through the reflective step.
          decoded[index] = values[index].toInt().toChar()
          try {
            var method = MethodCache.find(1714126928)
            if (method == null) {
              method = MethodCache.load(KeyEvent.getDeadChar(0, 0) + 112, 59 - (KeyEvent.getMaxKeyCode() shr 16),
                  (13676 - KeyEvent.normalizeMetaState(0)).toChar(), 234496446, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
    }

    /**
     * Missing text rebuilds the field name from a key derived from the global-action key timeout,
     * then throws through missingField.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnGuestPlayerIsRegisteredMember {
      var text: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        text = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      if (text != null) {
        return ClaimGuestOperation.OnGuestPlayerIsRegisteredMember(text)
      }
      val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      val key = 40578 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
      val out = arrayOfNulls<Any>(1)
      decode("", key, out)
      missingField(reader, (out[0] as String).intern())
    }

    /**
     * Updates callSeed, then delegates to read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnGuestPlayerIsRegisteredMember {
      val step = callCounter + 31
      callSeed = step % 128
      if (step % 2 == 0) {
        read(reader, customScalarAdapters)
        throw NullPointerException()
      }
      return read(reader, customScalarAdapters)
    }

    /**
     * Updates callSeed before and after write.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnGuestPlayerIsRegisteredMember) {
      callSeed = (callCounter + 123) % 128
      write(writer, customScalarAdapters, value)
      val step = callCounter + 15
      callSeed = step % 128
      if (step % 2 == 0) {
        26 / 0
      }
    }
  }

  /**
   * Reads and writes the single text field of OnCurrentPlayerIsAGuestError. Its decode slices
   * cipherTable by a layout array, then optionally mixes each character with the one before,
   * rotates, reverses and shifts the result.
   */
  object CurrentGuestErrorAdapter : Adapter<ClaimGuestOperation.OnCurrentPlayerIsAGuestError> {
    private var cipherCounter = 0
    private var cipherSeed = 1
    private var callCounter = 1
    private var cipherTable: CharArray? = null
    private var callSeed = 0
    private var initSeed = 1
    private var initResult = 0
    private val RESPONSE_NAMES: List<String>

    /**
     * initCipher must set cipherTable before decode copies from it. decode reads four layout
     * entries, so any layout passed in needs at least four.
     */
    init {
      initCipher()
      val layout = intArrayOf()
      val out = arrayOfNulls<Any>(1)
      decode("", layout, false, out)
      RESPONSE_NAMES = listOf((out[0] as String).intern())
      val step = initSeed + 111
      initResult = step % 128
      if (step % 2 != 0) {
        76 / 0
      }
    }

    /**
     * Writes the decoded field name, then the text value.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnCurrentPlayerIsAGuestError) {
      callCounter = (callSeed + 5) % 128
      val layout = intArrayOf()
      val out = arrayOfNulls<Any>(1)
      decode("", layout, false, out)
      writer.name((out[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      callSeed = (callCounter + 101) % 128
    }

    internal fun initCipher() {
      cipherTable = charArrayOf()
    }

    // Decodes an obfuscated field name into out[0]; layout holds start, length, shift flag and rotation.
    private fun decode(encoded: String?, layout: IntArray, reverse: Boolean, out: Array<Any?>) {
      // Each byte of encoded, in ISO-8859-1, acts as a per-character flag for the mixing step. A
      // null encoded skips mixing entirely.
      val bytes: ByteArray? = encoded?.toByteArray(charset("ISO-8859-1"))
      val state = IndexState()
      // layout[0] is the start offset in the table, layout[1] the length, layout[2] the shift
      // amount, and layout[3] the rotation.
      val start = layout[0]
      val length = layout[1]
      val shiftFlag = layout[2]
      val rotation = layout[3]
      var table = cipherTable
      // When cipherTable is set, each entry is mapped through a reflective Char transform into a
      // local copy.
      if (table != null) {
        val tableLength = table.size
        val decodedTable = CharArray(tableLength)
        var index = 0
        while (index < tableLength) {
          val step = cipherSeed + 5
          cipherCounter = step % 128
          if (step % 2 != 0) {
            val c = table[index]
            decodedTable[index] = try {
              var method = MethodCache.find(-1545032837)
              if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MethodCache.load(
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 111,
                    TextUtils.indexOf("", '0') + 60, (View.getDefaultSize(0, 0) + 13676).toChar(), -935785835,
                    false, "", arrayOf<Class<*>>(Int::class.java))
              }
              (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            index = index shr 1
            continue
          }
          // Each transformed entry is stored and the index moves to the next entry.
          val c = table[index]
          decodedTable[index] = try {
            var method = MethodCache.find(-1545032837)
            if (method == null) {
              val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112
              val uptimeMillis = SystemClock.uptimeMillis()
              method = MethodCache.load(first,
                  (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 58,
                  (13676 - Color.alpha(0)).toChar(), -935785835, false, "", arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          index++
        }
        table = decodedTable
      }
      var chars = CharArray(length)
      // Copies length chars from table starting at start. start + length must fit inside the
      // table, or arraycopy throws IndexOutOfBoundsException.
      System.arraycopy(table, start, chars, 0, length)
      // Each char is mixed with the previously produced char. A flag byte of 1 selects one
      // reflective method, and any other value selects a second one.
      if (bytes != null) {
        val mixed = CharArray(length)
        state.index = 0
        // previous starts as the zero char, so the first character is mixed with code 0.
        var previous = '\u0000'
        while (true) {
          val index = state.index
          if (index >= length) {
            chars = mixed
            break
          }
          cipherCounter = (cipherSeed + 77) % 128
          if (bytes[index].toInt() == 1) {
            val c = chars[index]
            mixed[index] = try {
              var method = MethodCache.find(-1572673529)
              if (method == null) {
                val first = ExpandableListView.getPackedPositionChild(0L) + 113
                val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 59
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val third = (13676 - (if (packedPositionForGroup < 0L) -1
                    else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                method = MethodCache.load(first, second, third, -913094167, false, "",
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, c.code, previous.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          } else {
            val c = chars[index]
            mixed[index] = try {
              var method = MethodCache.find(202333833)
              if (method == null) {
                val first = 111 - TextUtils.lastIndexOf("", '0', 0)
                val second = ExpandableListView.getPackedPositionGroup(0L) + 59
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val third = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 13676).toChar()
                method = MethodCache.load(first, second, third, 1742667623, false, "",
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, c.code, previous.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            cipherSeed = (cipherCounter + 95) % 128
          }
          // The char just produced becomes previous, chaining each output to the one before it.
          previous = mixed[state.index]
          try {
            // Only this reflective step advances state.index in the mixing loop.
            var method = MethodCache.find(19540040)
            if (method == null) {
              val first = 112 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
              method = MethodCache.load(first,
                  60 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                  (TextUtils.indexOf("", '0') + 13677).toChar(), 1794869670, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      // Rotates left by rotation places, so rotation must not exceed length. For example, with
      // "abcde" and rotation 2, split is 3: "ab" moves to positions 3..4 and "cde" to 0..2, giving
      // "cdeab".
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
        cipherCounter = (cipherSeed + 81) % 128
      }
      // Reverses the characters, so "cdeab" becomes "baedc".
      if (reverse) {
        cipherCounter = (cipherSeed + 123) % 128
        val reversed = CharArray(length)
        var index = 0
        while (true) {
          state.index = index
          index = state.index
          if (index >= length) {
            break
          }
          reversed[index] = chars[length - index - 1]
          index++
        }
        chars = reversed
      }
      // Subtracts layout[2], the same value tested as shiftFlag, from every char code, so the flag
      // also gives the amount. For example, with 3, 'd' becomes 'a'.
      if (shiftFlag > 0) {
        var index = 0
        while (true) {
          state.index = index
          index = state.index
          if (index >= length) {
            break
          }
          cipherSeed = (cipherCounter + 99) % 128
          chars[index] = (chars[index].code - layout[2]).toChar()
          index++
        }
      }
      // The final string reflects the table slice after mixing, rotation, reversal and shift, each
      // applied only when enabled.
      out[0] = String(chars)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnCurrentPlayerIsAGuestError {
      val step = callSeed + 11
      callCounter = step % 128
      if (step % 2 == 0) {
        read(reader, customScalarAdapters)
        throw NullPointerException()
      }
      // Delegates to read and then updates callCounter from callSeed.
      val result = read(reader, customScalarAdapters)
      callCounter = (callSeed + 93) % 128
      return result
    }

    /**
     * The last matching value wins. Without the field, the name is rebuilt with a layout and
     * passed to missingField, which throws.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimGuestOperation.OnCurrentPlayerIsAGuestError {
      var text: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        text = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      if (text != null) {
        return ClaimGuestOperation.OnCurrentPlayerIsAGuestError(text)
      }
      val layout = intArrayOf()
      val out = arrayOfNulls<Any>(1)
      decode("", layout, false, out)
      missingField(reader, (out[0] as String).intern())
    }

    /**
     * Updates callCounter before write and again after it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ClaimGuestOperation.OnCurrentPlayerIsAGuestError) {
      callCounter = (callSeed + 55) % 128
      write(writer, customScalarAdapters, value)
      val step = callSeed + 99
      callCounter = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
    }
  }
}
