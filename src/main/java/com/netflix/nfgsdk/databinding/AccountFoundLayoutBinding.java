/*
 * Binds the views of the account_found_layout layout: a ConstraintLayout root, a title text, a
 * description text, and primary, secondary and sign-out buttons. Both inflate overloads end in
 * bind, and callers holding an already inflated root can call bind directly. bind looks up each
 * required child by id in a fixed order and fails on the first one missing, so a built binding
 * always holds five non-null children.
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

public final class AccountFoundLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView titleText;

  @NonNull
  public final NetflixTextView descriptionText;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton secondaryButton;

  @NonNull
  public final NetflixTextButton signOutButton;

  private AccountFoundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextView titleText,
      @NonNull NetflixTextView descriptionText,
      @NonNull NetflixTextButton primaryButton,
      @NonNull NetflixTextButton secondaryButton,
      @NonNull NetflixTextButton signOutButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.signOutButton = signOutButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false in this call, so the view returned is the layout's own root rather
    // than parent, and parent only supplies layout params. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.account_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFoundLayoutBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below. Checks run title, description,
    // primary, secondary, then sign-out, so a layout missing both secondary_button and
    // sign_out_button reports only secondary_button.
    missingId: {
      id = R.id.title_text;
      NetflixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      NetflixTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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

      id = R.id.sign_out_button;
      NetflixTextButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AccountFoundLayoutBinding((ConstraintLayout) rootView, titleText, descriptionText, primaryButton, secondaryButton, signOutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
