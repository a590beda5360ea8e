/*
 * Wraps device values in Apollo's Optional for the config request.
 */
package device

import com.apollographql.apollo.api.Optional

/** A device capability sent with the SDK config request: present when known, absent otherwise. */
object DeviceValue {
    /**
     * Absent, so the field is left out of the request.
     */
    val EmptyValue: Optional<Nothing> = Optional.Absent

    fun createLongValue(value: Int): Optional<Int> = Optional.Present(value)

    /**
     * A null string becomes Absent; any other string becomes Present.
     */
    fun createStringValue(value: String?): Optional<String> = Optional.presentIfNotNull(value)
}
