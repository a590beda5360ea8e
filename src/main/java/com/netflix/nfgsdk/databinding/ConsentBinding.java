/*
 * Wraps an already-inflated consent layout and holds typed references to its checkbox, divider and
 * text view. The static bind method looks up each child by ID in a fixed order and throws
 * NullPointerException at the first one that is absent. Only after all three are found does it
 * build the holder. Nothing is inflated here, so the caller owns the root view and decides where
 * it is attached.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConsentBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Required by bind but held privately, so callers cannot reach the divider through this binding.
   */
  @NonNull private View consentDivider;

  @NonNull public final MaterialCheckBox consentCheckbox;

  @NonNull public final NetflixTextView consentText;

  private ConsentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox consentCheckbox,
      @NonNull View consentDivider,
      @NonNull NetflixTextView consentText) {
    this.rootView = rootView;
    this.consentCheckbox = consentCheckbox;
    this.consentDivider = consentDivider;
    this.consentText = consentText;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Checks run checkbox, divider, then text, so when several views are missing only the first in
   * that order is reported.
   */
  @NonNull
  public static ConsentBinding bind(@NonNull View rootView) {

    int id = R.id.consent_checkbox;
    MaterialCheckBox consentCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
    if (consentCheckbox == null) {
      // getResourceName yields the full resource name of the missing ID, in the form
      // package:id/entry, so the message identifies the layout entry that failed.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.consent_divider;
    View consentDivider = ViewBindings.findChildViewById(rootView, id);
    if (consentDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.consent_text;
    NetflixTextView consentText = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
    if (consentText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException here, after all child lookups have passed.
    return new ConsentBinding((ConstraintLayout) rootView, consentCheckbox, consentDivider, consentText);
  }
}
