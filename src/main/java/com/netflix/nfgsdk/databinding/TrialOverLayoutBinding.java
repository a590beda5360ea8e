/*
 * Binds the trial-over layout, a constraint layout root whose only required child is the continue
 * button. The inflate overloads build the layout unattached, add it to the parent if asked, and
 * pass the root to bind. bind looks the button up by id and fails with its resource name if it is
 * absent.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class TrialOverLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextButton continueButton;

  private TrialOverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialOverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialOverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; here the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.trial_over_layout, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialOverLayoutBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.continue_button;
      NetflixTextButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be the layout's constraint layout, or this cast throws ClassCastException.
      return new TrialOverLayoutBinding((ConstraintLayout) rootView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
