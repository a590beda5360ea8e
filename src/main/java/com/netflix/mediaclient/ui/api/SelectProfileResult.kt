package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.service.user.UserAgent

/** The profile screens' name for the user agent's answer to a profile selection. */
typealias SelectProfileResult = UserAgent.SelectProfileResult
