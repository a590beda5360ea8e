/*
 * Dialog fragment for email/password registration. It fills its title and description from the
 * registration config in the activity-scoped SdkAuthViewModel. Submissions go to register with
 * that config's flow key. Views live in a holder built in onCreateView and dropped in
 * onDestroyView, so later calls through the nullable field do nothing once the view is gone.
 * Submitting locks the button and shows progress; reset() is what unlocks it and hides the error
 * again.
 */
package com.netflix.mediaclient.ui.auth.register

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.ui.auth.RegisterBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * The registration form of the sign-in hub: email and password, submitted with the flow key of the
 * registration step that the server gave. Back goes where [RegisterBackPressFlow] says.
 */
class RegisterFragment : NetflixDialogFragment() {
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Null before onCreateView and after onDestroyView, so the fragment does not hold the
     * destroyed view hierarchy.
     */
    private var views: Views? = null

    /**
     * requireViewById throws when an id is missing from the layout, so a layout mismatch fails at
     * inflation rather than at first use.
     */
    private class Views(root: View) {
        val title: TextView = root.requireViewById(R.id.register_title)
        val description: TextView = root.requireViewById(R.id.register_description)
        val email: EditText = root.requireViewById(R.id.register_email)
        val password: EditText = root.requireViewById(R.id.register_password)
        val error: TextView = root.requireViewById(R.id.register_error)
        val submit: View = root.requireViewById(R.id.register_submit)
        val back: View = root.requireViewById(R.id.register_back)
        val progress: ProgressBar = root.requireViewById(R.id.register_progress)
    }

    /**
     * Read on every use; it falls back to BACK_TO_LOGIN when no argument was stored. valueOf
     * throws for a name that is not a constant.
     */
    private val registerBackPressFlow: RegisterBackPressFlow
        get() = RegisterBackPressFlow.valueOf(
            requireArguments().getString(ARG_BACK_PRESS_FLOW, RegisterBackPressFlow.BACK_TO_LOGIN.name)
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle(STYLE_NO_TITLE, 0)
        val activity = requireActivity()
        // Activity-scoped, so the form shares the registration config and flow key with the rest
        // of the sign-in flow.
        viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))[SdkAuthViewModel::class.java]
        val root = inflater.inflate(R.layout.register_layout, container, false)
        views = Views(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = views ?: return
        // Only on first creation. After recreation the EditText restores what the player typed,
        // and the argument must not overwrite it.
        if (savedInstanceState == null) {
            requireArguments().getString(ARG_EMAIL)?.let { views.email.setText(it) }
        }
        views.back.setOnClickListener {
            dismiss()
            viewModel.handleRegisterBack(registerBackPressFlow)
        }
        views.submit.setOnClickListener { submit() }
        // The form's texts and the flow key come with the registration step.
        viewModel.registrationConfig.observe(viewLifecycleOwner) { result ->
            val mode = result.data?.ngpSignupInit?.signupFlowState?.mode?.modeFields?.onNGPSignupRegistrationMode
            mode?.title?.locValue?.value?.let { views.title.text = it }
            // orEmpty clears an earlier description when a new result lacks one. The title, by
            // contrast, keeps its previous text when absent.
            views.description.text = mode?.description?.locValue?.value.orEmpty()
            // A failed result still applies whatever texts came with it, then shows the generic
            // failure message.
            if (!result.status.isSuccess) showError(getString(R.string.error_login_failure_unknown_message))
        }
        // Fetches only when nothing is cached, so recreating the view reuses the last result.
        if (viewModel.registrationConfig.value == null) viewModel.fetchRegistrationConfig()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

    private fun flowKey(): String? =
        viewModel.registrationConfig.value?.data?.ngpSignupInit?.signupFlowState?.flowKey ?: viewModel.getFlowKey()

    private fun submit() {
        val views = views ?: return
        // Trimmed so surrounding spaces do not fail the email pattern; the password is kept
        // exactly as typed.
        val email = views.email.text.toString().trim()
        val password = views.password.text.toString()
        when {
            // Email is checked first, so with both fields wrong only the email message shows. Each
            // error replaces the text of the single error view.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> showError(getString(R.string.invalid_email))
            password.isEmpty() -> showError(getString(R.string.label_password_required))
            else -> {
                val flowKey = flowKey()
                if (flowKey == null) {
                    showError(getString(R.string.error_login_failure_unknown_message))
                    return
                }
                // Clears any earlier error and disables the button before the request, so a second
                // tap cannot send another request until reset().
                views.error.visibility = View.GONE
                setInProgress(true)
                viewModel.register(
                    flowKey,
                    NGPSignupRegistrationInputFields(
                        email = Optional.present(email),
                        password = Optional.present(password),
                    )
                )
            }
        }
    }

    private fun showError(message: String) {
        views?.error?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun setInProgress(inProgress: Boolean) {
        views?.apply {
            submit.isEnabled = !inProgress
            progress.visibility = if (inProgress) View.VISIBLE else View.GONE
        }
    }

    /** Shown again after the server answered: the form can be sent once more. */
    fun reset() {
        setInProgress(false)
        views?.error?.visibility = View.GONE
    }

    companion object {
        private const val ARG_BACK_PRESS_FLOW = "register:back_press_flow"
        private const val ARG_EMAIL = "register:email"

        /**
         * A null email leaves the field empty. The back flow is stored by enum name and read back
         * with valueOf.
         */
        fun newInstance(registerBackPressFlow: RegisterBackPressFlow, prepopulateEmail: String?) =
            RegisterFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BACK_PRESS_FLOW, registerBackPressFlow.name)
                    putString(ARG_EMAIL, prepopulateEmail)
                }
            }
    }
}
