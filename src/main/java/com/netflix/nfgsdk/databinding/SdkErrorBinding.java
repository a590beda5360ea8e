/*
 * Gives the error screen layout's views (a title, a message and two buttons under a constraint
 * layout root) to callers as fields instead of lookups. Both inflate paths build the layout
 * unattached and pass its root to bind, which finds each child by id. Code that already holds an
 * inflated view calls bind directly. The fields are set once in the constructor and the binding
 * keeps no other state.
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
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class SdkErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView title;

  @NonNull
  public final NetflixTextView message;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton secondaryButton;

  private SdkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextView title,
      @NonNull NetflixTextView message,
      @NonNull NetflixTextButton primaryButton,
      @NonNull NetflixTextButton secondaryButton) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root rather than the parent.
    // bind needs that root, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.sdk_error_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument inflate always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkErrorBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    // The first lookup that returns null breaks out of this labelled block to the throw below;
    // only a complete set of views returns from inside it.
    missingId: {
      id = R.id.title;
      NetflixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      NetflixTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      NetflixTextButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The view given to bind must be the layout's constraint layout root; any other view type
      // fails this cast with ClassCastException.
      return new SdkErrorBinding((ConstraintLayout) rootView, title, message, primaryButton, secondaryButton);
    }
    // getResourceName gives the id's package:type/entry form, so if only the secondary button is
    // absent, the message names that button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
