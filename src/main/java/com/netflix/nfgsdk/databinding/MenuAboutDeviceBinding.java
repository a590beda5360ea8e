/*
 * Binds four NetflixTextViews under a ConstraintLayout root. There are no inflate methods: an
 * instance comes from bind on a view inflated as part of another layout, as MenuFragmentBinding
 * does with its aboutDevice child. The public constructor builds an instance from the given views
 * without any lookup or check.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class MenuAboutDeviceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView deviceEsn;

  @NonNull
  public final NetflixTextView gameAppBuildVersion;

  @NonNull
  public final NetflixTextView gameAppVersion;

  @NonNull
  public final NetflixTextView ngpUserVer;

  public MenuAboutDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextView deviceEsn,
      @NonNull NetflixTextView gameAppBuildVersion,
      @NonNull NetflixTextView gameAppVersion,
      @NonNull NetflixTextView ngpUserVer) {
    this.rootView = rootView;
    this.deviceEsn = deviceEsn;
    this.gameAppBuildVersion = gameAppBuildVersion;
    this.gameAppVersion = gameAppVersion;
    this.ngpUserVer = ngpUserVer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAboutDeviceBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The ids mix naming styles, and each must match the layout exactly. They are checked in
      // this order, so with several missing, the message names the first one here.
      id = R.id.deviceEsn;
      NetflixTextView deviceEsn = ViewBindings.findChildViewById(rootView, id);
      if (deviceEsn == null) {
        break missingId;
      }

      id = R.id.game_app_build_version;
      NetflixTextView gameAppBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (gameAppBuildVersion == null) {
        break missingId;
      }

      id = R.id.gameAppVersion;
      NetflixTextView gameAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (gameAppVersion == null) {
        break missingId;
      }

      id = R.id.ngpUserVer;
      NetflixTextView ngpUserVer = ViewBindings.findChildViewById(rootView, id);
      if (ngpUserVer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout. MenuFragmentBinding passes the view found under
      // R.id.aboutDevice, so that view must be one.
      return new MenuAboutDeviceBinding((ConstraintLayout) rootView, deviceEsn, gameAppBuildVersion, gameAppVersion, ngpUserVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
