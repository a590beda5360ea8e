/*
 * Gives typed access to the views of the login_content layout under a ConstraintLayout root: a
 * back button, email and password inputs with error texts, action buttons, a reCAPTCHA disclaimer,
 * a divider and registration links. Instances come from inflate, which always goes through bind,
 * or from bind on a root inflated elsewhere, such as the content child that LoginLayoutBinding
 * passes in. bind checks the required views in declaration order and fails on the first one that
 * is missing. Two views, guideline and registrationGroup, are looked up without a check and may
 * stay null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView backButton;

  /**
   * Nullable because bind stores the lookup result without a check, so it is null whenever no
   * child has R.id.guideline; callers must test it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final CountryFlagPicker countryFlagPicker;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final NetflixTextView emailErrorText;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final NetflixTextButton showPasswordButton;

  @NonNull
  public final NetflixTextView passwordErrorText;

  @NonNull
  public final NetflixTextButton signInButton;

  @NonNull
  public final NetflixTextButton forgotPasswordButton;

  @NonNull
  public final NetflixTextButton otherOptionsButton;

  @NonNull
  public final NetflixTextButton helpButton;

  @NonNull
  public final RecaptchaDisclaimer recaptchaDisclaimer;

  @NonNull
  public final View orDivider;

  @NonNull
  public final NetflixTextView registerLink;

  @NonNull
  public final NetflixTextButton getStartedButton;

  /**
   * Same as guideline: an unchecked lookup that leaves this field null when the root has no
   * R.id.registration_group.
   */
  @Nullable
  public final Group registrationGroup;

  /**
   * The constructor is private, so every instance has passed bind's checks. The call at the end of
   * bind must pass arguments in exactly this parameter order.
   */
  private LoginContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixImageView backButton,
      @Nullable Guideline guideline,
      @NonNull LinearLayout emailContainer,
      @NonNull CountryFlagPicker countryFlagPicker,
      @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText emailField,
      @NonNull NetflixTextView emailErrorText,
      @NonNull LinearLayout passwordContainer,
      @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordField,
      @NonNull NetflixTextButton showPasswordButton,
      @NonNull NetflixTextView passwordErrorText,
      @NonNull NetflixTextButton signInButton,
      @NonNull NetflixTextButton forgotPasswordButton,
      @NonNull NetflixTextButton otherOptionsButton,
      @NonNull NetflixTextButton helpButton,
      @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull View orDivider,
      @NonNull NetflixTextView registerLink,
      @NonNull NetflixTextButton getStartedButton,
      @Nullable Group registrationGroup) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideline = guideline;
    this.emailContainer = emailContainer;
    this.countryFlagPicker = countryFlagPicker;
    this.emailLayout = emailLayout;
    this.emailField = emailField;
    this.emailErrorText = emailErrorText;
    this.passwordContainer = passwordContainer;
    this.passwordLayout = passwordLayout;
    this.passwordField = passwordField;
    this.showPasswordButton = showPasswordButton;
    this.passwordErrorText = passwordErrorText;
    this.signInButton = signInButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.otherOptionsButton = otherOptionsButton;
    this.helpButton = helpButton;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.orDivider = orDivider;
    this.registerLink = registerLink;
    this.getStartedButton = getStartedButton;
    this.registrationGroup = registrationGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. When attachToParent is true,
    // the root is added in the next step, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.login_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginContentBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // This is the first required lookup; if it fails, id still holds R.id.back_button and the
      // message names it.
      id = R.id.back_button;
      NetflixImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // id is not assigned for this optional view, so a later failure still reports the right
      // required id. A missing guideline only leaves a null argument.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // Each required view from here on follows the same three steps: set id, look up, break out
      // on null. For example, if email_field is absent, the block exits with id equal to
      // R.id.email_field. The message then ends with that view's resource name, even though
      // back_button and email_container were found.
      id = R.id.email_container;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.country_flag_picker;
      CountryFlagPicker countryFlagPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagPicker == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_error_text;
      NetflixTextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_field;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.show_password_button;
      NetflixTextButton showPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordButton == null) {
        break missingId;
      }

      id = R.id.password_error_text;
      NetflixTextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      NetflixTextButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      NetflixTextButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.other_options_button;
      NetflixTextButton otherOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      NetflixTextButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The disclaimer is taken as a finished view; this method does not check its children.
      id = R.id.recaptcha_disclaimer;
      RecaptchaDisclaimer recaptchaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = R.id.or_divider;
      // Only presence is checked, so any View type with id or_divider is accepted.
      View orDivider = ViewBindings.findChildViewById(rootView, id);
      if (orDivider == null) {
        break missingId;
      }

      id = R.id.register_link;
      NetflixTextView registerLink = ViewBindings.findChildViewById(rootView, id);
      if (registerLink == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      NetflixTextButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // This second optional lookup also leaves id unchanged, so a null here never triggers the
      // exception.
      Group registrationGroup = ViewBindings.findChildViewById(rootView, R.id.registration_group);

      // The cast assumes login_content's root is a ConstraintLayout; any other root throws
      // ClassCastException rather than the missing-view error.
      return new LoginContentBinding((ConstraintLayout) rootView, backButton, guideline, emailContainer, countryFlagPicker, emailLayout, emailField, emailErrorText, passwordContainer, passwordLayout, passwordField, showPasswordButton, passwordErrorText, signInButton, forgotPasswordButton, otherOptionsButton, helpButton, recaptchaDisclaimer, orDivider, registerLink, getStartedButton, registrationGroup);
    }
    // This line is reached only through a break. getResourceName expands the int id into the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that handles layout errors
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
