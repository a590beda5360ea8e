/*
 * Binds an already-inflated profiles layout whose root is a nested scroll view holding a
 * constraint layout, a Flow helper and a text view. bind checks the three children by ID and
 * throws NullPointerException with the resource name of the first missing one. It stores the root
 * scroll view twice, as rootView and as nestedScrollView. Only the inner constraint layout and the
 * Flow are public; the root is reached through getScrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesBinding {

  @NonNull private final NestedScrollView rootView;

  /**
   * Same object as rootView, passed twice by bind.
   */
  @NonNull private NestedScrollView nestedScrollView;

  /**
   * Required by bind but private, so it cannot be reached through this binding.
   */
  @NonNull private NetflixTextView textView;

  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final Flow profilesFlow;

  @NonNull
  public final NestedScrollView getScrollView() {
    return rootView;
  }

  private ProfilesBinding(
      @NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull Flow profilesFlow,
      @NonNull NetflixTextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.nestedScrollView = nestedScrollView;
    this.profilesFlow = profilesFlow;
    this.textView = textView;
  }

  @NonNull
  public static ProfilesBinding bind(@NonNull View rootView) {

    // Despite the ID name constraintLayoutRoot, this view is found as a child of the scroll view;
    // it is not the root.
    int id = R.id.constraintLayoutRoot;
    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast runs after the first lookup, so if constraintLayoutRoot is also missing, the
    // missing-view error is reported before any ClassCastException.
    NestedScrollView nestedScrollView = (NestedScrollView) rootView;

    id = R.id.profilesFlow;
    Flow profilesFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
    if (profilesFlow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The textView field is bound to the resource ID textView2.
    id = R.id.textView2;
    NetflixTextView textView = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ProfilesBinding(nestedScrollView, constraintLayout, nestedScrollView, profilesFlow, textView);
  }
}
