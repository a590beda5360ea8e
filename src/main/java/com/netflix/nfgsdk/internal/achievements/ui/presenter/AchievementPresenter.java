package com.netflix.nfgsdk.internal.achievements.ui.presenter;

import android.app.Activity;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Presents achievements to the user.
 */
public interface AchievementPresenter {

    /**
     * Presents the given achievements.
     * 
     * @param hostActivity the Activity to present on.
     * @param achievements the list of achievements to present.
     * @param onDismiss    callback to invoke when the presentation is complete.
     */
    Object presentAchievements(
            @NotNull WeakReference<Activity> hostActivity,
            @NotNull List<Achievement> achievements,
            @NotNull Function1<? super Continuation<? super Unit>, ?> onDismiss,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * presentAchievements gets the host Activity only as a WeakReference, which may already be
     * cleared when read. release is a separate call from the suspending onDismiss callback.
     */
    void release();
}
