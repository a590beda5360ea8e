/*
 * Binds an already-inflated message layout that has a title, message text and two action buttons
 * placed around a center guideline. bind resolves each required child by ID in turn and throws
 * NullPointerException naming the first one that is absent. The root is cast to ConstraintLayout
 * and serves both as the binding root and as the constraintLayout field. Nothing is inflated here,
 * so the caller owns the view and its attachment.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MessageWithActionsBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking up a child.
   */
  @NonNull private ConstraintLayout constraintLayout;

  /**
   * The guideline must exist for bind to succeed, but it is held privately and not exposed.
   */
  @NonNull private Guideline centerGuideline;

  @NonNull public final TextView messageTextView;

  @NonNull public final NetflixTextButton primaryActionButton;

  @NonNull public final NetflixTextButton secondaryActionButton;

  @NonNull public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Parameter order follows the lookup order in bind, not the field order, and constraintLayout
   * sits between the two buttons; keep both lists in step when adding views.
   */
  private MessageWithActionsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline,
      @NonNull TextView messageTextView,
      @NonNull NetflixTextButton primaryActionButton,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull NetflixTextButton secondaryActionButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.messageTextView = messageTextView;
    this.primaryActionButton = primaryActionButton;
    this.constraintLayout = constraintLayout;
    this.secondaryActionButton = secondaryActionButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static MessageWithActionsBinding bind(@NonNull View rootView) {
    // centerGuideline
    int id = R.id.centerGuideline;
    // The guideline is checked like any visible child, so a layout that drops it fails here before
    // the text views are examined.
    Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (centerGuideline == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // messageTextView
    id = R.id.messageTextView;
    TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (messageTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // primaryActionButton
    id = R.id.primaryActionButton;
    NetflixTextButton primaryActionButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
    if (primaryActionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // constraintLayout
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // secondaryActionButton
    id = R.id.secondaryActionButton;
    // By this point the root has already been cast, so a root that is not a ConstraintLayout fails
    // at that cast, before the secondary button and title are checked.
    NetflixTextButton secondaryActionButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
    if (secondaryActionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // titleTextView
    id = R.id.titleTextView;
    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast again to the same ConstraintLayout, so rootView and constraintLayout end up
    // as one object.
    return new MessageWithActionsBinding((ConstraintLayout) rootView, centerGuideline,
        messageTextView, primaryActionButton, constraintLayout, secondaryActionButton,
        titleTextView);
  }
}
