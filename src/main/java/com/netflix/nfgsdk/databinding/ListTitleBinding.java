/*
 * Binds the achievement_card_list_title layout, whose only view is a NetflixTextView that is both
 * the root and the title. bind does no lookup and only casts, so it never reports a missing id.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ListTitleBinding {
  @NonNull
  private final NetflixTextView rootView;

  @NonNull
  public final NetflixTextView title;

  private ListTitleBinding(@NonNull NetflixTextView rootView,
      @NonNull NetflixTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public NetflixTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.achievement_card_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTitleBinding bind(@NonNull View rootView) {
    // title and the root are the same object, so setting text or visibility on one changes what
    // getRoot returns.
    NetflixTextView title = (NetflixTextView) rootView;

    return new ListTitleBinding((NetflixTextView) rootView, title);
  }
}
