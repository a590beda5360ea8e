/*
 * Shows the corporate information panel as a full-screen, frameless, translucent dialog drawn with
 * Compose. onCreate sets the window style before any view exists. onCreateView then takes the view
 * model that the hosting activity shares and draws a scrim with the panel over it. Help and link
 * events go to that view model's ui event handler, and dismissing closes the fragment.
 */
package com.netflix.mediaclient.ui.auth.welcome.corpinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.design.theme.DesignTheme
import com.netflix.mediaclient.ui.auth.welcome.WelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.WelcomeViewModelFactory

/**
 * The welcome screen's corporate information panel, over a scrim. It shows the corporate
 * information that the activity's [WelcomeViewModel] has loaded; its help and link clicks go to
 * that view model, which opens them.
 */
class CorpInfoDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before the dialog is built, or the frameless translucent theme would not
        // reach its window.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the activity, so the fragment gets the same instance and the
        // same loaded corpInfo as the welcome screen, not a new, empty one.
        val viewModel = ViewModelProvider(requireActivity(), WelcomeViewModelFactory())[WelcomeViewModel::class.java]
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to the
            // view's window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DesignTheme {
                    Box(Modifier.fillMaxSize()) {
                        DialogScrim(visible = true, modifier = Modifier.fillMaxSize())
                        // When corpInfo is null, only the scrim is drawn and no panel appears.
                        viewModel.corpInfo?.let { info ->
                            CorpInfoDialogContent(
                                visible = true,
                                uiModel = info,
                                uiEventHandler = viewModel.uiEventHandler,
                                onDismiss = { dismiss() },
                            )
                        }
                    }
                }
            }
        }
    }
}
