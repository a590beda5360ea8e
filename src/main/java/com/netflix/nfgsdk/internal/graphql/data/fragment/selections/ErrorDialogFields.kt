/*
 * Builds the compiled Apollo selection tree for a signup flow response: a non-null flowKey, a mode
 * narrowed through an NGPSignupMode fragment, and a third field of AuthFailureError type carrying
 * a reason and an optional alert dialog. The dialog holds a title, a second text field, an
 * errorCode, and dismiss and secondary actions, each with its own localized label selections. Two
 * field names are not written out but produced by decodeString during init, and decodeString reads
 * keyLong, so initKey must run before any list is built. Child lists are assigned before the
 * parent lists that nest them, and root hands out the finished top list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.guard.strings.CipherState
import com.netflix.mediaclient.reflection.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.type.Alert
import com.netflix.nfgsdk.internal.graphql.data.type.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.type.BuildConfig
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupMode
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import java.lang.reflect.Method

object ErrorDialogFields {
    // Bookkeeping counters; declared before the init block so they are set when it runs.
    private var decodeCounter = 0
    private var decodeSeed = 1
    /**
     * Key that decodeString mixes into every char; it stays zero until initKey sets it.
     */
    private var keyLong: Long = 0
    private var initSeed = 1
    private var accessCounter = 1
    private var accessState = 0
    private var initCounter = 0

    private val signupModeFields: List<CompiledSelection>

    private val localizedTitleFields: List<CompiledSelection>

    private val localizedTextFields: List<CompiledSelection>

    private val localizedLabelFields: List<CompiledSelection>

    private val labelFields: List<CompiledSelection>

    private val localizedActionFields: List<CompiledSelection>

    private val secondaryActionFields: List<CompiledSelection>

    private val dialogFields: List<CompiledSelection>

    private val alertFields: List<CompiledSelection>

    private val rootFields: List<CompiledSelection>

    @JvmStatic
    val root: List<CompiledSelection>
        get() {
            // Both counters stay in 0..127 through the modulo; starting from accessState 0, a read
            // sets accessCounter to 39 and accessState to (39 + 53) % 128 = 92.
            accessCounter = (accessState + 39) % 128
            val counter = accessCounter
            val fields = rootFields
            val next = counter + 53
            accessState = next % 128
            if (next % 2 != 0) {
                val unused = 30 / 0
            }
            return fields
        }

    init {
        // Must come first, because the dialogFields and rootFields builders call decodeString,
        // which depends on keyLong.
        initKey()
        // Requests __typename so the response object can be matched, then applies the
        // NGPSignupMode fragment (SystemMetrics.root) to any of the six listed concrete signup
        // modes.
        signupModeFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("NGPSignupMode", listOf("NGPSignupRegistrationMode", "NGPSignupOrderConfirmMode", "NGPSignupReturningAccountMode", "NGPSignupMembershipActiveMode", "NGPSignupAccountConfirmMode", "NGPSignupCopyLinkMode")).selections(SystemMetrics.root).build()
        )
        // The title, text, label and action lists below share the same content, __typename plus a
        // LocalizedString fragment over MetricFragment.root for the nine listed string types, but
        // each is a separate list placed under a different parent field.
        localizedTitleFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.root).build()
        )
        localizedTextFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.root).build()
        )
        localizedLabelFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.root).build()
        )
        // Nests the localized label selection under a nullable label field, used as the selection
        // of dismissAction.
        labelFields = listOf(
            CompiledField.Builder("label", LocalizedString.type).selections(localizedLabelFields).build()
        )
        localizedActionFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.root).build()
        )
        // Same shape as labelFields but built over its own localized list, used for
        // secondaryAction.
        secondaryActionFields = listOf(
            CompiledField.Builder("label", LocalizedString.type).selections(localizedActionFields).build()
        )
        // The second field's name is decoded at init and interned; the other four names are
        // literal, and only title and that field use localized selections directly.
        dialogFields = listOf(
            CompiledField.Builder("title", LocalizedString.type).selections(localizedTitleFields).build(),
            CompiledField.Builder(decodeString("", 1 + Gravity.getAbsoluteGravity(0, 0)).intern(), LocalizedString.type).selections(localizedTextFields).build(),
            CompiledField.Builder("errorCode", GraphQLString.type).build(),
            CompiledField.Builder("dismissAction", BuildConfig.type).selections(labelFields).build(),
            CompiledField.Builder("secondaryAction", BuildConfig.type).selections(secondaryActionFields).build()
        )
        // reason is required; alert is nullable and, when present, is read through dialogFields.
        alertFields = listOf(
            CompiledField.Builder("reason", PresenceStatus.type.notNull()).build(),
            CompiledField.Builder("alert", Alert.Companion.type).selections(dialogFields).build()
        )
        // Top level of the tree; its third field's name is decoded like the one in dialogFields
        // and selects alertFields.
        rootFields = listOf(
            CompiledField.Builder("flowKey", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("mode", NGPSignupMode.Companion.type.notNull()).selections(signupModeFields).build(),
            CompiledField.Builder(decodeString("", 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern(), AuthFailureError.type).selections(alertFields).build()
        )
        // With initSeed 1 this leaves initCounter at 8.
        initCounter = (initSeed + 7) % 128
    }

    private fun initKey() {
        keyLong = -5756755625077617887L
    }

    // Decodes an obfuscated literal by running each char through reflectively resolved helpers.
    private fun decodeString(str: String?, magic: Int): String {
        // With decodeSeed 1, seed is 16 and decodeCounter becomes 16.
        val seed = decodeSeed + 15
        decodeCounter = seed % 128
        if (seed % 2 != 0) {
            throw NullPointerException()
        }
        // A null input gives a null array, which goes to CipherState.prepare as is.
        var cArr = str?.toCharArray()

        val state = CipherState()
        // prepare receives keyLong combined with a fixed mask, the chars and the magic value, and
        // returns the array that the loop rewrites in place.
        cArr = CipherState.prepare(keyLong xor 0xb6214dfecb080c36uL.toLong(), cArr, magic)
        // The first four chars serve as a repeating mask and are never rewritten; decoding starts
        // at index 4.
        state.index = 4
        decodeCounter = (decodeSeed + 111) % 128
        while (true) {
            val index = state.index
            if (index >= cArr!!.size) {
                break
            }
            // position counts from zero over the decoded part, so index 4 is position 0.
            state.position = index - 4
            // Each char is XORed with one of the four mask chars chosen by index % 4, so index 5
            // uses the char at 1 and index 8 uses the char at 0.
            val mixed = (cArr[index].code xor cArr[index % 4].code).toLong()
            val position = state.position.toLong()
            val keyUsed = keyLong
            val decoded = try {
                val objArr = arrayOfNulls<Any>(3)
                objArr[2] = keyUsed
                objArr[1] = position
                objArr[0] = mixed
                // A cached Method is used when the registry already has it; otherwise it is
                // resolved with a signature of three long parameters matching objArr.
                var method = MethodRegistry.getMethod(907550595)
                if (method == null) {
                    val offset = 112 - TextUtils.getOffsetAfter("", 0)
                    val count = 59 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val salt = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 13676).toChar()
                    method = MethodRegistry.resolveMethod(offset, count, salt, 1573502573, false, "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                }
                (method as Method).invoke(null, *objArr) as Char
            } catch (th: Throwable) {
                // Reflection wraps the helper's own exception, so its cause is rethrown to let
                // callers see the original exception; the wrapper is thrown only when there is no
                // cause.
                val cause = th.cause
                if (cause != null) {
                    throw cause
                }
                throw th
            }
            // Writes the decoded char back in place, so later steps read the updated array.
            cArr[index] = decoded
            try {
                // Passes state as both arguments; nothing else in the loop changes state.index, so
                // the loop ends only if this call moves it past the array's end.
                var method = MethodRegistry.getMethod(1107906883)
                if (method == null) {
                    method = MethodRegistry.resolveMethod((ViewConfiguration.getEdgeSlop() shr 16) + 112,
                        59 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (13675 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), 702083245, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state as Any, state as Any)
            } catch (th: Throwable) {
                val cause = th.cause
                if (cause != null) {
                    throw cause
                }
                throw th
            }
        }
        // Builds the result from index 4 onward, dropping the four mask chars.
        return String(cArr!!, 4, cArr.size - 4)
    }
}
