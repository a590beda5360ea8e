/*
 * Shows a dialog that either offers a login choice after a server error or confirms a returning
 * account found during registration. The content comes from a Parcelable event in the arguments
 * when one is present, and otherwise from the returning-account data in the activity-scoped
 * SdkAuthViewModel. Building the UiModel also picks the click checks, so the view model must be
 * set in onCreateView before onViewCreated first reads uiModel. Each button check returns whether
 * the dialog should dismiss, while sign-out goes to the view model and leaves the dialog open. QoE
 * view tracking starts in onCreateView and ends in onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.Event
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.databinding.AccountFoundLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeReporter
import com.netflix.mediaclient.ui.auth.flowKey
import com.netflix.mediaclient.ui.auth.localizedText
import com.netflix.mediaclient.ui.auth.formattedText
import com.netflix.mediaclient.ui.auth.primaryAction
import com.netflix.mediaclient.ui.auth.returningAccount
import com.netflix.mediaclient.ui.auth.text

class AccountFoundDialogFragment : NetflixDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid between those two
     * calls.
     */
    private var binding: AccountFoundLayoutBinding? = null
    /**
     * Built on first access, which happens in onViewCreated; reading it before onCreateView has
     * set viewModel would fail.
     */
    private val uiModel: UiModel by lazy(LazyThreadSafetyMode.NONE) { buildUiModel() }

    /**
     * Assigned only by buildUiModel; it returns true when a primary click should dismiss the
     * dialog.
     */
    private lateinit var primaryClickCheck: () -> Boolean
    /**
     * Stays null on the returning-account path, so a secondary click there never dismisses.
     */
    private var secondaryClickCheck: (() -> Boolean)? = null

    private lateinit var viewModel: SdkAuthViewModel

    private fun alwaysTrue() = true

    /**
     * Handle the primary button click.
     */
    private fun onPrimaryClick(view: View?) {
        // The lateinit check is set only as a side effect of building uiModel, which onViewCreated
        // does before any click can arrive.
        if (primaryClickCheck()) {
            dismiss()
        }
    }

    /**
     * Handle the secondary button click.
     */
    private fun onSecondaryClick(view: View?) {
        // A null check and a false result both keep the dialog open.
        if (secondaryClickCheck?.invoke() == true) {
            dismiss()
        }
    }

    private fun onSignOutClick(view: View?) {
        // The dialog is not dismissed here; what follows sign-out is left to the view model.
        viewModel.handleSignOut()
    }

    /** Launch Login screen when the primary button is clicked. */
    private fun launchLogin(event: Event.ShowServerErrorWithChoice): Boolean {
        // Assumes the host is an SdkAuthActivity, and any other host makes this cast throw
        // ClassCastException.
        val activity = requireActivity() as SdkAuthActivity
        activity.launchLoginScreen(
            email = event.emailToPass,
            pwd = event.pwdToPass,
            loginBackPressFlow = LoginBackPressFlow.BACK_TO_DISMISS
        )
        // Always true, so the dialog closes once the login screen is launched.
        return true
    }

    /**
     * Send the Navigation for the "Continue" button and confirm the found account.
     */
    private fun sendContinueNavigation(): Boolean {
        // Starts and immediately ends a Navigate session, recording one navigation from the
        // continue button to the returning-account view.
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.continueButton,
                    AppView.returningAccount,
                    null,
                    null
                )
            )
        )
        // Without a flow key no confirmation is sent, yet the method still returns true and the
        // dialog dismisses.
        viewModel.flowKey?.let {
            viewModel.handleConfirmAccountFound(flowKey = it)
        }
        return true
    }

    /**
     * The model that is used to build the UI for this [AccountFoundDialogFragment].
     */
    private fun buildUiModel(): UiModel {
        // a login request passed in the arguments has precedence over everything.
        arguments?.getParcelable<Event.ShowServerErrorWithChoice>("fragment:key:model")?.let {
            // Captures the event so that the login screen receives its email and password.
            primaryClickCheck = { launchLogin(it) }
            secondaryClickCheck = ::alwaysTrue
            // Fields map by position: the event's secondaryAction becomes the primary button text,
            // and its dismissAction becomes the secondary button text.
            return UiModel(it.title, it.message, it.secondaryAction, it.dismissAction)
        }

        // otherwise, returning user experience is shown.
        val returningAccount = viewModel.returningAccount
        // secondaryClickCheck is left null on this path.
        primaryClickCheck = ::sendContinueNavigation
        return UiModel(
            title = returningAccount?.title?.localizedText?.text,
            description = returningAccount?.description?.formattedText?.text,
            primaryAction = returningAccount?.primaryAction?.label?.localizedText?.text,
            secondaryAction = null
        )
    }

    /**
     * Provide the View for the [AccountFoundDialogFragment].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with endView in onDestroyView, and skipped when no reporter or navigation
        // reporter is available.
        QoeReporter.current()?.navigationReporter()?.let {
            it.startView(activity as NetflixActivity, AppView.returningAccount)
        }

        binding = AccountFoundLayoutBinding.bind(
            inflater.inflate(
                NfgsdkResources.layout.account_found_layout,
                container,
                false /* attachToRoot */
            )
        )
        // Keep the dialog window background transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)
        val fragmentActivity = requireActivity()
        val viewModelProvider = ViewModelProvider(
            fragmentActivity,
            SdkAuthViewModelFactory(fragmentActivity)
        )
        // Scoped to the activity, so this instance is shared with the activity and with other
        // fragments that use the same provider.
        viewModel = viewModelProvider.get(SdkAuthViewModel::class.java)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view alive.
        binding = null

        QoeReporter.current()?.navigationReporter()?.let {
            it.endView(activity as NetflixActivity, AppView.returningAccount)
        }
    }

    /**
     * Keep the dialog window background transparent.
     */
    override fun onResume() {
        super.onResume()
        // Applied again on every resume, in addition to the call in onCreateView.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Set the click listeners and the texts here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.primaryButton.setOnClickListener(::onPrimaryClick)
        binding!!.secondaryButton.setOnClickListener(::onSecondaryClick)
        binding!!.signOutButton.setOnClickListener(::onSignOutClick)

        // This first access of uiModel runs buildUiModel, which also sets the click checks that
        // the listeners above call.
        uiModel.let { uiModel ->
            binding!!.titleText.text = uiModel.title
            // Using Html.fromHtml for formatting
            binding!!.descriptionText.text =
                Html.fromHtml(uiModel.description ?: "", Html.FROM_HTML_MODE_COMPACT)
            // Without a primary action the button keeps the text from the layout.
            uiModel.primaryAction?.let {
                binding!!.primaryButton.text = it
            }
            // The secondary button is hidden when there is no secondary action.
            binding!!.secondaryButton.apply {
                text = uiModel.secondaryAction
                // With a null secondary action the button is GONE, so it takes no layout space.
                visibility = if (uiModel.secondaryAction == null) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {
        const val TAG = "AccountFoundDialogFragment_TAG"

        /**
         * A null event is stored as null, so buildUiModel finds no argument and shows the
         * returning-account content.
         */
        fun newInstance(event: Event.ShowServerErrorWithChoice?) =
            AccountFoundDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("fragment:key:model", event) }
            }
    }

    /**
     * A UI model implementation that represents what is displayed in [AccountFoundDialogFragment].
     */
    private data class UiModel(
        val title: String?,
        val description: String?,
        val primaryAction: String?,
        val secondaryAction: String?
    )
}
