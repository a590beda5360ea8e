/*
 * Binds the interstitial_viewpager_layout screen under a ConstraintLayout root: a close button, a
 * ViewPager2 with a TabLayout, and previous, next and done buttons. Both inflate overloads end in
 * bind, which requires all six children and fails on the first one missing with its resource name.
 * The pager and tab layout are only bound here; nothing in this class connects them.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class InterstitialViewPagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Bound as found. No adapter is set here, so pages appear only after the caller supplies one.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NetflixTextButton previousButton;

  @NonNull
  public final NetflixTextButton nextButton;

  @NonNull
  public final NetflixTextButton doneButton;

  private InterstitialViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout,
      @NonNull NetflixTextButton previousButton,
      @NonNull NetflixTextButton nextButton,
      @NonNull NetflixTextButton doneButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.doneButton = doneButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the screen root is returned rather than parent. Attaching afterwards
    // dereferences parent, which must then be non-null.
    View root = inflater.inflate(R.layout.interstitial_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialViewPagerBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    // Lookups run close, pager, tab layout, previous, next, then done. For example, a layout
    // without tab_layout and done_button reports tab_layout, and the button lookups after it never
    // run.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.previous_button;
      NetflixTextButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      NetflixTextButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // All three navigation buttons must exist in the layout for bind to succeed; setting their
      // visibility is left to the caller.
      id = R.id.done_button;
      NetflixTextButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new InterstitialViewPagerBinding((ConstraintLayout) rootView, closeButton, pager, tabLayout, previousButton, nextButton, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
