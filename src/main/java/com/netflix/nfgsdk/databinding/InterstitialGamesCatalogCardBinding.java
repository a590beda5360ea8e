/*
 * Binds the interstitial_games_catalog_card layout, a ConstraintLayout card whose only bound child
 * is its heading text. Both inflate overloads end in bind, which throws with the heading's
 * resource name when the layout lacks it.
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

public final class InterstitialGamesCatalogCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The card's heading, which gets the accessibility focus when the card shows. */
  @NonNull
  public final NetflixTextView heading;

  private InterstitialGamesCatalogCardBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixTextView heading) {
    this.rootView = rootView;
    this.heading = heading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialGamesCatalogCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialGamesCatalogCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so bind receives the card root. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.interstitial_games_catalog_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialGamesCatalogCardBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the heading id is named directly in
    // the throw.
    NetflixTextView heading = (NetflixTextView) ViewBindings.findChildViewById(rootView, R.id.heading);
    if (heading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.heading)));
    }
    return new InterstitialGamesCatalogCardBinding((ConstraintLayout) rootView, heading);
  }
}
