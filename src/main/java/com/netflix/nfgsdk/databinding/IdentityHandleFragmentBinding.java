/*
 * Binds the identity_handle_fragment layout under a ConstraintLayout root. bind looks up thirteen
 * required ids in a fixed array order and throws on the first one missing. It passes the found
 * views as an array to the constructor, which casts each slot to its field type by index.
 * loading_view is looked up separately and may be null. The ids array and the constructor's
 * indices must stay in step: inserting or reordering an id shifts every later slot, giving
 * ClassCastException or wrong fields.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * View binding for the handle creation and management screen (layout identity_handle_fragment), the
 * form that IdentityFragment binds: header, description, handle input with its label, counter and
 * suggest button, submit button with its progress, and the spacer kept above the keyboard.
 */
public final class IdentityHandleFragmentBinding {

  @NonNull private final ConstraintLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final NetflixTextView headerTitle;
  @NonNull public final NetflixTextView descriptionText;
  @NonNull public final FrameLayout handleInputBackground;
  @NonNull public final NetflixTextView handleLabel;
  @NonNull public final TextInputLayout handleInputLayout;
  @NonNull public final TextInputEditText handleInput;
  @NonNull public final AppCompatImageButton suggestButton;
  @NonNull public final NetflixTextView characterCounter;
  @NonNull public final NetflixTextButton learnMoreButton;
  @NonNull public final NetflixTextButton submitButton;
  @NonNull public final ProgressBar submitProgress;
  /** Null when the layout has no loading_view. */
  @Nullable public final ProgressBar loadingView;
  @NonNull public final View imeSpacer;

  /**
   * views must hold exactly the thirteen views in the order of bind's ids array. Index 12 is the
   * IME spacer, kept as a plain View without a cast.
   */
  private IdentityHandleFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views,
      @Nullable ProgressBar loadingView) {
    this.rootView = rootView;
    this.toolbar = (Toolbar) views[0];
    this.headerTitle = (NetflixTextView) views[1];
    this.descriptionText = (NetflixTextView) views[2];
    this.handleInputBackground = (FrameLayout) views[3];
    this.handleLabel = (NetflixTextView) views[4];
    this.handleInputLayout = (TextInputLayout) views[5];
    this.handleInput = (TextInputEditText) views[6];
    this.suggestButton = (AppCompatImageButton) views[7];
    this.characterCounter = (NetflixTextView) views[8];
    this.learnMoreButton = (NetflixTextButton) views[9];
    this.submitButton = (NetflixTextButton) views[10];
    this.submitProgress = (ProgressBar) views[11];
    this.imeSpacer = views[12];
    this.loadingView = loadingView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityHandleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Never attaches. parent, when given, only supplies layout params, and the caller adds
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.identity_handle_fragment, parent, false));
  }

  /** Every view but loading_view is required; a missing one throws with its resource name. */
  @NonNull
  public static IdentityHandleFragmentBinding bind(@NonNull View rootView) {
    // The order here defines the views array slots the constructor reads. For example,
    // R.id.suggest_button at index 7 becomes suggestButton.
    int[] ids = {R.id.toolbar, R.id.header_title, R.id.description_text, R.id.handle_input_background,
        R.id.handle_label, R.id.handle_input_layout, R.id.handle_input, R.id.suggest_button,
        R.id.character_counter, R.id.learn_more_button, R.id.submit_button, R.id.submit_progress,
        R.id.ime_spacer};
    View[] views = new View[ids.length];
    // Stops at the first null, so with handle_label and ime_spacer both absent the message names
    // handle_label, at index 4.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // No null check here. An absent loading_view leaves the field null, while a view with this id
    // that is not a ProgressBar throws ClassCastException.
    ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_view);
    return new IdentityHandleFragmentBinding((ConstraintLayout) rootView, views, loadingView);
  }
}
