/*
 * Binds the avatar image and welcome text that games_menu_view places into a caller's ViewGroup.
 * inflate adds the views to parent and then binds parent, so getRoot returns the caller's own
 * container.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/**
 * View binding for the in-game menu button's content (layout games_menu_view, a merge layout): the
 * player's avatar and the welcome text beside it.
 */
public final class GamesMenuViewBinding {
  @NonNull private final ViewGroup rootView;
  @NonNull public final ImageView avatar;
  @NonNull public final TextView welcomeHeader;

  private GamesMenuViewBinding(@NonNull ViewGroup rootView, @NonNull ImageView avatar,
      @NonNull TextView welcomeHeader) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.welcomeHeader = welcomeHeader;
  }

  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /** Inflates the content into [parent], which becomes its root. */
  @NonNull
  public static GamesMenuViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.games_menu_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GamesMenuViewBinding bind(@NonNull ViewGroup rootView) {
    // id starts on avatar and moves to welcome_header only after the avatar is found, so the throw
    // below names whichever lookup failed first.
    int id = R.id.avatar;
    ImageView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = R.id.welcome_header;
      TextView welcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHeader != null) {
        // rootView is already typed as ViewGroup, so the binding is built without a cast.
        return new GamesMenuViewBinding(rootView, avatar, welcomeHeader);
      }
    }
    // Reached when either lookup returns null. For example, a layout with welcome_header but no
    // avatar reports avatar.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
