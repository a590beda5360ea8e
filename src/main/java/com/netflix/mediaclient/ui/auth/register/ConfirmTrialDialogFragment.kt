/*
 * Shows a trial confirmation dialog built from the shared view model's orderConfirm data, and lets
 * the user accept consents before confirming. onCreateView ends the pending next-button logging
 * session, starts QoE screen tracking and gets the activity-scoped SdkAuthViewModel. onViewCreated
 * fills the text views, wires the buttons and adds one checkbox row per consent. Each checkbox
 * writes its key and state into consentStates and calls updateConfirmButton, which enables confirm
 * only when the required consents are checked. Confirm sends the tracked consent states to
 * handleConfirmTrial and dismisses, and onDestroyView drops the binding and ends QoE tracking.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConfirmTrialBinding
import com.netflix.nfgsdk.databinding.ConsentItemBinding
import com.netflix.nfgsdk.databinding.PrimaryConsentViewBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields as ConsentDetail
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.mediaclient.ui.auth.register.ConsentInputField
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.mediaclient.ui.auth.flowKey
import com.netflix.mediaclient.ui.auth.orderConfirm

class ConfirmTrialDialogFragment : NetflixDialogFragment() {

    private lateinit var viewModel:SdkAuthViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; any binding!! outside that window
     * throws.
     */
    private var binding: ConfirmTrialBinding? = null
    /**
     * Holds only the consents that gate the confirm button: the required server items, or one item
     * wrapping the primary consent when the server list is empty. It stays null when no consent
     * item list arrives.
     */
    private var consentItems: List<ModeFields.ConsentItem>? = null
    private var primaryConsent: ModeFields.PrimaryConsent? = null
    /**
     * Maps each consent key to its current checkbox state, for the primary consent and every
     * rendered item. A repeated key overwrites the earlier entry, and these are the exact values
     * sent on confirm.
     */
    private val consentStates = mutableMapOf<String, Boolean>()


    /**
     * Example: primary "p" required, items "a" required and "b" optional. With all unchecked,
     * confirm is disabled. Checking "a" passes the items check, but "p" still blocks. Checking "p"
     * sets every key true and enables confirm.
     */
    private fun updateConfirmButton() {
        primaryConsent?.let { consent ->
            if (consentStates.containsKey(consent.detail.key)) {
                if (consentStates[consent.detail.key] == true) {
                    // Checking the primary consent checks every consent item row too. Setting
                    // isChecked fires a row's listener only when its state actually changes, which
                    // re-enters this method with that key now true.
                    binding!!.consentContainer.children.forEach { view ->
                        try {
                            // The generated bind throws for a child lacking the consent item
                            // views, so such children are skipped.
                            val childBinding = ConsentItemBinding.bind(view)
                            childBinding.checkBox.isChecked = true
                        } catch (e: Exception) {
                            // not a consent item row
                        }
                    }
                    // Every tracked key becomes true, optional items included, even if a row was
                    // skipped above.
                    consentStates.keys.forEach { key ->
                        consentStates[key] = true
                    }
                }
            }
        }

        val hasItems = consentItems.isNullOrEmpty().not()
        if (hasItems) {
            // The null fallback only matters if consentItems turns null between the check above
            // and this line.
            val isValid = consentItems?.all { consent ->
                consentStates[consent.detail.key] == true
            } ?: true

            if (!isValid) {
                binding!!.confirmButton.isEnabled = false
                return
            }
        }

        primaryConsent?.let {
            // Checked separately because consentItems holds the primary consent only in the
            // synthetic single-item case.
            if (it.detail.required) {
                val isChecked = consentStates[it.detail.key] == true
                if (!isChecked) {
                    binding!!.confirmButton.isEnabled = false
                    return
                }
            }
        }

        // If we get here, all required consents are checked
        binding!!.confirmButton.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Start QoE tracking of this screen
        QoeApi.getInstance()?.navigationTracker?.startScreen(activity as NetflixActivity, AppView.agreeTrialTermsOfUse)

        // Ends the session stored by the previous screen's next button and clears the holder, so
        // it is not ended a second time.
        Logger.endSession(NextButtonSessionIdHolder.sessionId)
        NextButtonSessionIdHolder.sessionId = null
        binding = ConfirmTrialBinding.bind(inflater.inflate(R.layout.confirm_trial_layout,container,false))
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dialog without a title
        setStyle(STYLE_NO_TITLE, 0)
        val application = requireActivity()
        // Scoped to the activity, so this dialog gets the same view model instance as other
        // components asking the same activity, including its orderConfirm and flowKey.
        viewModel = ViewModelProvider(application,SdkAuthViewModelFactory(application)).get(
            SdkAuthViewModel::class.java)
        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected.
        binding = null
        // End QoE tracking of this screen
        QoeApi.getInstance()?.navigationTracker?.endScreen(activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
    }

    companion object {
        val TAG = "ConfirmTrialDialogFragment_TAG"
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentSignupData = viewModel.orderConfirm
        setWidthPercent(this, 90, 740)

        // Confirm logs a navigate event as a session that is started and ended at once, then
        // submits the consents.
        binding!!.confirmButton.setOnClickListener {
            viewModel.flowKey?.let { key ->
                val sessionId = Logger.startSession(
                    Navigate(
                        AppView.acceptButton,
                        AppView.agreeTrialTermsOfUse,
                        null,
                        null
                    )
                )
                Logger.endSession(sessionId)
                // Every tracked key is sent with its current state, not only the required ones.
                val mapped = consentStates.map { entry ->
                    ConsentInputField(
                        key =entry.key ,
                        checked = entry.value
                    )
                }
                // mapped is never null, so the Optional is always present, even for an empty list.
                val confirmConsent = Optional.presentIfNotNull(mapped)
                viewModel.handleConfirmTrial(key,NGPSignupAccountConfirmInputFields(confirmConsent))
            }
            // Runs even when flowKey is null, in which case the dialog closes without submitting
            // anything.
            dismiss()
        }
        // The title shows only for non-blank text. A null anywhere in the chain, or a blank
        // string, hides it.
        currentSignupData?.title?.text?.value?.let {
            if (it.isNotBlank()) {
                binding!!.titleView.text = it
                binding!!.titleView.visibility = View.VISIBLE
            } else {
                binding!!.titleView.visibility = View.GONE
            }
        }?:kotlin.run{
            binding!!.titleView.visibility = View.GONE
        }
        binding!!.subtitleView.visibility =
            if (currentSignupData?.subtitle?.body?.text != null) View.VISIBLE else View.GONE
        currentSignupData?.subtitle?.body?.text?.let {
            // The subtitle body is HTML, rendered in compact mode.
            binding!!.subtitleView.text = Html.fromHtml(it,Html.FROM_HTML_MODE_COMPACT)
        }
        binding!!.legalView.visibility =
            if (currentSignupData?.legal?.text?.value != null) View.VISIBLE else View.GONE
        currentSignupData?.legal?.text?.value?.let {
            binding!!.legalView.text = it
        }

        binding!!.confirmButton.visibility =
            if (currentSignupData?.primaryLabel?.content?.text?.value != null) View.VISIBLE else View.GONE
        currentSignupData?.primaryLabel?.content?.text?.value?.let {
            binding!!.confirmButton.text = it
        }

        binding!!.legalListView.visibility =
            if (!currentSignupData?.legalItems.isNullOrEmpty()) View.VISIBLE else View.GONE
        currentSignupData?.legalItems?.let {
            // All legal item texts are shown in one view, joined with StringUtils.SEPARATOR.
            val string = it.map { item ->
                item.text.value
            }.joinToString(StringUtils.SEPARATOR)
            binding!!.legalListView.visibility = View.VISIBLE
            binding!!.legalListView.text = string
        }

        binding!!.acceptButton.setOnClickListener {
            viewModel.handlePrivacy(currentSignupData?.privacy)
        }
        binding!!.termsButton.setOnClickListener {
            viewModel.handleTerms(currentSignupData?.terms)
        }
        binding!!.cancelButton.setOnClickListener {
            viewModel.handleSignOut()
        }

        // Setup primary consent
        currentSignupData?.primaryConsent?.let { consent ->
            primaryConsent = consent
            // Inflated without a parent and attached to the consent container below, so it becomes
            // the container's first row.
            val consentBinding = PrimaryConsentViewBinding.bind(layoutInflater.inflate(R.layout.primary_consent_view, null, false))
            val view = consentBinding.root
            consentBinding.apply {
                // The initial state is set before the listener is attached, so it does not trigger
                // updateConfirmButton; consentStates is seeded explicitly instead.
                checkBox.isChecked = consent.detail.checked
                // The tag carries the consent key, so the listener can read the key from the
                // button that changed.
                checkBox.tag = consent.detail.key
                checkBox.setOnCheckedChangeListener { button, isChecked ->
                    consentStates[button.tag as String] = isChecked
                    updateConfirmButton()
                }
                consentStates[consent.detail.key] = consent.detail.checked
                label.text = consent.detail.label?.text?.value
            }
            binding!!.consentContainer.addView(view)

            // Without consent items, the primary consent is the only one to check
            currentSignupData?.consentItems?.let { items ->
                if (items.isEmpty()) {
                    // Wrapping the primary consent as the only gating item means its key must be
                    // checked even when it is not marked required. Example: "p" optional with an
                    // empty item list still keeps confirm disabled until "p" is checked.
                    consentItems = listOf(ModeFields.ConsentItem(
                        "", ConsentDetail(
                        consent.detail.key,
                        consent.detail.required,
                        consent.detail.label,
                        consent.detail.checked
                    )))
                }
            }
            // When the server sent consent items, consentItems is still null here, so only the
            // primary consent decides. The call after those rows are added recomputes the result.
            updateConfirmButton()
        }

        // Setup consent items
        currentSignupData?.consentItems?.let { items ->
            if (items.isNotEmpty()) {
                // Only required items gate the button, but every item is rendered and tracked in
                // consentStates.
                consentItems = items.filter { it.detail.required }
                items.forEach { consent ->
                    ConsentItemBinding.inflate(layoutInflater).apply {
                        checkBox.isChecked = consent.detail.checked
                        checkBox.tag = consent.detail.key
                        checkBox.setOnCheckedChangeListener { button, isChecked ->
                            consentStates[button.tag as String] = isChecked
                            updateConfirmButton()
                        }

                        consentStates[consent.detail.key] = consent.detail.checked
                        label.text = consent.detail.label?.text?.value
                        // Rows are appended after the primary consent view, in server order.
                        binding!!.consentContainer.addView(root)
                    }
                }
                // Runs after every row and state exists, so the initial enabled state reflects all
                // seeded checkbox values.
                updateConfirmButton()
            }
        }

    }

}
