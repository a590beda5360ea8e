/*
 * Declares reportShare and showModal; a static helper nulls chosen leading arguments according to
 * a bit mask and then forwards to reportShare.
 */
package com.netflix.games.sharing;

import com.netflix.mediaclient.ui.sharing.ShareResult;

import org.jetbrains.annotations.NotNull;

public interface ShareReporter {

    void reportShare(ShareResult shareResult, String str, long j, @NotNull String str2);

    // Bit 1 of the mask drops the result, bit 2 drops the second argument.
    static void reportShare$default(ShareReporter shareReporter, ShareResult shareResult, String str, long j, String str2, int i) {
        if ((i & 1) != 0) {
            shareResult = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        // For example, mask 3 nulls both, and mask 0 forwards all four values unchanged; j and
        // str2 always pass through, and str2 must not be null.
        shareReporter.reportShare(shareResult, str, j, str2);
    }

    void showModal(@NotNull ShareModalConfig shareModalConfig, @NotNull String str);
}
