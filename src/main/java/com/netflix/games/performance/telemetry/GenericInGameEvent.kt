package com.netflix.games.performance.telemetry

import android.widget.ExpandableListView
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.GsonProvider as SystemMetricsLoggerDelegate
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
		// Internal counters advanced along the factory paths.
		private var sequenceA = 0
		private var sequenceB = 1

		@JvmStatic
		fun withContextType(metric: GenericInGameEvent, contextType: String): GenericInGameEvent {
			metric.addContextType(contextType)
			return metric
		}

		// The obfuscator's string decoder, whose cipher and method cache the tree lacks. Hidden strings are
		// not decoded and no decoder is written: a hidden string is left empty.
		private fun decodeString(encoded: IntArray, charCount: Int, output: Array<Any?>) {
			output[0] = ""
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
