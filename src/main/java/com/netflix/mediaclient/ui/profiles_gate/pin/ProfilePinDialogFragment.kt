/*
 * Shows a dialog that collects a PIN for one profile and passes it, with that profile's id, to an
 * activity-scoped ProfilePinViewModel for profile selection. newInstance stores the id in the
 * arguments, and onCreateView reads it back. onCreateView also wires the PIN field so that four or
 * more characters submit it. The public showProgress and handlePinError switch the dialog between
 * loading, input and error states. The isLoading flag they set stops the text watcher from
 * submitting again. Dismissing the dialog hides the keyboard and cancels any pending selection on
 * the view model.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ErrorReporter as ErrorLogger
import com.netflix.games.cl.DefaultClLogger as EventLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

/**
 * Presents a PIN-lock dialog for a specified profile. The user must enter the
 * correct PIN to switch to the locked profile.
 */
class ProfilePinDialogFragment : AppCompatDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: PinDialogBinding? = null

    private var profileId: String? = null
    /**
     * Scoped to the host activity, so the activity shares this instance; it stays null if no
     * activity is attached when the view is created.
     */
    private var viewModel: ProfilePinViewModel? = null

    private var pinEditText: EditText? = null
    private var progressBar: ProgressBar? = null

    /** True while a PIN check is in progress. */
    private var isLoading = false
    /**
     * Set by handlePinError and cleared by the text watcher once the input drops below four
     * characters.
     */
    private var hasError = false

    private var errorIcon: ImageView? = null
    private var errorLabel: NetflixTextView? = null

    private val errorLogger = ErrorLogger(EventLogger())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PinDialogBinding.bind(inflater.inflate(R.layout.pin_dialog, container, false))

        profileId = arguments?.getString(KEY_PROFILE_ID)

        // Using the activity as the owner returns the activity's existing ProfilePinViewModel or
        // creates one with the factory.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity, ProfilePinViewModelFactory()).
                    get(ProfilePinViewModel::class.java)
        }

        binding?.apply {
            pinEditText = pinInput
            progressBar = progressSpinner
            errorIcon = pinIcInputError
            errorLabel = pinMessage

            pinForgot.setOnClickListener { openLockHelp(this@ProfilePinDialogFragment, it) }
        }

        // Handles the keyboard's action key; returning false for short input leaves the event to
        // default handling.
        pinEditText?.setOnEditorActionListener(
                object : TextView.OnEditorActionListener {
                    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        val pin = v?.text?.toString().orEmpty()
                        if (longEnoughToManuallySubmit(pin.length)) {
                            processUserInputPin(pin)
                            return true
                        }
                        return false
                    }
                })

        pinEditText?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        val rawPin = s.toString()

                        // Ignore input while a PIN check is in progress
                        if (isLoading) {
                            return
                        }

                        // For example, typing the fourth digit gives length 4, so the field is
                        // locked and the PIN is submitted once; if the activity or profile id is
                        // missing, the field stays disabled with nothing sent.
                        if (rawPin.length >= 4) {
                            pinEditText?.isEnabled = false
                            val activity = activity
                            if (activity != null) {
                                profileId?.let {
                                    viewModel?.selectProfile(it, s.toString())
                                }
                            }
                        } else {
                            // Below four characters, for example an empty field after
                            // handlePinError clears it, input is re-enabled and any error
                            // indicator is hidden.
                            pinEditText?.isEnabled = true
                            pinEditText?.setError(null, null)
                            hasError = false
                            errorIcon?.visibility = View.GONE
                        }
                    }
                })

        focusPinField()
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not retained through it.
        binding = null
    }

    /**
     * Hides the keyboard and cancels the pending PIN selection.
     */
    override fun onDismiss(dialog: DialogInterface) {
        pinEditText?.let { pinEditText ->
            val imm = activity?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
            imm?.hideSoftInputFromWindow(pinEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // Runs on every dismiss, so an in-flight selection is cancelled even when the user backs
        // out.
        viewModel?.cancelPinSelection()

        super.onDismiss(dialog)
    }

    /**
     * Clearing the text first fires the watcher with an empty string, which hides the error icon;
     * the error state is set after that, so it stays visible.
     */
    fun handlePinError(status: Status, ) {
        pinEditText?.text?.clear()
        pinEditText?.isEnabled = true
        errorLabel?.setText(R.string.label_pin_error)
        hasError = true
        errorIcon?.visibility = View.VISIBLE
        showProgress(false)
        focusPinField()
        errorLogger.logError(ErrorType.identity, status)
    }

    /**
     * Uses the same four-character threshold as the text watcher.
     */
    private fun longEnoughToManuallySubmit(length: Int): Boolean {
        return length >= 4
    }

    private fun processUserInputPin(pin: String) {
        profileId?.let {
            viewModel?.selectProfile(it, pin)
        }
    }

    /**
     * If the field already has focus, the keyboard is shown at once; otherwise the listener is
     * installed before requestFocus so the resulting focus change triggers it.
     */
    private fun focusPinField() {
        pinEditText?.apply {
            if (isFocused) {
                val imm = activity?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
                imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            } else {
                onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                    onPinFocusChanged(this, this@ProfilePinDialogFragment, view, hasFocus)
                }
                requestFocus()
            }
        }
    }

    /**
     * INVISIBLE keeps the field's layout space while the spinner shows; isLoading makes the
     * watcher ignore text changes until this is called with false.
     */
    fun showProgress(showProgress: Boolean) {
        isLoading = showProgress
        progressBar?.let {
            it.visibility = if (showProgress) View.VISIBLE else View.GONE
        }
        pinEditText?.let {
            it.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
        }
    }

    companion object {

        /**
         * The profile id goes into the arguments bundle so onCreateView can read it under
         * KEY_PROFILE_ID.
         */
        fun newInstance(profileId: String): ProfilePinDialogFragment {
            return ProfilePinDialogFragment().apply {
                    arguments = Bundle().apply {
                            putString(KEY_PROFILE_ID, profileId)
                    }
            }
        }

        /**
         * Appends the profile id to PROFILE_LOCK_URL and starts the viewer only if some activity
         * can resolve the intent; otherwise the tap does nothing.
         */
        private fun openLockHelp(fragment: ProfilePinDialogFragment, view: View) {
            val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse("$PROFILE_LOCK_URL${fragment.profileId}"))
            val activity = fragment.activity
            if (activity?.let { openUrlIntent.resolveActivity(it.packageManager) } != null) {
                fragment.startActivity(openUrlIntent)
            }
        }

        /**
         * Called when the user focuses on the PIN input field. We show the soft keyboard
         * after a short delay.
         */
        private fun onPinFocusChanged(editText: EditText, fragment: ProfilePinDialogFragment, view: View, hasFocus: Boolean) {
            // hasFocus is captured when focus changes and is not re-checked after the 100 ms
            // delay.
            editText.postDelayed({ showKeyboardIfFocused(hasFocus, fragment, editText) }, 100L)
        }

        private fun showKeyboardIfFocused(hasFocus: Boolean, fragment: ProfilePinDialogFragment, editText: EditText) {
            if (hasFocus) {
                val imm = fragment.activity?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
                imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        /** Tag for [ProfilePinDialogFragment] dialogs. */
        const val TAG = "ProfilePinDialogFragment_TAG"

        private const val KEY_PROFILE_ID = "profileId"

        private const val PROFILE_LOCK_URL = "http://www.streaming.example/profiles/lock/"
    }
}
