/*
 * Shows a trial-over dialog with a transparent window. Its continue button logs a navigation
 * event, hands off to the activity-scoped SdkAuthViewModel and then closes the dialog. The binding
 * exists only from onCreateView to onDestroyView, and the click listener depends on it in that
 * window.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.TrialOverLayoutBinding
import androidx.lifecycle.ViewModelProvider

class TrialOverDialogFragment : NetflixDialogFragment() {
    /**
     * Cleared in onDestroyView so the fragment stops holding the old view hierarchy once it is
     * torn down.
     */
    private var binding: TrialOverLayoutBinding? = null
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrialOverLayoutBinding.bind(inflater.inflate(R.layout.trial_over_layout, container, false))
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)
        val activity = requireActivity()
        val factory = SdkAuthViewModelFactory(activity)
        // Scoped to the activity, so this is the same SdkAuthViewModel instance that other
        // fragments of that activity get through this provider.
        viewModel = ViewModelProvider(activity, factory).get(SdkAuthViewModel::class.java)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume so the dialog window keeps its transparent background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.continueButton.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        Logger.endSession(
            Logger.startSession(Navigate(AppView.confirmButton, AppView.limitedAccessEnd, null, null))
        )
        // Runs before dismiss(), while the fragment is still attached and requireContext() can
        // return.
        viewModel.handleTrialOverContinue(requireContext())
        dismiss()
    }

    companion object {
        val TAG = "AccountFoundDialogFragment_TAG"
    }
}
