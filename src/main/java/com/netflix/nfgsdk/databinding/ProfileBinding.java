/*
 * Binds the profile layout under a scroll-view root: a nested profile card and a card title are
 * required, while a subtitle and a guideline are optional. bind looks the views up in field order
 * and turns the card's root into a ProfileCardBinding. It throws a NullPointerException naming the
 * first required view it cannot find.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProfileCardBinding profileCard;

  /**
   * Null when the layout holds no profile_card_subtitle view; separator below follows the same
   * rule.
   */
  @Nullable
  private NetflixTextView profileCardSubtitle;

  @NonNull
  public final NetflixTextView profileCardTitle;

  @Nullable
  private Guideline separator;

  private ProfileBinding(@NonNull NestedScrollView rootView, @NonNull ProfileCardBinding profileCard,
      @Nullable NetflixTextView profileCardSubtitle, @NonNull NetflixTextView profileCardTitle,
      @Nullable Guideline separator) {
    this.rootView = rootView;
    this.profileCard = profileCard;
    this.profileCardSubtitle = profileCardSubtitle;
    this.profileCardTitle = profileCardTitle;
    this.separator = separator;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.profile;
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      // Binding the card searches the card's own children for avatar and profile_name, so a gap
      // there throws from ProfileCardBinding with that child's name, before profile_card_title is
      // checked.
      ProfileCardBinding binding_profileCard = ProfileCardBinding.bind(profile);

      // No id assignment here: id still holds R.id.profile, which does no harm because this lookup
      // never breaks out of the block.
      NetflixTextView profileCardSubtitle = (NetflixTextView) ViewBindings.findChildViewById(rootView,
          R.id.profile_card_subtitle);

      id = R.id.profile_card_title;
      NetflixTextView profileCardTitle = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileCardTitle == null) {
        break missingId;
      }

      Guideline separator = (Guideline) ViewBindings.findChildViewById(rootView, R.id.separator);

      return new ProfileBinding((NestedScrollView) rootView, binding_profileCard,
          profileCardSubtitle, profileCardTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
