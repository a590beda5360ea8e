/*
 * Maps an AuthStep and an optional localized string to an ErrorStatus. The step's ordinal picks
 * the status code, and the string's text, when present, becomes the message. Because the
 * constructor is private, the companion's convert, which takes an existing instance, is the way
 * in.
 */
package app.auth

import app.media.AuthStep
import app.ngp.LocalizedString
import app.status.ErrorStatus
import com.netflix.mediaclient.StatusCode

class StatusMapper3 private constructor() {
    companion object {
        fun convert(mapper: StatusMapper3, authStep: AuthStep, localizedString: LocalizedString?): ErrorStatus {
            return mapper.toStatus(authStep, localizedString)
        }
    }

    private fun toStatus(authStep: AuthStep, localizedString: LocalizedString?): ErrorStatus {
        val errorStatus: ErrorStatus
        // The status code follows the step's declaration position in AuthStep
        when (authStep.ordinal) {
            0 -> {
                errorStatus = ErrorStatus(StatusCode.AUTH_STEP_FAILED)
            }
            1 -> {
                errorStatus = ErrorStatus(StatusCode.AUTH_STEP_REJECTED)
            }
            2 -> {
                errorStatus = ErrorStatus(StatusCode.AUTH_STEP_NOT_EVALUATED)
            }
            else -> {
                errorStatus = ErrorStatus(StatusCode.AUTH_ERROR)
            }
        }

        // A null string or null text leaves message and hasMessage as ErrorStatus set them. For
        // example, ordinal 1 with text present yields AUTH_STEP_REJECTED carrying that text.
        if (localizedString != null) {
            val text = localizedString.text
            if (text != null) {
                errorStatus.message = text
                errorStatus.hasMessage = true
                return errorStatus
            }
        }

        return errorStatus
    }
}
