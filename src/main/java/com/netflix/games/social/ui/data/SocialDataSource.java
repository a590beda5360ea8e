/*
 * Declares three suspend-style operations: fetch yields a NetflixResult of SocialUiModel for an
 * id, while getMetrics and refresh complete with Unit and return no value.
 */
package com.netflix.games.social.ui.data;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.ui.models.SocialUiModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SocialDataSource {
    Object fetch(@NotNull String id, @NotNull Continuation<? super NetflixResult<SocialUiModel>> continuation);

    Object getMetrics(@NotNull Continuation<? super Unit> continuation);

    Object refresh(@NotNull Continuation<? super Unit> continuation);
}
