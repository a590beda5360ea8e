/*
 * Inflates the handle-creation layout into an optional container without attaching it, and gathers
 * typed references to its child views in one pass. inflate looks up fifteen required children,
 * throwing NullPointerException with the resource name as soon as one is absent. It also looks up
 * two optional ones, a frame layout and a progress bar, which are stored as null when the inflated
 * layout lacks them. The private constructor only copies its arguments, so every lookup and check
 * happens before an object exists. Three of the bound views are held privately and are not exposed
 * by this class.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Looked up without the required-view check, so it is null when the inflated layout has no view
   * with this ID; only the constructor writes it.
   */
  @Nullable private FrameLayout handleCreationButtonContainer;

  /**
   * Required by inflate even though it is kept private; a layout without it fails inflation with
   * NullPointerException.
   */
  @NonNull private LinearLayout handleHelperTextContainer;

  /**
   * Also required and private; only the constructor writes it.
   */
  @NonNull private NetflixImageView handleImage;

  @NonNull public final NetflixTextButton handleCreationButton;

  @NonNull public final NetflixTextView handleDesc;

  @NonNull public final LinearLayout handleEntryContainer;

  @NonNull public final NetflixTextView handleHelperText;

  /**
   * Bound separately from handleTextInputLayout; both are required, and each is looked up by its
   * own ID.
   */
  @NonNull public final TextInputEditText handleInputField;

  @NonNull public final NetflixTextView handleTextCounter;

  @NonNull public final TextInputLayout handleTextInputLayout;

  @NonNull public final NetflixTextView handleTitle;

  @NonNull public final Toolbar handleToolbar;

  @NonNull public final NetflixTextButton learnMoreButton;

  /**
   * Required progress bar, unlike loadingView below, which may be null; callers can use this one
   * without a check.
   */
  @NonNull public final ProgressBar loadingIndicator;

  /**
   * Nullable: it is null whenever the inflated layout has no loading_view, so any use needs a null
   * check first.
   */
  @Nullable public final ProgressBar loadingView;

  @NonNull public final ScrollView scrollView;

  @NonNull public final AppCompatImageButton suggestHandleButton;

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the container only provides layout parameters and the
   * caller must attach getRootView() itself. A null container is allowed, in which case the root's
   * XML layout parameters are not generated.
   */
  @NonNull
  public static IdentityFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    View root = inflater.inflate(R.layout.identity_fragment, container, false);

    // handleCreationButton
    int id = R.id.handle_creation_button;
    // The shared id variable is reassigned before each required lookup, so the exception message
    // names the view that was just found missing; the two optional lookups pass their IDs directly
    // and leave id untouched.
    NetflixTextButton handleCreationButton = (NetflixTextButton) ViewBindings.findChildViewById(root, id);
    if (handleCreationButton == null) {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // Optional view, may be null
    FrameLayout handleCreationButtonContainer =
        (FrameLayout) ViewBindings.findChildViewById(root, R.id.handle_creation_button_container);

    // handleDesc
    id = R.id.handle_desc;
    NetflixTextView handleDesc = (NetflixTextView) ViewBindings.findChildViewById(root, id);
    if (handleDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleEntryContainer
    id = R.id.handle_entry_container;
    LinearLayout handleEntryContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
    if (handleEntryContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleHelperText
    id = R.id.handle_helper_text;
    NetflixTextView handleHelperText = (NetflixTextView) ViewBindings.findChildViewById(root, id);
    if (handleHelperText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleHelperTextContainer
    id = R.id.handle_helper_text_container;
    LinearLayout handleHelperTextContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
    if (handleHelperTextContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleImage
    id = R.id.handle_image;
    NetflixImageView handleImage = (NetflixImageView) ViewBindings.findChildViewById(root, id);
    if (handleImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleInputField
    id = R.id.handle_input_field;
    TextInputEditText handleInputField = (TextInputEditText) ViewBindings.findChildViewById(root, id);
    if (handleInputField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleTextCounter
    id = R.id.handle_text_counter;
    NetflixTextView handleTextCounter = (NetflixTextView) ViewBindings.findChildViewById(root, id);
    if (handleTextCounter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleTextInputLayout
    id = R.id.handle_text_input_layout;
    TextInputLayout handleTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
    if (handleTextInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleTitle
    id = R.id.handle_title;
    NetflixTextView handleTitle = (NetflixTextView) ViewBindings.findChildViewById(root, id);
    if (handleTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // handleToolbar
    id = R.id.handle_toolbar;
    Toolbar handleToolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
    if (handleToolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // learnMoreButton
    id = R.id.learn_more_button;
    NetflixTextButton learnMoreButton = (NetflixTextButton) ViewBindings.findChildViewById(root, id);
    if (learnMoreButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // loadingIndicator
    id = R.id.loading_indicator;
    ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(root, id);
    if (loadingIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // Optional view, may be null
    ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loading_view);

    // scrollView
    id = R.id.scrollView;
    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, id);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // suggestHandleButton
    id = R.id.suggest_handle_button;
    // Last required lookup; the binding is built only after it passes.
    AppCompatImageButton suggestHandleButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, id);
    if (suggestHandleButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // The cast assumes the layout root is a ConstraintLayout; another root type throws
    // ClassCastException after all lookups succeed. Several neighbouring arguments share a type,
    // such as the four text views, the two linear layouts and the two text buttons, so a swapped
    // pair would still compile; keep this order aligned with the constructor.
    return new IdentityFragmentBinding((ConstraintLayout) root, handleCreationButton,
        handleCreationButtonContainer, handleDesc, handleEntryContainer, handleHelperText,
        handleHelperTextContainer, handleImage, handleInputField, handleTextCounter,
        handleTextInputLayout, handleTitle, handleToolbar, learnMoreButton, loadingIndicator,
        loadingView, scrollView, suggestHandleButton);
  }

  /**
   * Only copies its arguments: the required and optional rules are enforced in inflate, and the
   * two nullable parameters are stored as given.
   */
  private IdentityFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull NetflixTextButton handleCreationButton,
      @Nullable FrameLayout handleCreationButtonContainer,
      @NonNull NetflixTextView handleDesc,
      @NonNull LinearLayout handleEntryContainer,
      @NonNull NetflixTextView handleHelperText,
      @NonNull LinearLayout handleHelperTextContainer,
      @NonNull NetflixImageView handleImage,
      @NonNull TextInputEditText handleInputField,
      @NonNull NetflixTextView handleTextCounter,
      @NonNull TextInputLayout handleTextInputLayout,
      @NonNull NetflixTextView handleTitle,
      @NonNull Toolbar handleToolbar,
      @NonNull NetflixTextButton learnMoreButton,
      @NonNull ProgressBar loadingIndicator,
      @Nullable ProgressBar loadingView,
      @NonNull ScrollView scrollView,
      @NonNull AppCompatImageButton suggestHandleButton) {
    this.rootView = rootView;
    this.handleCreationButton = handleCreationButton;
    this.handleCreationButtonContainer = handleCreationButtonContainer;
    this.handleDesc = handleDesc;
    this.handleEntryContainer = handleEntryContainer;
    this.handleHelperText = handleHelperText;
    this.handleHelperTextContainer = handleHelperTextContainer;
    this.handleImage = handleImage;
    this.handleInputField = handleInputField;
    this.handleTextCounter = handleTextCounter;
    this.handleTextInputLayout = handleTextInputLayout;
    this.handleTitle = handleTitle;
    this.handleToolbar = handleToolbar;
    this.learnMoreButton = learnMoreButton;
    this.loadingIndicator = loadingIndicator;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.suggestHandleButton = suggestHandleButton;
  }
}
