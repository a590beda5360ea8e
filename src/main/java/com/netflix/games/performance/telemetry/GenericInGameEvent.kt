package com.netflix.games.performance.telemetry

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cipher.core.CipherState
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.reflect.MethodRegistry
import com.netflix.mediaclient.util.GsonProvider as SystemMetricsLoggerDelegate
import java.lang.reflect.Method
import java.util.HashMap
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

/**
 * Generic in-game telemetry event whose payload is an arbitrary JSON object.
 */
class GenericInGameEvent(val eventName: String, val metricJson: JSONObject, private val extra: String?) : InGameEventBase(null, extra, null, null, null) {

	companion object {
		// Round keys of the string cipher used by decodeString.
		private var keyTable: IntArray? = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

		// Internal counters advanced along the factory and decoding paths.
		private var sequenceA = 0
		private var sequenceB = 1
		private var decodeSequenceA = 0
		private var decodeSequenceB = 1

		@JvmStatic
		fun withContextType(metric: GenericInGameEvent, contextType: String): GenericInGameEvent {
			metric.addContextType(contextType)
			return metric
		}

		// Decodes an obfuscated string constant with a 16-round Feistel cipher keyed by keyTable.
		private fun decodeString(encoded: IntArray, charCount: Int, output: Array<Any?>) {
			val state = CipherState()
			val chars = CharArray(4)
			val result = CharArray(encoded.size * 2)
			var decodedKeys = keyTable
			if (decodedKeys != null) {
				val length = decodedKeys.size
				val keys = IntArray(length)
				for (i in 0 until length) {
					val key = decodedKeys[i]
					keys[i] = try {
						val method = MethodRegistry.lookup(-1545211583) ?: run {
							val maxVolume = AudioTrack.getMaxVolume()
							MethodRegistry.load(113 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
									59 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
									(13676 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
									-936095569, false, "d", arrayOf<Class<*>>(Int::class.java))
						}
						(method as Method).invoke(null, key) as Int
					} catch (e: Throwable) {
						// Reflective calls wrap thrown exceptions; rethrowing the cause lets
						// callers see the original exception rather than the wrapper.
						throw e.cause ?: e
					}
				}
				decodeSequenceA = (decodeSequenceB + 99) % 128
				decodedKeys = keys
			}
			val length = decodedKeys!!.size
			val roundKeys = IntArray(length)
			var sourceKeys = keyTable
			if (sourceKeys != null) {
				decodeSequenceB = (decodeSequenceA + 25) % 128
				val sourceLength = sourceKeys.size
				val keys = IntArray(sourceLength)
				var i = 0
				while (i < sourceLength) {
					val sequence = decodeSequenceB + 37
					decodeSequenceA = sequence % 128
					if (sequence % 2 != 0) {
						val key = sourceKeys[i]
						keys[i] = try {
							val method = MethodRegistry.lookup(-1545211583) ?: MethodRegistry.load(Color.blue(0) + 112,
									View.MeasureSpec.getSize(0) + 59,
									(Gravity.getAbsoluteGravity(0, 0) + 13676).toChar(),
									-936095569, false, "d", arrayOf<Class<*>>(Int::class.java))
							(method as Method).invoke(null, key) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						continue
					}
					val key = sourceKeys[i]
					keys[i] = try {
						val method = MethodRegistry.lookup(-1545211583) ?: MethodRegistry.load(112 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
								59 - TextUtils.indexOf("", ""),
								(13676 - View.combineMeasuredStates(0, 0)).toChar(),
								-936095569, false, "d", arrayOf<Class<*>>(Int::class.java))
						(method as Method).invoke(null, key) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					i++
				}
				sourceKeys = keys
			}
			System.arraycopy(sourceKeys, 0, roundKeys, 0, length)
			state.index = 0
			// Each pass reads two ints as one 64-bit block, splitting each int into a high and a
			// low 16-bit char. So encoded must have an even length, and result holds two chars per
			// int. The loop body itself never changes state.index; only the reflective call at the
			// end of each pass can move it forward.
			while (state.index < encoded.size) {
				val index = state.index
				chars[0] = (encoded[index] shr 16).toChar()
				chars[1] = encoded[index].toChar()
				chars[2] = (encoded[index + 1] shr 16).toChar()
				chars[3] = encoded[index + 1].toChar()
				state.left = (chars[0].code shl 16) + chars[1].code
				state.right = (chars[2].code shl 16) + chars[3].code
				CipherState.reorderKeys(roundKeys)
				for (i in 0..15) {
					state.left = state.left xor roundKeys[i]
					val mixed = CipherState.roundFunction(state.left)
					val next = try {
						val method = MethodRegistry.lookup(1950494864) ?: run {
							val delay = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 112
							val complexToFloat = TypedValue.complexToFloat(0)
							val minVolume = AudioTrack.getMinVolume()
							MethodRegistry.load(delay,
									59 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
									(13676 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
									529764734, false, "e",
									arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, state, mixed, state, state) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					state.left = state.right
					state.right = next
				}
				// Swaps left and right back after the last round, then mixes in roundKeys[16] and
				// roundKeys[17]. This needs at least 18 keys, which is how many keyTable holds.
				val left = state.left
				val right = state.right
				state.left = right
				state.right = left
				state.right = left xor roundKeys[16]
				state.left = right xor roundKeys[17]
				chars[0] = (state.left ushr 16).toChar()
				chars[1] = state.left.toChar()
				chars[2] = (state.right ushr 16).toChar()
				chars[3] = state.right.toChar()
				CipherState.reorderKeys(roundKeys)
				val position = state.index
				result[position * 2] = chars[0]
				result[position * 2 + 1] = chars[1]
				result[position * 2 + 2] = chars[2]
				result[position * 2 + 3] = chars[3]
				try {
					val method = MethodRegistry.lookup(-1251400126) ?: run {
						val offset = 112 - TextUtils.getOffsetAfter("", 0)
						val scrollFriction = ViewConfiguration.getScrollFriction()
						MethodRegistry.load(offset,
								60 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
								(13676 - TextUtils.getOffsetAfter("", 0)).toChar(), -558331988, false, "b",
								arrayOf<Class<*>>(Any::class.java, Any::class.java))
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Only the first charCount chars are kept, so charCount must not exceed encoded.size *
			// 2. For example, 4 ints decode to 8 chars and the caller keeps 5.
			output[0] = String(result, 0, charCount)
		}

		/**
		 * Never throws on malformed JSON. The Boolean is false when the returned object is the
		 * error fallback rather than the parsed data.
		 */
		private fun parseEventData(eventName: String, json: String): Pair<JSONObject, Boolean> {
			val pair = try {
				Pair(JSONObject(json), true)
			} catch (e: JSONException) {
				val message = "Error parsing event json for type $eventName"
				Log.error("nf_GenericInGameEvent", message, e)
				val map = HashMap<String, Any?>()
				val intArray = intArrayOf(-1255486689, 528000648, 1418673353, -1374596511)
				val decoded = arrayOfNulls<Any>(1)
				decodeString(intArray, ExpandableListView.getPackedPositionType(0L) + 5, decoded)
				// The fallback holds a single entry whose value is the log message followed by the
				// parser's message.
				map[(decoded[0] as String).intern()] = message + e.message
				Pair(JSONObject(map), false)
			}
			sequenceB = (sequenceA + 49) % 128
			return pair
		}

		/**
		 * Creates an in-game event from an event name and JSON data. Throws an exception if the data
		 * is larger than 8000 bytes in UTF-8.
		 * @param eventName Name of the InGameEvent instance
		 * @param data Data to be sent, as a JSON object. If it cannot be parsed, the event is tagged
		 * "ExceptionOccurred" and carries the parse error instead.
		 * Data must not exceed 8000 bytes or an [IllegalArgumentException] will be thrown.
		 * @param extra Passed on to [InGameEventBase].
		 */
		@JvmStatic
		fun create(eventName: String, data: String, extra: String?): GenericInGameEvent {
			sequenceB = (sequenceA + 83) % 128
			// The limit counts UTF-8 bytes, not characters: 4000 two-byte characters (8000 bytes)
			// pass, while 8001 ASCII characters fail. The check runs before parsing, so oversized
			// data is never parsed.
			if (data.toByteArray(Charsets.UTF_8).size > 8000) throw IllegalArgumentException("The event data for event $eventName provided exceeds the maximum byte limit of 8000")
			// A parse failure does not abort creation; the event is still built from the fallback
			// object.
			val (json, parsed) = parseEventData(eventName, data)
			val baseEvent = GenericInGameEvent(eventName, json, extra)
			// On success the context type is the event name; on failure it is "ExceptionOccurred",
			// so bad data stays distinguishable downstream.
			return (if (parsed) {
				val metricValue = withContextType(baseEvent, eventName)
				sequenceB = (sequenceA + 125) % 128
				metricValue
			} else withContextType(baseEvent, "ExceptionOccurred")).also {
				sequenceA = (sequenceB + 43) % 128
			}
		}

		@JvmStatic
		fun from(event: InGameEvent, extra: String?): GenericInGameEvent {
			sequenceA = (sequenceB + 5) % 128
			return when (event) {
				is Custom -> {
					val sequence = sequenceA + 67
					sequenceB = sequence % 128
					(if (sequence % 2 == 0) {
						val metricValue = create(event.name, event.data, extra)
						43 / 0
						metricValue
					} else create(event.name, event.data, extra))
				}
				else -> {
					// Non-Custom events are serialized to JSON first, so the result is subject to
					// the same 8000-byte limit in create. A null serializer result throws at the
					// !! below.
					val json = SystemMetricsLoggerDelegate.jsonSerializer().toJson(event)
					withContextType(create(event.name, json!!, extra), event.name)
				}
			}
		}
	}

	override fun toJSONObject(): JSONObject {
		val json: JSONObject = super.toJSONObject()
		// Keys from metricJson replace any base-event keys of the same name, because
		// JSONObject.put overwrites existing entries.
		val keys = metricJson.keys()
		while (keys.hasNext()) {
			val key = keys.next()
			json.put(key, metricJson[key])
		}
		return json
	}

}
