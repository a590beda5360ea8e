/*
 * Binds the interstitial_profile_card layout: a ConstraintLayout card holding an included
 * profile_info section and a heading text. bind first finds the profile_info view and wraps it in
 * a nested ProfileInfoBinding, then finds the heading. If either id is missing, bind stops with
 * that id's resource name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialProfileCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the profile section's child views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ProfileInfoBinding profileInfo;

  /** The card's heading, which gets the accessibility focus when the card shows. */
  @NonNull
  public final NetflixTextView heading;

  private InterstitialProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileInfoBinding profileInfo, @NonNull NetflixTextView heading) {
    this.rootView = rootView;
    this.profileInfo = profileInfo;
    this.heading = heading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.interstitial_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialProfileCardBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // profile_info is checked before heading, so a card lacking both reports profile_info.
      id = R.id.profile_info;
      View profileInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInfo == null) {
        break missingId;
      }
      // Runs only when profile_info was found, so ProfileInfoBinding.bind never receives null. It
      // is called before the heading lookup.
      ProfileInfoBinding binding_profileInfo = ProfileInfoBinding.bind(profileInfo);

      id = R.id.heading;
      NetflixTextView heading = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the card's root is not a ConstraintLayout.
      return new InterstitialProfileCardBinding((ConstraintLayout) rootView, binding_profileInfo, heading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
