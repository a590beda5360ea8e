/*
 * Shows a dialog that gates a player location and hands the caller a birth year through callbacks.
 * showIfConfigured checks the config provider for the location, closes any dialog already under
 * the same tag, stores the app view and location as serializable arguments and wraps the caller's
 * lambdas in a Listener. onCreateView passes those arguments and that listener to
 * PlayerGateViewModel through its factory, starts a navigation level and renders PlayerGateUi. The
 * view model closes the dialog by emitting OnDismiss. Where no config applies, callers get a birth
 * year of 0 instead of a dialog.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.TestTags as StringLookup

// ParentalGate dialog
class PlayerGateDialog : DialogFragment() {

    /**
     * Built only in initViewModel, which runs only when a gate config exists, so later use must
     * first check whether it is initialized.
     */
    lateinit var viewModel: PlayerGateViewModel

    /**
     * Handed to the view model factory, so setListener has to be called before the view is
     * created.
     */
    private var listener: PlayerGateViewModel.Listener? = null

    private fun initViewModel(ngpPlayerGateConfig: PlayerGateConfig) {
        viewModel = ViewModelProvider(
                this,
                PlayerGateViewModel.Factory(
                        PlayerGateClImpl(),
                        arguments,
                        ngpPlayerGateConfig,
                        listener,
                )
        )[PlayerGateViewModel::class.java]

        // Paired with endNavigationLevel in onDestroyView.
        viewModel.startNavigationLevel(requireActivity())

        // Tied to the view lifecycle, so events stop arriving after onDestroyView.
        viewModel.uiEvent.observe(viewLifecycleOwner) { uiEvent ->
            handleEvent(this@PlayerGateDialog, uiEvent)
        }
    }

    // Prevent the dismiss when clicked outside the dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // This first read decides whether a view model is built at all. The composition reads the
        // config again.
        val ngpPlayerGateConfig: PlayerGateConfig? =
                PlayerGateConfigProvider.getPlayerGateConfigProvider().ngpPlayerGateConfig

        if (ngpPlayerGateConfig != null) {
            initViewModel(ngpPlayerGateConfig)

            return ComposeView(requireContext()).apply {
                setContent {
                    val gateConfig = PlayerGateConfigProvider
                            .getPlayerGateConfigProvider().ngpPlayerGateConfig
                    if (gateConfig != null) {
                        PlayerGateUi(
                                viewModel,
                                StringLookup.applyTag(Modifier, decode("")),
                        )
                    } else {
                        // If the config is gone by composition time, nothing is drawn and 0 is
                        // reported through the view model.
                        viewModel.onBirthYearValidated(birthYear = 0)
                    }
                }
            }
        } else {
            dismiss()
            // No view model exists on this path, so the listener is told 0 directly.
            listener?.onBirthYearValidated(birthYear = 0)
            // onCreateView must return a view, so an empty one is returned while the dialog
            // dismisses itself.
            return ComposeView(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without a gate config the view closed itself before the view model was made.
        if (::viewModel.isInitialized) viewModel.endNavigationLevel(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.let { window ->
            val orientation = resources.configuration.orientation
            // The dialog takes 90% of the screen width, so a 1080 px wide screen gives a 972 px
            // dialog. The height follows the content.
            val newWidth = resources.displayMetrics.widthPixels.toDouble()
            val width = (newWidth * 0.9).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background leaves only the Compose content visible.
            window.setBackgroundDrawableResource(
                    android.R.color.transparent
            )
        }
    }

    fun setListener(listener: PlayerGateViewModel.Listener) {
        this.listener = listener
    }

    companion object {

        /**
         * Bundle keys under which showIfConfigured stores the app view and the location.
         */
        private val appViewKey = decode("")

        private val locationKey = decode("")

        /**
         * Fragment tag used when the caller passes none. The dialog is found and replaced by this
         * tag.
         */
        private val defaultTag = decode("")

        private fun handleEvent(dialog: PlayerGateDialog, event: PlayerGateViewModel.Event) {
            // OnDismiss is the only event handled.
            when (event) {
                is PlayerGateViewModel.Event.OnDismiss -> { dialog.dismiss() }
            }
        }

        fun showIfConfigured(
                fragmentManager: FragmentManager?,
                location: PlayerGateLocation,
                view: AppView = AppView.parentalControlsModal,
                tag: String = defaultTag,
                onDismiss: () -> Unit = { },
                onResult: (birthYear: Int) -> Unit,
        ) {
            // A null manager and a disabled location both report 0 to onResult, and neither shows
            // a dialog.
            if (fragmentManager != null) {
                val gateConfig = PlayerGateConfigProvider
                        .getPlayerGateConfigProvider()
                if (gateConfig.isLocationEnabled(location)) {
                    val currentDialog = fragmentManager.findFragmentByTag(tag)
                    (currentDialog as? DialogFragment)?.let {
                        // An earlier dialog under the same tag is closed first so that the new one
                        // replaces it. The state-loss variant still works after state has been
                        // saved.
                        it.dismissAllowingStateLoss()
                    }
                    val dialog = PlayerGateDialog()
                    val bundle = Bundle()
                    bundle.putSerializable(appViewKey, view)
                    bundle.putSerializable(locationKey, location)
                    dialog.arguments = bundle
                    // A validated year goes to onResult, and a cancel goes to onDismiss.
                    dialog.setListener(object : PlayerGateViewModel.Listener {
                        override fun onBirthYearValidated(birthYear: Int) {
                            onResult(birthYear)
                        }

                        override fun onDialogCanceled() {
                            onDismiss.invoke()
                        }
                    })
                    dialog.show(fragmentManager, tag)
                } else {
                    onResult(0)
                }
            } else {
                onResult(0)
            }
        }

        // XOR-decodes a string with a lazily generated key table
        @JvmStatic
        fun decode(s: String): String {
            // The table is built on the first call and kept in xorKeys, and every later call
            // reuses it.
            var k = xorKeys
            if (k == null) {
                k = CharArray(32767)
                xorKeys = k
                var state = 3
                for (i in k.indices) {
                    // Each key depends on the previous state and its index. The modulo keeps every
                    // value in 0..62.
                    state = (state + (state xor i) + 38) % 63
                    k[i] = state.toChar()
                }
            }
            val buf = CharArray(s.length)
            val cs = s.toCharArray()
            for (idx in s.indices) {
                // Each char is XORed with the key at the same position, so running the output
                // through decode again restores the input.
                buf[idx] = (cs[idx].code xor k[idx].code).toChar()
            }
            return String(buf)
        }

        /**
         * Stays null until the first decode call fills it.
         */
        @JvmField
        var xorKeys: CharArray? = null
    }
}

/**
 * The sign-in screens' form of [PlayerGateDialog.Companion.showIfConfigured]: [gateOpenAction] runs
 * once the player has passed the gate.
 */
fun PlayerGateDialog.Companion.showIfConfigured(
    parentFragmentManager: FragmentManager,
    playerGateLocation: PlayerGateLocation,
    gateOpenAction: () -> Unit,
) = showIfConfigured(parentFragmentManager, playerGateLocation, onResult = { gateOpenAction() })
