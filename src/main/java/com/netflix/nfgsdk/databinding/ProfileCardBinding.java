/*
 * Binds a profile card: a constraint-layout root with an avatar image and a profile name text,
 * both required. bind is called directly or by ProfileBinding on the card it finds under id
 * profile. It fails with a NullPointerException naming whichever child it finds absent first.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  @NonNull
  public final NetflixTextView profileName;

  private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixTextView profileName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.profileName = profileName;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // The avatar is checked first: if both children are missing, the message names avatar, and
    // profile_name is looked up only once avatar is found.
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      NetflixTextView profileName = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Casts the root, so a card root that is not a ConstraintLayout fails with
      // ClassCastException after both lookups succeed.
      return new ProfileCardBinding((ConstraintLayout) rootView, avatar, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
