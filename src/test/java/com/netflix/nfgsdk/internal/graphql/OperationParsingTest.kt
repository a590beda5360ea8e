/*
 * The first two tests read handwritten JSON answers through Apollo's parseResponse into the
 * generated operation classes, covering fragments chosen by typename, the enum fallback and a
 * write-then-read round trip. The last saves a parsed config answer with one RuntimeConfigStore
 * and restores it with a second.
 */
package com.netflix.nfgsdk.internal.graphql

import org.robolectric.RuntimeEnvironment
import com.apollographql.apollo.api.composeJsonResponse
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.mediaclient.service.config.RuntimeConfigStore
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageCache
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressiveRequestListener
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Answers of the server read into the operations' classes, and the SDK config kept on the device. */
@RunWith(RobolectricTestRunner::class)
class OperationParsingTest {
    /**
     * Built once and shared by the first two tests, both for reading answers and for writing them
     * back.
     */
    private val upgrade = NgpAccountUpgradeMutation(ProgressiveRequestListener(), "en")

    /**
     * Wraps the JSON string in an okio Buffer and hands its JSON reader to parseResponse, giving
     * an ApolloResponse for this operation.
     */
    private fun <D : com.apollographql.apollo.api.Operation.Data> com.apollographql.apollo.api.Operation<D>.read(json: String) =
        parseResponse(Buffer().writeUtf8(json).jsonReader())

    @Test
    fun aSignupStepReadsItsModeByTypenameAndItsErrorReason() {
        val json = """{"data":{"ngpAccountUpgrade":{"__typename":"NGPSignupFlowState","flowKey":"k1",
            "mode":{"__typename":"NGPSignupAccountConfirmMode","title":{"__typename":"NGPLocalizedString","value":"Confirm"},
              "consents":[{"__typename":"AcquisitionConsent","consentKey":"tos","required":true,"label":null,"isPreChecked":false}]},
            "error":{"reason":"ACCOUNT_ALREADY_EXISTS","alert":null}}}}"""
        // dataOrThrow throws when the response has no data, which fails the test.
        val state = upgrade.read(json).dataOrThrow().ngpAccountUpgrade!!.signupFlowState
        // The mode's __typename picks the inline fragment that gets filled:
        // NGPSignupAccountConfirmMode here, so onNGPSignupRegistrationMode stays null.
        val mode = state.mode.modeFields
        assertEquals("k1", state.flowKey)
        assertEquals("Confirm", mode.onNGPSignupAccountConfirmMode!!.title!!.locValue.value)
        assertEquals("tos", mode.onNGPSignupAccountConfirmMode!!.consents!![0].consentFields.consentKey)
        assertNull(mode.onNGPSignupRegistrationMode)
        assertEquals(SignupErrorReason.ACCOUNT_ALREADY_EXISTS, state.error!!.reason)

        // What is written back reads the same.
        val again = upgrade.read(upgrade.composeJsonResponse(upgrade.read(json).dataOrThrow()))
        assertEquals("Confirm", again.dataOrThrow().ngpAccountUpgrade!!.signupFlowState.mode.modeFields
            .onNGPSignupAccountConfirmMode!!.title!!.locValue.value)
    }

    @Test
    fun anUnknownEnumValueReadsAsUnknown() {
        val json = """{"data":{"ngpAccountUpgrade":{"__typename":"NGPSignupFlowState","flowKey":"k",
            "mode":{"__typename":"NGPSignupCopyLinkMode"},"error":{"reason":"NEW_REASON","alert":null}}}}"""
        // NEW_REASON is not a value of SignupErrorReason, so it reads as UNKNOWN__ instead of
        // failing the parse.
        assertEquals(SignupErrorReason.UNKNOWN__, upgrade.read(json).dataOrThrow().ngpAccountUpgrade!!.signupFlowState.error!!.reason)
    }

    @Test
    fun theSdkConfigIsKeptOnTheDeviceUnderTheRuntimeConfigNames() {
        val context = RuntimeEnvironment.getApplication()
        val query = NgpSdkConfigQuery(null)
        val answer = JSONObject().put("data", JSONObject().put("ngpSdkConfig", JSONObject()
            .put("androidSdkConfig", JSONObject().put("isSsoDisabled", true).put("isSharedLogoutDisabled", false))
            .put("ngpPostLoginNavigation", "PROFILE_GATE")))
        RuntimeConfigStore(context).save(query.read(answer.toString()).dataOrThrow())

        // A second store: after clear it has no start destination, and restore must bring back
        // what the first store saved, so the saved copy outlives both clear and the store
        // instance.
        val store = RuntimeConfigStore(context)
        store.clear()
        assertNull(store.config.startDestination)
        store.restore()
        // The string PROFILE_GATE reads as the enum value of the same name.
        assertEquals(ImageLoaderImageCache.PROFILE_GATE, store.config.startDestination)
        assertTrue(store.config.androidSdkConfig!!.isSsoDisabled!!)
        assertFalse(store.config.androidSdkConfig!!.isSharedLogoutDisabled!!)
    }
}
