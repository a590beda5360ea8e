/*
 * Builds the compiled selection tree for the `ngpLogin` mutation field, which takes the
 * `credentials` and `recaptchaResult` variables. Its result is read through `__typename` and three
 * type-conditioned fragments: LoginSuccess (a non-null account), LoginFailure (a cause, a field
 * whose name comes from decodeString, and `__typename`) and NGPSignupRequired (flowState). The
 * init block builds every list innermost first, because each outer list embeds the inner ones, and
 * the public getter returns the finished root list. decodeString and initKeys share the key and
 * counter fields, so initKeys has to run before any decoding.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.decoder.runtime.DecodeCursor
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureValue
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLoginResult
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState
import java.lang.reflect.Method

object NgpLoginSelections {
    private val accountFieldSelections: List<CompiledSelection>
    private val accountSelections: List<CompiledSelection>
    private val causeSelections: List<CompiledSelection>
    /**
     * These counters are updated with `% 128`, which keeps them in 0..127 as long as the operands
     * stay non-negative. decodeString reads and writes decodeSeed and decodeCursor on every pass.
     */
    private var getterSeed: Int = 1
    private var decodeCursor: Int = 0
    private var decodeSeed: Int = 1
    private var getterState: Int = 0
    /**
     * keyA through keyD start as zero chars and get their working values only in initKeys.
     * decodeString mixes all four into every round, so decoding before initKeys gives different
     * output.
     */
    private var keyA: Char = 0.toChar()
    private var keyB: Char = 0.toChar()
    private var keyC: Char = 0.toChar()
    private var keyD: Char = 0.toChar()
    private var initSeed: Int = 0
    private var initState: Int = 0
    private val loginSelections: List<CompiledSelection>
    /**
     * Each read updates getterState, but the same prebuilt list comes back every time, and that
     * update does not change the result.
     */
    @JvmStatic
    val ngpLoginSelections: List<CompiledSelection>
        get() {
            getterState = (getterSeed + 5) % 128
            return ngpLoginSelectionsList
        }
    private val ngpLoginSelectionsList: List<CompiledSelection>
    private val flowStateFieldSelections: List<CompiledSelection>
    private val flowStateSelections: List<CompiledSelection>
    private val valueSelections: List<CompiledSelection>

    /**
     * The statements run in dependency order: a list is built before any builder that passes it to
     * `.selections(...)`. Moving a later assignment above the one it uses would read an
     * uninitialized val.
     */
    init {
        initState = 1
        // This call comes first because the decodeString call further down reads keyA–keyD.
        initKeys()
        val stringScalar = GraphQLString.Companion
        val typenameField = stringScalar.type.notNull()
        val typenameSelection = CompiledField.Builder("__typename", typenameField).build()
        accountSelections = listOf(
            typenameSelection,
            CompiledFragment.Builder("Account", listOf("Account"))
                .selections(AccountFragmentSelections.selections).build()
        )
        // Inside LoginSuccess the account field is notNull, unlike the nullable `account` field in
        // AccountSelections.
        accountFieldSelections = listOf(
            CompiledField.Builder("account", Account.type.notNull()).selections(accountSelections).build()
        )
        valueSelections = listOf(
            CompiledField.Builder("value", stringScalar.type).build()
        )
        val causeField = LoginFailureCause.type.notNull()
        // The cause field's argument is the literal `true`, not a variable, so callers cannot
        // change it per request.
        val causeBuilder = CompiledField.Builder("cause", causeField).arguments(listOf(
            CompiledArgument.Builder(LoginFailure.causeArgument).value(true).build()
        )).build()
        val tempString = ""
        val decoded = arrayOfNulls<Any>(1)
        // decodeString writes its output into decoded[0]. The end index is 7 minus the trimmed
        // length of the input. Any exception thrown while decoding propagates out of init, and the
        // object is not initialized.
        decodeString(tempString, 7 - TextUtils.getTrimmedLength(tempString), decoded)
        // `intern()` returns the pooled String instance, the same form that string literals such
        // as the other field names already have.
        val causeField2 = CompiledField.Builder(
            (decoded[0] as String).intern(),
            LoginFailureValue.type
        ).selections(valueSelections).build()
        // The cause list keeps this order: cause, the decoded field with its `value` subselection,
        // then `__typename`.
        val finalCauseList = mutableListOf<CompiledSelection>()
        finalCauseList.add(causeBuilder)
        finalCauseList.add(causeField2)
        finalCauseList.add(CompiledField.Builder("__typename", stringScalar.type.notNull()).build())
        causeSelections = finalCauseList
        val flowTypeField = stringScalar.type.notNull()
        val flowTypeFieldSelection = CompiledField.Builder("__typename", flowTypeField).build()
        flowStateFieldSelections = listOf(
            flowTypeFieldSelection,
            CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
                .selections(SignupFlowStateFragmentSelections.selections).build()
        )
        flowStateSelections = listOf(
            CompiledField.Builder("flowState", NGPSignupFlowState.type).selections(flowStateFieldSelections).build()
        )
        val loginErrorTypeField = stringScalar.type.notNull()
        val loginErrorTypeFieldSelection = CompiledField.Builder("__typename", loginErrorTypeField).build()
        val loginSuccessFragment = CompiledFragment.Builder("LoginSuccess", listOf("LoginSuccess")).selections(accountFieldSelections).build()
        val loginFailureFragment = CompiledFragment.Builder("LoginFailure", listOf("LoginFailure")).selections(causeSelections).build()
        val signupRequiredFragment = CompiledFragment.Builder("NGPSignupRequired", listOf("NGPSignupRequired")).selections(flowStateSelections).build()

        // `__typename` comes first, followed by the three fragments. Only the fragment whose type
        // condition matches the returned typename adds fields to the parsed result.
        val finalFields = listOf(
            loginErrorTypeFieldSelection,
            loginSuccessFragment,
            loginFailureFragment,
            signupRequiredFragment
        )
        loginSelections = finalFields

        // NGPLoginResult.type is not wrapped in notNull, so the mutation may return null.
        val optionalVal = NGPLoginResult.type
        // Arguments of the "ngpLogin" root field
        val credentialsParam = CompiledArgument.Builder(Mutation.ngpLoginCredentials)
            .value(CompiledVariable("credentials")).build()
        // Both arguments are bound to variables by name, so the operation has to supply
        // `credentials` and `recaptchaResult` under exactly those names.
        val recaptchaParam = CompiledArgument.Builder(Mutation.ngpLoginRecaptchaResult)
            .value(CompiledVariable("recaptchaResult")).build()
        val rootFieldBuilder = CompiledField.Builder("ngpLogin", optionalVal)
            .arguments(listOf(credentialsParam, recaptchaParam))
            .selections(loginSelections).build()
        ngpLoginSelectionsList = listOf(rootFieldBuilder)
        initState = (initSeed + 23) % 128
        if (initState % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string two characters at a time; each pair goes through
    // 16 rounds whose round functions are resolved reflectively.
    private fun decodeString(str: String?, endIndex: Int, result: Array<Any?>) {
        // A null `str` leaves `chars` null, and the `chars!!` below then throws
        // NullPointerException.
        val chars: CharArray?
        if (str != null) {
            val check = decodeSeed + 29
            decodeCursor = check % 128
            if (check % 2 != 0) {
                str.toCharArray()
                throw NullPointerException()
            }
            chars = str.toCharArray()
        } else {
            chars = null
        }

        val cc = DecodeCursor()
        // The output buffer has the same length as the input. It is filled in pairs at the same
        // positions it was read from.
        val resultChars = CharArray(chars!!.size)
        cc.position = 0
        val tempChars = CharArray(2)

        decodeCursor = (decodeSeed + 1) % 128
        // The input is consumed two chars at a time, so its length must be even. Otherwise reading
        // `position + 1` goes out of bounds. This method changes cc.position only through the
        // reflective m3 call, which receives cc, so the loop ends only if that call moves position
        // forward.
        while (cc.position < chars.size) {
            decodeSeed = (decodeCursor + 55) % 128
            tempChars[0] = chars[cc.position]
            tempChars[1] = chars[cc.position + 1]

            // The round constant starts at 58224 and drops by 40503 after each of the 16 rounds.
            // After round one it is 17721, and after round two it is 17721 − 40503 = −22782.
            var constant = 58224
            var j = 0
            while (j < 16) {
                try {
                    // Each round first replaces tempChars[1] using tempChars[0], keyA and keyC. It
                    // then replaces tempChars[0] using the new tempChars[1], keyB and keyD.
                    // Swapping the two halves would change every output pair.
                    val args1 = arrayOfNulls<Any>(4)
                    args1[3] = keyC.code
                    args1[0] = tempChars[1].code
                    args1[2] = tempChars[0].code ushr 5
                    args1[1] = (((keyA.code.toLong() xor 0x2d19cdd571861332L).toInt() and 65535) + (tempChars[0].code shl 4)) xor (constant + tempChars[0].code)

                    // The method is looked up by its id and, if absent, loaded from the computed
                    // descriptor. m2 below uses the same id, so once loaded both halves call the
                    // same method with their own arguments.
                    val m1 = MethodCache.lookup(-1394576858) ?: MethodCache.load(
                        113 - SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 },
                        59 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        (TextUtils.getOffsetBefore("", 0) + 13676).toChar(),
                        -953035832,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                    tempChars[1] = (m1 as Method?)!!.invoke(null, *args1) as Char

                    val args2 = arrayOfNulls<Any>(4)
                    args2[3] = keyB.code
                    args2[0] = tempChars[0].code
                    args2[2] = tempChars[1].code ushr 5
                    args2[1] = (tempChars[1].code + constant) xor ((tempChars[1].code shl 4) + ((keyD.code.toLong() xor 0x2d19cdd571861332L).toInt() and 65535))

                    val m2 = MethodCache.lookup(-1394576858) ?: MethodCache.load(
                        AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 111,
                        AndroidCharacter.getMirror('0').code + 11,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 13676).toChar(),
                        -953035832,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                    tempChars[0] = (m2 as Method?)!!.invoke(null, *args2) as Char

                } catch (e: Throwable) {
                    // Method.invoke wraps a failure of the invoked method in
                    // InvocationTargetException. Rethrowing the cause surfaces the original error,
                    // and the bare throwable is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                constant -= 40503
                j++
            }

            // The pair is written back only after all 16 rounds, so intermediate values never
            // reach the output.
            resultChars[cc.position] = tempChars[0]
            resultChars[cc.position + 1] = tempChars[1]

            try {
                val args3 = arrayOfNulls<Any>(2)
                args3[1] = cc
                args3[0] = cc
                // The same `cc` object is passed as both arguments.
                val m3 = MethodCache.lookup(1290480206) ?: MethodCache.load(
                    112 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 59,
                    (MotionEvent.axisFromString("") + 13677).toChar(),
                    658148256,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (m3 as Method?)!!.invoke(null, *args3)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first endIndex chars become the result. A negative endIndex, or one larger than
        // the buffer, throws IndexOutOfBoundsException.
        result[0] = String(resultChars, 0, endIndex)
    }

    /**
     * Assigns fixed values to the four keys. Calling it again restores them, and decodeString
     * never modifies them.
     */
    private fun initKeys() {
        keyD = '\u95dc'
        keyC = '\u67a0'
        keyA = '\u9473'
        keyB = '\u3ea7'
    }
}
