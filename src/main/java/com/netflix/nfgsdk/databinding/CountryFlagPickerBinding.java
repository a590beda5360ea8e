/*
 * Binds the flag image of the country_flag_picker layout, whose views are inflated straight into a
 * parent the caller supplies. The root is typed as a plain View, so bind accepts any container
 * that holds a flag_image descendant.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class CountryFlagPickerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixImageView flagImage;

  private CountryFlagPickerBinding(@NonNull View rootView,
      @NonNull NetflixImageView flagImage) {
    this.rootView = rootView;
    this.flagImage = flagImage;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout's views into parent, which becomes the root.
   */
  @NonNull
  public static CountryFlagPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null parent attaches the views to parent, which is why
    // bind then searches parent itself.
    inflater.inflate(R.layout.country_flag_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static CountryFlagPickerBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.flag_image;
      NetflixImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // rootView is already a View, so this cast cannot throw, unlike the casts in bindings with
      // typed roots.
      return new CountryFlagPickerBinding((View) rootView, flagImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
