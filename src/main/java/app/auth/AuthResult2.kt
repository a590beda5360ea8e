/*
 * Pairs an optional token payload with a status in an immutable value object. Equality, hash and
 * text form are all built from those two fields. The companion fills three label strings through
 * AuthResult.decodeString when the class is loaded, and toString reads them.
 */
package app.auth

import app.token.Token
import com.netflix.mediaclient.android.app.Status

class AuthResult2(
    payload: Token?,
    status: Status
) {

    companion object {
        lateinit var toStringPrefix: String
        lateinit var nullMessage: String
        lateinit var toStringSeparator: String

        /**
         * When flag is true the method first calls itself with false, so either way the three
         * labels end up set by the same decode calls.
         */
        @JvmStatic
        fun initStrings(flag: Boolean) {
            if (flag) {
                initStrings(false)
            }

            toStringPrefix = AuthResult.decodeString("")
            nullMessage = AuthResult.decodeString("")
            toStringSeparator = AuthResult.decodeString("")
        }

        /**
         * Runs at class load, so the lateinit labels are assigned before toString can read them.
         */
        init {
            initStrings(false)
        }
    }

    val status: Status
    val payload: Token?

    init {
        this.payload = payload
        this.status = status
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AuthResult2) {
            return false
        }

        if (payload != other.payload) {
            return false
        }

        if (status != other.status) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null payload contributes 0; for example, a payload hash of 2 and a status hash of 5
        // give 2*31+5 = 67, using the same two fields that equals compares.
        val payloadHash: Int = payload?.hashCode() ?: 0
        return (payloadHash * 31) + status.hashCode()
    }

    override fun toString(): String {
        return "${toStringPrefix}${payload}${toStringSeparator}${status})"
    }
}
