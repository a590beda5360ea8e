package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.NfgsdkResources;

/**
 * Binds the login form. Only guideline and krakenLoginTrialSidebar may be absent; every other view
 * is required and checked in bind().
 */
public final class LoginFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  public final CountryFlagPicker countryPicker;

  @NonNull
  public final LinearLayout emailHolder;

  @NonNull
  public final NetflixTextView emailInlineError;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Group krakenLoginTrialSidebar;

  @NonNull
  public final NetflixTextButton loginActionBtn;

  @NonNull
  public final NetflixTextButton loginActionForgotPass;

  @NonNull
  public final NetflixTextButton loginActionHelp;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  private ConstraintLayout loginForm;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final NetflixTextView loginTrialDescription;

  @NonNull
  public final View loginTrialDivider;

  @NonNull
  private ImageView logo;

  @NonNull
  public final LinearLayout passwordHolder;

  @NonNull
  public final NetflixTextView passwordInlineError;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final RecaptchaDisclaimer recaptchaDisclaimer;

  @NonNull
  public final NetflixTextButton recaptchaDisclaimerCta;

  @NonNull
  public final NetflixTextButton registerActionBtn;

  @NonNull
  public final NetflixTextButton showPassword;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * Parameter order differs from field order: loginForm comes after loginPassword here. Many
   * neighbours share a type, such as TextInputEditText or NetflixTextButton, so swapping two
   * arguments would still compile and silently cross-wire the fields.
   */
  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView backButton,
      @NonNull CountryFlagPicker countryPicker, @NonNull LinearLayout emailHolder,
      @NonNull NetflixTextView emailInlineError, @Nullable Guideline guideline,
      @Nullable Group krakenLoginTrialSidebar, @NonNull NetflixTextButton loginActionBtn,
      @NonNull NetflixTextButton loginActionForgotPass, @NonNull NetflixTextButton loginActionHelp,
      @NonNull TextInputEditText loginEmail, @NonNull TextInputEditText loginPassword,
      @NonNull ConstraintLayout loginForm, @NonNull NetflixTextView loginTrialDescription,
      @NonNull View loginTrialDivider, @NonNull ImageView logo, @NonNull LinearLayout passwordHolder,
      @NonNull NetflixTextView passwordInlineError,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull NetflixTextButton recaptchaDisclaimerCta,
      @NonNull NetflixTextButton registerActionBtn, @NonNull NetflixTextButton showPassword,
      @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.guideline = guideline;
    this.krakenLoginTrialSidebar = krakenLoginTrialSidebar;
    this.loginActionBtn = loginActionBtn;
    this.loginActionForgotPass = loginActionForgotPass;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginForm = loginForm;
    this.loginPassword = loginPassword;
    this.loginTrialDescription = loginTrialDescription;
    this.loginTrialDivider = loginTrialDivider;
    this.logo = logo;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
    this.registerActionBtn = registerActionBtn;
    this.showPassword = showPassword;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  /**
   * Checks views in a fixed order and throws NullPointerException naming the first one missing, so
   * only one missing view is reported per call. Throws ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // break jumps to the throw below. id is set just before each required lookup, so it names the
    // view that failed.
    missingId: {
      id = NfgsdkResources.id.back_button;
      NetflixImageView backButton = (NetflixImageView) ViewLookup.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = NfgsdkResources.id.country_picker;
      CountryFlagPicker countryPicker = (CountryFlagPicker) ViewLookup.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = NfgsdkResources.id.email_holder;
      LinearLayout emailHolder = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = NfgsdkResources.id.email_inline_error;
      NetflixTextView emailInlineError = (NetflixTextView) ViewLookup.findChildViewById(rootView, id);
      if (emailInlineError == null) {
        break missingId;
      }

      // Optional views: looked up without assigning id and kept even when null.
      Guideline guideline = (Guideline) ViewLookup.findChildViewById(rootView, NfgsdkResources.id.guideline);

      Group krakenLoginTrialSidebar = (Group) ViewLookup.findChildViewById(rootView,
          NfgsdkResources.id.krakenLoginTrialSidebar);

      // A new required view needs id assigned before its lookup, or a failure reports the previous
      // view's name.
      id = NfgsdkResources.id.login_action_btn;
      NetflixTextButton loginActionBtn = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id);
      if (loginActionBtn == null) {
        break missingId;
      }

      id = NfgsdkResources.id.login_action_forgot_pass;
      NetflixTextButton loginActionForgotPass = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id);
      if (loginActionForgotPass == null) {
        break missingId;
      }

      id = NfgsdkResources.id.login_action_help;
      NetflixTextButton loginActionHelp = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id);
      if (loginActionHelp == null) {
        break missingId;
      }

      id = NfgsdkResources.id.login_email;
      TextInputEditText loginEmail = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = NfgsdkResources.id.login_password;
      TextInputEditText loginPassword = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      // Not a lookup but the form's root itself, so it cannot be missing.
      ConstraintLayout loginForm = (ConstraintLayout) rootView;

      id = NfgsdkResources.id.login_trial_description;
      NetflixTextView loginTrialDescription = (NetflixTextView) ViewLookup.findChildViewById(rootView, id);
      if (loginTrialDescription == null) {
        break missingId;
      }

      id = NfgsdkResources.id.login_trial_divider;
      // Kept as a plain View, so any view type with this id is accepted.
      View loginTrialDivider = ViewLookup.findChildViewById(rootView, id);
      if (loginTrialDivider == null) {
        break missingId;
      }

      id = NfgsdkResources.id.logo;
      ImageView logo = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = NfgsdkResources.id.password_holder;
      LinearLayout passwordHolder = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = NfgsdkResources.id.password_inline_error;
      NetflixTextView passwordInlineError = (NetflixTextView) ViewLookup.findChildViewById(rootView, id);
      if (passwordInlineError == null) {
        break missingId;
      }

      id = NfgsdkResources.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = (TextInputLayout) ViewLookup.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = NfgsdkResources.id.recaptcha_disclaimer;
      RecaptchaDisclaimer recaptchaDisclaimer = (RecaptchaDisclaimer) ViewLookup.findChildViewById(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = NfgsdkResources.id.recaptcha_disclaimer_cta;
      NetflixTextButton recaptchaDisclaimerCta = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id);
      if (recaptchaDisclaimerCta == null) {
        break missingId;
      }

      id = NfgsdkResources.id.register_action_btn;
      NetflixTextButton registerActionBtn = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id);
      if (registerActionBtn == null) {
        break missingId;
      }

      id = NfgsdkResources.id.show_password;
      NetflixTextButton showPassword = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = NfgsdkResources.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = (TextInputLayout) ViewLookup.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // rootView and loginForm refer to the same object.
      return new LoginFormBinding((ConstraintLayout) rootView, backButton, countryPicker,
          emailHolder, emailInlineError, guideline, krakenLoginTrialSidebar, loginActionBtn,
          loginActionForgotPass, loginActionHelp, loginEmail, loginPassword, loginForm,
          loginTrialDescription, loginTrialDivider, logo, passwordHolder, passwordInlineError,
          passwordTextInputLayout, recaptchaDisclaimer, recaptchaDisclaimerCta, registerActionBtn,
          showPassword, usernameTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
