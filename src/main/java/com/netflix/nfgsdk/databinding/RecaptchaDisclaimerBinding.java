/*
 * Binds the recaptcha_disclaimer layout's disclosure text and learn-more button. The only inflate
 * needs a parent: the views are added straight into it, and bind then searches that parent. So the
 * binding's root is the caller's ViewGroup, not a view from the layout, and there is no way to
 * inflate it detached.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class RecaptchaDisclaimerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixTextView disclosureText;

  @NonNull
  public final NetflixTextButton learnMoreButton;

  private RecaptchaDisclaimerBinding(@NonNull View rootView,
      @NonNull NetflixTextView disclosureText,
      @NonNull NetflixTextButton learnMoreButton) {
    this.rootView = rootView;
    this.disclosureText = disclosureText;
    this.learnMoreButton = learnMoreButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout's views into parent, which becomes the root.
   */
  @NonNull
  public static RecaptchaDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater call attaches the inflated content to parent. Its return
    // value is not used because the lookup starts from parent.
    inflater.inflate(R.layout.recaptcha_disclaimer, parent);
    return bind(parent);
  }

  @NonNull
  public static RecaptchaDisclaimerBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.disclosure_text;
      NetflixTextView disclosureText = ViewBindings.findChildViewById(rootView, id);
      if (disclosureText == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      NetflixTextButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // rootView is the parent given to inflate, or any view passed to bind directly; no cast
      // narrows its type.
      return new RecaptchaDisclaimerBinding((View) rootView, disclosureText, learnMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
