/*
 * Binds a layout whose root is itself a single text view and exposes that view as textView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class SingleTextViewBinding {

  @NonNull private final NetflixTextView rootView;

  @NonNull public final NetflixTextView textView;

  private SingleTextViewBinding(@NonNull NetflixTextView rootView,
      @NonNull NetflixTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static SingleTextViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding holding nulls, so this explicit check
    // throws NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    NetflixTextView textView = (NetflixTextView) rootView;

    // rootView and textView are the same object.
    return new SingleTextViewBinding((NetflixTextView) rootView, textView);
  }
}
