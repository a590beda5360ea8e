/*
 * Shows either a "not a bot, learn more" button or a recaptcha disclosure text with tappable
 * links, swapping from the first to the second once the learn-more flow finishes. The init block
 * puts the view in button state with no fragment manager and an empty callback. Callers then call
 * setupLearnMore or setupRecaptchaListener to supply real ones. A click hands off to
 * PlayerGateDialog.showIfConfigured for the learn-more location. The block given to that call
 * reveals the disclosure, hides the button, runs the callback and drops the click listener.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.HtmlUtils
import com.netflix.nfgsdk.R
import com.netflix.mediaclient.ui.auth.login.setSpannableText
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding

/**
 * RecaptchaDisclaimer encapsulates:
 *    - Disclosure text shown once the learn more button has been handled
 *    - Learn more button which explains the recaptcha process to users if they press it
 */
class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyle, defStyleRes) {

    /**
     * The generated binding inflates the layout with this view passed as its parent.
     */
    private val binding: RecaptchaDisclaimerBinding = RecaptchaDisclaimerBinding.inflate(LayoutInflater.from(context), this)
    private val learnMoreButton: NetflixTextButton = binding.learnMoreButton
    private val disclosureText: NetflixTextView = binding.disclosureText

    init {
        orientation = VERTICAL
        // The resource and HtmlUtils work is skipped in the layout editor preview.
        if (!isInEditMode) {
            // The button listener set here is only a placeholder, because setOnClickListener keeps
            // just the most recent listener.
            setupLearnMore(null) {}
            // This assumes fromHtml yields a Spannable, or the cast throws.
            val disclosureTextHtml = HtmlUtils.fromHtml(
                context.getString(R.string.tou_recaptcha_disclosure_v2)
            ) as Spannable
            disclosureText.setSpannableText(disclosureTextHtml)
            // Without LinkMovementMethod, links inside the spanned disclosure would not react to
            // taps.
            disclosureText.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    fun setupLearnMore(fragmentManager: FragmentManager?, callback: () -> Unit) {
        // The two strings are joined by a space before HTML parsing, so markup in either one is
        // rendered.
        val buttonText = context.getString(R.string.tou_recaptcha_notbot_v2) + " " + context.getString(R.string.tou_recaptcha_learnmore)
        learnMoreButton.setText(HtmlUtils.fromHtml(buttonText))
        // Each call resets the view to button state, even after the disclosure was shown.
        disclosureText.visibility = GONE
        learnMoreButton.visibility = VISIBLE
        setupRecaptchaListener(fragmentManager, callback)
    }

    fun setupRecaptchaListener(fragmentManager: FragmentManager?, callback: () -> Unit) {
        learnMoreButton.setOnClickListener {
            PlayerGateDialog.showIfConfigured(
                fragmentManager,
                PlayerGateLocation.LEARN_MORE_PAGE
            ) {
                disclosureText.visibility = VISIBLE
                learnMoreButton.visibility = GONE
                callback()
                // The listener is cleared after the callback runs, so one finished learn-more flow
                // is final.
                learnMoreButton.setOnClickListener(null) // make sure we can't open the modal again
            }
        }
    }
}
