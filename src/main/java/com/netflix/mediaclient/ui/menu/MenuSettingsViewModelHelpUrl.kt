package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.flow.Flow

/** The menu's help page address (each collection asks for it again); the action handler's name for [MenuSettingsViewModel.getHelpUrl]. */
internal val MenuSettingsViewModel.helpUrl: Flow<String>
    get() = getHelpUrl()
