/*
 * Wraps the login_layout tree: a FrameLayout holding the login form and a progress container with
 * its text. bind first finds the child with id content and binds it with LoginContentBinding.bind,
 * keeping that binding as a nested field, then checks the progress views. A failure inside the
 * nested bind passes through unchanged, so the message may name a view inside login_content rather
 * than one of this layout's ids.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding rather than a raw view; its root is the child with R.id.content.
   */
  @NonNull
  public final LoginContentBinding content;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final NetflixTextView progressText;

  private LoginLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LoginContentBinding content,
      @NonNull LinearLayout progressContainer,
      @NonNull NetflixTextView progressText) {
    this.rootView = rootView;
    this.content = content;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      // If this fails, the message names R.id.content, and no inner view has been checked yet.
      if (content == null) {
        break missingId;
      }
      // This runs before the progress views are looked up. So a missing inner view such as
      // email_field throws from here, even if the progress views are also missing.
      LoginContentBinding binding_content = LoginContentBinding.bind(content);

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_text;
      NetflixTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast assumes login_layout's root is a FrameLayout.
      return new LoginLayoutBinding((FrameLayout) rootView, binding_content, progressContainer, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
