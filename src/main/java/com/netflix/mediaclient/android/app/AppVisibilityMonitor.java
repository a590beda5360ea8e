/*
 * Tracks activity lifecycle callbacks to derive two states: whether any activity is started,
 * meaning the app is in the foreground, and whether any SdkBaseActivity is started, meaning the
 * SDK UI is visible. onActivityStarted and onActivityStopped keep a set of started activity hash
 * codes and a visible SDK counter. They fire onAppForeground or onSdkUiVisible only on the change
 * from empty to non-empty, and the matching hidden and background events on the reverse change.
 * onActivityResumed records the latest activity in a weak reference and hands it to availability
 * listeners. Start and stop callbacks must arrive in matching pairs for the counters to stay
 * accurate.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.ui.SdkUiTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class that keeps track of SDK specific user interface elements visibility.
 */
public final class AppVisibilityMonitor extends ActivityLifecycleAdapter implements AppVisibilityTracker, SdkUiTracker {
  /**
   * Starts at 1 rather than 0 and moves by one on each resume and pause.
   */
  private final AtomicInteger resumedCount = new AtomicInteger(1);

  /**
   * Holds the hash codes of activities between start and stop, and an empty set means the app is
   * in the background. Activities are keyed by hashCode, so equal hash codes count as one entry.
   */
  private final Set<Integer> startedActivityHashes = new HashSet<>();

  /*
   * Keeps SdkBaseActivity instances' count which are currently visible.
   */
  private final AtomicInteger sdkVisibleCount = new AtomicInteger();
  /**
   * These are synchronized wrappers, so a single add, remove or contains call is atomic. Iteration
   * must still hold the collection's lock, as the loops over appStateListeners and
   * activityAvailabilityListeners do.
   */
  private final List<AppStateListener> appStateListeners = Collections.synchronizedList(new ArrayList<AppStateListener>());
  private final Set<ActivityAvailabilityListener> activityAvailabilityListeners = Collections.synchronizedSet(new HashSet<ActivityAvailabilityListener>());
  private final List<SdkUiListener> sdkUiListeners = Collections.synchronizedList(new ArrayList<SdkUiListener>());

  /**
   * Weak so that a finished activity can still be garbage collected. getActivity returns null
   * before any resume or once the target has been cleared.
   */
  private WeakReference<Activity> currentActivity;

  /**
   * {@inheritDoc}
   */
  @Override
  public Activity getActivity() {
    return currentActivity != null ? currentActivity.get() : null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addActivityAvailabilityListener(ActivityAvailabilityListener listener) {
    activityAvailabilityListeners.add(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addSdkUiListener(@NonNull SdkUiListener listener) {
    if (!sdkUiListeners.contains(listener)) {
      sdkUiListeners.add(listener);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addAppStateListener(AppStateListener listener) {
    if (!appStateListeners.contains(listener)) {
      appStateListeners.add(listener);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeAppStateListener(AppStateListener listener) {
    appStateListeners.remove(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isSdkUiVisible() {
    return sdkVisibleCount.get() > 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isAppBackground() {
    return startedActivityHashes.isEmpty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeActivityAvailabilityListener(ActivityAvailabilityListener listener) {
    activityAvailabilityListeners.remove(listener);
  }

  public AppVisibilityMonitor() {
    Log.debug("nf_appVisible", "AppStateChanged:: Changing app state from none to foreground");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isAppVisible() {
    return !startedActivityHashes.isEmpty();
  }

  @Override
  public void onActivityPaused(Activity activity) {
    super.onActivityPaused(activity);
    Log.verbose("nf_appVisible", "onActivityPaused " + activity.getClass().getCanonicalName());
    resumedCount.decrementAndGet();
  }

  @Override
  public void onActivityResumed(Activity activity) {
    super.onActivityResumed(activity);
    resumedCount.incrementAndGet();

    // Replaced on every resume, so getActivity reports the most recently resumed activity while it
    // is still reachable.
    currentActivity = new WeakReference<Activity>(activity);

    Log.debug("nf_appVisible", "send onActivity:: activityAvailabilityListeners " );
    synchronized (activityAvailabilityListeners) {
      Activity current;
      // The reference is read again for each listener because the weak target can be cleared
      // during the loop. Once it is cleared, the remaining listeners are skipped rather than
      // passed null.
      for (ActivityAvailabilityListener activityAvailabilityListener : activityAvailabilityListeners) {
        current = currentActivity != null ? currentActivity.get() : null;
        if (current != null) {
          activityAvailabilityListener.onActivity(current);
        }
      }
    }
    Log.verbose("nf_appVisible", "onActivityResumed " + activity.getClass().getCanonicalName());
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Log.debugf("nf_appVisible", "onActivityStarted %s", activity.getClass().getCanonicalName());
    // A repeated start for an activity already tracked returns early, so neither the SDK counter
    // nor the foreground listeners fire twice.
    if (startedActivityHashes.contains(activity.hashCode())) {
      Log.debugf("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
      return;
    }

    if (activity instanceof SdkBaseActivity) {
      Log.debug("nf_appVisible", "visible mSdkActivitiesVisibleCount = " + sdkVisibleCount.get());
      // Sampled before the increment. A count of 0 means this is the first visible SDK activity:
      // going from 0 to 1 fires onSdkUiVisible, while going from 1 to 2 only logs.
      boolean notifyListeners = sdkVisibleCount.get() > 0;
      sdkVisibleCount.incrementAndGet();
      if (!notifyListeners) {
        Log.debug("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (acti" +
            "vity) from hidden to visible");
        for (SdkUiListener listener : sdkUiListeners) {
          listener.onSdkUiVisible();
        }
      } else {
        Log.debug("nf_appVisible", "sendNetflixUiChange: SDK UI from visible to visible");
      }
    }

    // Read before the hash is added, so only the start that takes the set from empty to one entry
    // triggers onAppForeground.
    boolean wasInBackground = isAppBackground();
    startedActivityHashes.add(activity.hashCode());
    if (wasInBackground) {
      Log.debug("nf_appVisible", "Application was in background, send AppInForegroundEvent");
      if (isAppVisible()) {
        synchronized (this.appStateListeners) {
          for (AppStateListener listener : this.appStateListeners) {
            listener.onAppForeground(this);
          }
        }
      }
    } else {
      Log.debug("nf_appVisible", "Application was already in foreground, do NOT send event");
    }

    NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Log.debugf("nf_appVisible", "onActivityStopped %s", activity.getClass().getCanonicalName());
    if (activity instanceof SdkBaseActivity) {
      Log.debug("nf_appVisible", "hidden mSdkActivitiesVisibleCount = " + sdkVisibleCount.get());
      // Reaching 0 fires onSdkUiHidden. For example, going from 1 to 0 notifies listeners, while
      // going from 2 to 1 only logs.
      sdkVisibleCount.decrementAndGet();
      if (sdkVisibleCount.get() > 0) {
        Log.debugf("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
      } else {
        Log.debug("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (acti" +
            "vity) from visible to hidden, report");
        for (SdkUiListener listener : sdkUiListeners) {
          listener.onSdkUiHidden();
        }
      }
    }

    // Sampled before removal. onAppBackground fires only when this stop empties the set, and a
    // stop for an activity that is not tracked leaves the set unchanged.
    boolean wasInForeground = !isAppBackground();
    startedActivityHashes.remove(activity.hashCode());
    if (wasInForeground) {
      Log.debug("nf_appVisible", "Application was in foreground, send AppInBackgroundEvent");
      if (isAppBackground()) {
        synchronized (this.appStateListeners) {
          for (AppStateListener listener : this.appStateListeners) {
            listener.onAppBackground(this);
          }
        }
      }
    } else {
      Log.debug("nf_appVisible", "Application was already in background, do NOT send event");
    }
  }
}
