/*
 * Holds typed references to the two text views of the list_item_country_selector_takeover layout,
 * whose root is a LinearLayout. A caller either inflates the layout with one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind. bind looks up
 * each child by id in a fixed order and builds an instance only when both are found. Otherwise it
 * throws, naming the first id that was not found.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class ListItemCountrySelectorTakeoverBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView currentLocationLabel;

  private ListItemCountrySelectorTakeoverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView,
      @NonNull TextView currentLocationLabel) {
    this.rootView = rootView;
    this.textView = textView;
    this.currentLocationLabel = currentLocationLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCountrySelectorTakeoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCountrySelectorTakeoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attachToRoot false, so it only supplies layout params for the root,
    // and the attach step follows. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_country_selector_takeover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCountrySelectorTakeoverBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.current_location_label;
      TextView currentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ListItemCountrySelectorTakeoverBinding((LinearLayout) rootView, textView, currentLocationLabel);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
