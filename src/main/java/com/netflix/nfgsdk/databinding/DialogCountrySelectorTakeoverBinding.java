/*
 * Inflates the country selector takeover layout and exposes its recycler view and toolbar through
 * typed fields. inflate passes attachToParent false, so the parent only supplies layout parameters
 * and the caller must add the root to a hierarchy itself; a null parent is accepted. Each required
 * child is checked in turn, and a missing one throws NullPointerException naming its resource.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netflix.nfgsdk.R;

public final class DialogCountrySelectorTakeoverBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final Toolbar toolbar;

  private DialogCountrySelectorTakeoverBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySelectorTakeoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With a null parent the root's XML layout parameters are not generated, so the caller's
    // container decides its size when it is added.
    View root = inflater.inflate(R.layout.dialog_country_selector_takeover, parent, false);
    int id = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    id = R.id.toolbar;
    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // The cast assumes the layout root is a ConstraintLayout; another root type throws
    // ClassCastException after both lookups succeed.
    return new DialogCountrySelectorTakeoverBinding((ConstraintLayout) root, recyclerView, toolbar);
  }
}
