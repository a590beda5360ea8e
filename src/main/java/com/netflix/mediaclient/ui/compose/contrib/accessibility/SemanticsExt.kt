/*
 * Lets semantics blocks assign a click label without supplying a click handler.
 */
package com.netflix.mediaclient.ui.compose.contrib.accessibility

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick

inline var SemanticsPropertyReceiver.onClickLabel: String
    /**
     * The error level makes any read fail to compile; the getter body exists only because a var
     * needs one.
     */
    @Deprecated(
        message = "onClickLabel is write-only",
        level = DeprecationLevel.ERROR,
    )
    get() {
        throw IllegalStateException("onClickLabel is write only")
    }
    set(value) {
        onClick(
            value,
            null,
        )
    }
