/*
 * Binds a card-shaped interstitial layout to public typed fields: a CardView root holding a pager,
 * a tab layout, an image close button and three text buttons. bind looks the six children up by id
 * in a fixed order, stops at the first that is null and throws with its resource name. Otherwise
 * it casts the root and builds the binding. Every child is exposed, so callers wire pager, tabs
 * and buttons directly after one bind call.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * Instances are fixed holders: every field is final and set once by the private constructor.
 */
public final class InterstitialBinding {

    /**
     * The CardView passed to bind, kept typed so getRootView needs no cast.
     */
    @NonNull private final CardView rootView;

    @NonNull
    public final NetflixTextButton backButton;
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final NetflixTextButton doneButton;

    @NonNull
    public final ViewPager2 interstitialPager;

    @NonNull
    public final TabLayout interstitialTabLayout;

    @NonNull
    public final NetflixTextButton primaryButton;

    private InterstitialBinding(
            @NonNull CardView rootView,
            @NonNull NetflixTextButton backButton,
            @NonNull ImageButton closeButton,
            @NonNull NetflixTextButton doneButton,
            @NonNull ViewPager2 interstitialPager,
            @NonNull TabLayout interstitialTabLayout,
            @NonNull NetflixTextButton primaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.interstitialPager = interstitialPager;
        this.interstitialTabLayout = interstitialTabLayout;
        this.primaryButton = primaryButton;
    }

    @NonNull
    public final CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static InterstitialBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.back_button;
        NetflixTextButton backButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.closeButton;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.done_button;
                NetflixTextButton doneButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                if (doneButton != null) {
                    id = R.id.interstitial_pager;
                    ViewPager2 interstitialPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (interstitialPager != null) {
                        id = R.id.interstitial_tab_layout;
                        TabLayout interstitialTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                        if (interstitialTabLayout != null) {
                            id = R.id.primary_button;
                            NetflixTextButton primaryButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                // The root is cast only once every child has been found. A root
                                // that is not a CardView throws ClassCastException here.
                                return new InterstitialBinding(
                                        (CardView) rootView,
                                        backButton,
                                        closeButton,
                                        doneButton,
                                        interstitialPager,
                                        interstitialTabLayout,
                                        primaryButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
