package com.netflix.games.performance.crashreporting

import com.netflix.mediaclient.service.config.SdkConfigAgent

/** Whether crash reports may carry attachments: the SDK config's backtrace attachment entitlement. */
internal val SdkConfigAgent.snapshot: Boolean
    get() = isBacktraceAttachmentEnabled()

/** Whether the player id is hashed before it goes into crash reports: so for a kids game. */
internal val SdkConfigAgent.latestDiffAndReset: Boolean
    get() = isKidsGame()
