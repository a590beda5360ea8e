/*
 * Checks that a status survives a trip through a Bundle with its message, and that certain status
 * codes compare equal to the constants the sign-in screens test for.
 */
package com.netflix.mediaclient.android.app

import android.os.Bundle
import com.netflix.mediaclient.util.StatusBundles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusTest {
    @Test
    fun aStatusComesBackFromABundleWithItsMessage() {
        val sent = NetflixStatus(CommonStatus.INCORRECT_PASSWORD.statusCode).apply {
            setMessage("Wrong password")
            setShowMessage(true)
        }
        val read = StatusBundles.readFromBundle(Bundle().also { StatusBundles.writeToBundle(sent, it) }, 0)
        // The status read back is expected to equal AUTHORIZATION_FAILURE, not the
        // INCORRECT_PASSWORD it was written with, so reading maps the code.
        assertEquals(CommonStatus.AUTHORIZATION_FAILURE, read)
        assertEquals("Wrong password", read.displayMessage())
        assertTrue(read.hasDisplayMessage())
    }

    @Test
    fun anUnknownCodeReadsAsUnknown() {
        // Only the integer code key is set, with a value that no known status uses.
        val bundle = Bundle().apply { putInt("status_code_int_value", 12345) }
        assertEquals(CommonStatus.UNKNOWN, StatusBundles.readFromBundle(bundle, 0))
    }

    @Test
    fun loginErrorsMatchTheStatusesThatTheSignInErrorDialogShows() {
        // LoginRequest maps server codes through these; SdkAuthActivity picks its dialog by the others.
        assertEquals(CommonStatus.RATE_LIMIT_ERROR, NetflixStatus(CommonStatus.THROTTLING.statusCode))
        assertEquals(CommonStatus.NOT_ELIGIBLE_FOR_GAMES, NetflixStatus(CommonStatus.INELIGIBLE.statusCode))
        assertEquals(CommonStatus.PASSWORD_REQUIRED, NetflixStatus(CommonStatus.ACCOUNT_PASSWORD_NOT_SET.statusCode))
        assertTrue(CommonStatus.OK.isSuccess && CommonStatus.RETRY_ERROR.isError)
    }
}
