package com.netflix.mediaclient.android.app;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * isAppVisible and isAppBackground are opposites and should stay so. Foreground and background
 * callbacks mark transitions, not every activity start or stop. Visibility follows started
 * activities, while getActivity follows the last resumed one. During a switch between activities
 * the two can therefore describe different states, and getActivity may return null even while the
 * app is visible.
 */
public interface AppVisibilityTracker {

    /**
     * Registers a listener that is told about the current activity.
     *
     * @param listener listener to add
     */
    void addActivityAvailabilityListener(final ActivityAvailabilityListener listener);

    /**
     * Gets current activity (last resumed one).
     *
     * @return Current activity or null if one is not available.
     */
    Activity getActivity();

    /**
     * Removes an activity availability listener.
     *
     * @param listener listener to remove
     */
    void removeActivityAvailabilityListener(final ActivityAvailabilityListener listener);

    /**
     * Registers a listener for app foreground and background changes.
     *
     * @param listener listener to add
     */
    void addAppStateListener(final AppStateListener listener);

    /**
     * Removes an app state listener.
     *
     * @param listener listener to remove
     */
    void removeAppStateListener(final AppStateListener listener);

    /**
     * @return true if at least one activity of the app is started
     */
    boolean isAppVisible();

    /**
     * @return true if no activity of the app is started
     */
    boolean isAppBackground();

    /**
     * Listener for app foreground and background changes.
     */
    interface AppStateListener {

        /**
         * Called when app is seen on screen for the first time after being in background.
         *
         * @param appVisibilityTracker AppVisibilityTracker instance.
         */
        void onAppForeground(AppVisibilityTracker appVisibilityTracker);

        /**
         * Called when app is seen on screen for the last time before hiding in background.
         *
         * @param appVisibilityTracker AppVisibilityTracker instance.
         */
        void onAppBackground(AppVisibilityTracker appVisibilityTracker);
    }

    /**
     * Listener that is told about the current activity.
     */
    interface ActivityAvailabilityListener {

        /**
         * Called when last valid activity is updated.
         *
         * @param activity Current UI activity.
         */
        void onActivity(@NonNull final Activity activity);
    }
}
