/*
 * Describes how a login is started as one of two sealed variants that share an auth type and retry
 * settings. NativeLoginParams carries the credentials, recaptcha results, profile options and
 * retry settings of a password login, and passes AuthType.password to the base. FakeLoginParams
 * passes no auth type and zero retries, and carries a FakeLoginResponse instead. Each variant
 * overrides maxRetries and retryDelayStartMilliseconds, so reads through the base type return the
 * variant's own values. Equality, hashing and text form are written by hand for each variant.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.service.user.fake.FakeLoginResponse
import java.util.concurrent.TimeUnit
import com.netflix.mediaclient.service.user.SquareImageSize as ProfileIconSize

/**
 * Represents parameters used to initiate a login.
 */
sealed class LoginParams private constructor(
        val authType: AuthType?,
        open val maxRetries: Int,
        open val retryDelayStartMilliseconds: Long
) {
    /**
     * Username and password credentials login parameters.
     *
     * @param id User login id.
     * @param password User login password.
     * @param countryCode Optional country code.
     * @param countryIsoCode Optional country ISO code.
     * @param isSmartLockLogin Whether Smart Lock was used for login, false by default.
     * @param recaptchaResponseTime Recaptcha response time.
     * @param recaptchaResponseToken Recaptcha response token.
     * @param recaptchaError Recaptcha error (Nullable Value).
     * @param profileIconSize Size of the profile icon.
     * @param autoProfileSelect Whether a profile should be selected automatically, false by default.
     * @param autoSetHandle Whether a profile handle should be set automatically, false by default.
     * @param maxRetries Number of retries.
     * @param retryDelayStartMilliseconds Delay for retries
     */
    class NativeLoginParams(
            val id: String,
            val password: String,
            val countryCode: String? = null,
            val countryIsoCode: String? = null,
            val isSmartLockLogin: Boolean = false,
            val recaptchaResponseTime: Int = 0,
            val recaptchaResponseToken: String? = null,
            val recaptchaError: String? = null,
            val profileIconSize: ProfileIconSize? = ProfileIconSize.SIZE_320,
            val autoProfileSelect: Boolean = false,
            val autoSetHandle: Boolean = false,
            override val maxRetries: Int = 1,
            override val retryDelayStartMilliseconds: Long = TimeUnit.MILLISECONDS.toMillis(200)
    ) : LoginParams(AuthType.password, maxRetries, retryDelayStartMilliseconds) {

        /**
         * Two instances are equal only when all thirteen constructor properties match, password
         * included. authType is not compared because every NativeLoginParams passes
         * AuthType.password. A FakeLoginParams never equals one, since the type check fails first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NativeLoginParams) return false

            if (id != other.id) return false
            if (password != other.password) return false
            if (countryCode != other.countryCode) return false
            if (countryIsoCode != other.countryIsoCode) return false
            if (isSmartLockLogin != other.isSmartLockLogin) return false
            if (recaptchaResponseTime != other.recaptchaResponseTime) return false
            if (recaptchaResponseToken != other.recaptchaResponseToken) return false
            if (recaptchaError != other.recaptchaError) return false
            if (profileIconSize != other.profileIconSize) return false
            if (autoProfileSelect != other.autoProfileSelect) return false
            if (autoSetHandle != other.autoSetHandle) return false
            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false

            return true
        }

        /**
         * Folds the same thirteen properties as equals, in declaration order, as result = 31 *
         * result + property hash, so equal instances hash alike. A null property adds 0, and Int
         * overflow wraps silently.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + (countryCode?.hashCode() ?: 0)
            result = 31 * result + (countryIsoCode?.hashCode() ?: 0)
            result = 31 * result + isSmartLockLogin.hashCode()
            result = 31 * result + recaptchaResponseTime.hashCode()
            result = 31 * result + (recaptchaResponseToken?.hashCode() ?: 0)
            result = 31 * result + (recaptchaError?.hashCode() ?: 0)
            result = 31 * result + (profileIconSize?.hashCode() ?: 0)
            result = 31 * result + autoProfileSelect.hashCode()
            result = 31 * result + autoSetHandle.hashCode()
            result = 31 * result + maxRetries.hashCode()
            result = 31 * result + retryDelayStartMilliseconds.hashCode()
            return result
        }

        /**
         * Builds the text by concatenation. Only the password is replaced by ****, while id,
         * recaptchaResponseToken and every other value are printed as they are.
         */
        override fun toString(): String {
            return "NativeLoginParams(id=" + id + ", password=****, countryCode=" + countryCode +
                    ", countryIsoCode=" + countryIsoCode + ", isSmartLockLogin=" + isSmartLockLogin +
                    ", recaptchaResponseTime=" + recaptchaResponseTime + ", recaptchaResponseToken=" +
                    recaptchaResponseToken + ", recaptchaError=" + recaptchaError + ", profileIconSize=" +
                    profileIconSize + ", autoProfileSelect=" + autoProfileSelect + ", autoSetHandle=" +
                    autoSetHandle + ", maxRetries=" + maxRetries + ", retryDelayStartMilliseconds=" +
                    retryDelayStartMilliseconds + ")"
        }
    }

    /**
     * Hands the base a null auth type and zeros for both retry settings, then overrides them with
     * zeros again, so a fake login has no retries and no delay.
     */
    class FakeLoginParams protected constructor() : LoginParams(null, 0, 0L) {
        override val maxRetries: Int = 0
        override val retryDelayStartMilliseconds: Long = 0L
        /**
         * The private setter means only this class can assign it. Reading it before assignment
         * throws UninitializedPropertyAccessException, and equals, hashCode and toString all read
         * it.
         */
        lateinit var response: FakeLoginResponse
            private set

        /**
         * With both retry settings fixed at zero, equality in practice comes down to the two
         * responses' own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FakeLoginParams) return false

            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false
            if (response != other.response) return false

            return true
        }

        /**
         * Worked example: maxRetries of 0 gives 0, then 31 * 0 + 0L.hashCode() is 0, so the result
         * equals response.hashCode().
         */
        override fun hashCode(): Int {
            var result = maxRetries.hashCode()
            result = 31 * result + retryDelayStartMilliseconds.hashCode()
            result = 31 * result + response.hashCode()
            return result
        }

        /**
         * Unlike NativeLoginParams.toString, no field is masked here, and the response is printed
         * through its own toString.
         */
        override fun toString(): String {
            return "FakeLoginParams(maxRetries=" + maxRetries + ", retryDelayStartMilliseconds=" +
                    retryDelayStartMilliseconds + ", response=" + response + ")"
        }
    }
}
