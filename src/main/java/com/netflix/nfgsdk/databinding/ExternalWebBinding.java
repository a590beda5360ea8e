/*
 * Inflates the external web layout with no parent and binds its logo, web view, view flipper and
 * toolbar. Because there is no parent, the root's layout parameters from XML are not generated
 * until the caller adds the view to a container. The required children are resolved in order, and
 * the first missing one aborts with a NullPointerException naming that resource. The root
 * LinearLayout is stored twice, as the private root and as the public container field, so both
 * names refer to one view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.Toolbar;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class ExternalWebBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * Must exist for inflate to succeed, but it is private and no accessor in this class returns it.
   */
  @NonNull private ImageView centeredLogo;

  /**
   * Holds the same object as rootView, because inflate passes the root layout for both arguments.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final WebView externalWebView;

  @NonNull public final SafeViewFlipper flipper;

  @NonNull public final Toolbar webToolbar;

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalWebBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.external_web, null, false);

    int id = R.id.centered_logo;
    ImageView centeredLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (centeredLogo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast happens before the remaining lookups, so a root that is not a LinearLayout fails
    // with ClassCastException even when the logo was found and later children exist.
    LinearLayout rootLayout = (LinearLayout) rootView;

    id = R.id.externalWebView;
    WebView externalWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
    if (externalWebView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.flipper;
    SafeViewFlipper flipper = (SafeViewFlipper) ViewBindings.findChildViewById(rootView, id);
    if (flipper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.web_toolbar;
    Toolbar webToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
    if (webToolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Argument order must match the constructor exactly: the root appears in both the first and
    // third positions.
    return  new ExternalWebBinding(rootLayout, centeredLogo, rootLayout, externalWebView, flipper, webToolbar);
  }

  private ExternalWebBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView centeredLogo,
      @NonNull LinearLayout container,
      @NonNull WebView externalWebView,
      @NonNull SafeViewFlipper flipper,
      @NonNull Toolbar webToolbar) {
    this.rootView = rootView;
    this.centeredLogo = centeredLogo;
    this.container = container;
    this.externalWebView = externalWebView;
    this.flipper = flipper;
    this.webToolbar = webToolbar;
  }
}
