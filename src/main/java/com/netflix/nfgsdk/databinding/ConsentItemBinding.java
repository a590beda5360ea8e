/*
 * Binds one consent_item row: a CheckBox and a label text under a LinearLayout root. Each inflate
 * call creates a fresh row. bind requires both children and reports the first one missing
 * (check_box first, then label) by its resource name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConsentItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final NetflixTextView label;

  private ConsentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull NetflixTextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label = label;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row. Use the three-argument overload with a parent to get matching layout
    // params or to attach the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the row's own root as the result even when a parent is given.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.consent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentItemBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.label;
      NetflixTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The row root is cast to LinearLayout, which throws ClassCastException for any other root
      // type.
      return new ConsentItemBinding((LinearLayout) rootView, checkBox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
