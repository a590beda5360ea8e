/*
 * Binds the confirm_trial_layout layout under a ConstraintLayout root: title and subtitle text, a
 * consent container, two legal texts, and four buttons (confirm, accept, cancel, terms). Both
 * inflate overloads end in bind. bind requires all nine children and reports the first missing one
 * by resource name, so a built binding never holds a null view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConfirmTrialBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView titleView;

  @NonNull
  public final NetflixTextView subtitleView;

  /**
   * A plain LinearLayout with no nested binding; bind does not look up any views inside it.
   */
  @NonNull
  public final LinearLayout consentContainer;

  @NonNull
  public final NetflixTextView legalView;

  @NonNull
  public final NetflixTextView legalListView;

  @NonNull
  public final NetflixTextButton confirmButton;

  @NonNull
  public final NetflixTextButton acceptButton;

  @NonNull
  public final NetflixTextButton cancelButton;

  @NonNull
  public final NetflixTextButton termsButton;

  private ConfirmTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextView titleView,
      @NonNull NetflixTextView subtitleView,
      @NonNull LinearLayout consentContainer,
      @NonNull NetflixTextView legalView,
      @NonNull NetflixTextView legalListView,
      @NonNull NetflixTextButton confirmButton,
      @NonNull NetflixTextButton acceptButton,
      @NonNull NetflixTextButton cancelButton,
      @NonNull NetflixTextButton termsButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.consentContainer = consentContainer;
    this.legalView = legalView;
    this.legalListView = legalListView;
    this.confirmButton = confirmButton;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.termsButton = termsButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed to inflate is always false, so the call returns the layout root
    // itself. Attaching happens separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_trial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmTrialBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    // Lookups run title, subtitle, consent container, legal, legal list, then the four buttons.
    // The first null breaks to the throw with id still naming that view, and later views are never
    // searched.
    missingId: {
      id = R.id.title_view;
      NetflixTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      NetflixTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.consent_container;
      LinearLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = R.id.legal_view;
      // The null test checks only presence. A view with this id but of another type throws
      // ClassCastException at this assignment, because findChildViewById's generic result is cast
      // to the declared type.
      NetflixTextView legalView = ViewBindings.findChildViewById(rootView, id);
      if (legalView == null) {
        break missingId;
      }

      id = R.id.legal_list_view;
      NetflixTextView legalListView = ViewBindings.findChildViewById(rootView, id);
      if (legalListView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      NetflixTextButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The layout must carry both confirm_button and accept_button for bind to succeed; each is
      // checked on its own.
      id = R.id.accept_button;
      NetflixTextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      NetflixTextButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      NetflixTextButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ConfirmTrialBinding((ConstraintLayout) rootView, titleView, subtitleView, consentContainer, legalView, legalListView, confirmButton, acceptButton, cancelButton, termsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
