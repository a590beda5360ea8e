/*
 * Binds a layout whose root is a NestedScrollView by looking up seven required child views and
 * keeping them in one object whose header, subheader and three buttons are public. The static bind
 * method is the only way to build an instance. It casts the root, finds each child by id in a
 * fixed order and hands the views to the private constructor, or throws naming the first id it
 * could not find. getRoot then returns the same root view that was passed to bind.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * View binding for the layout with header, logo, primary, secondary and sign-out buttons.
 */
public final class GameLayoutBinding {

    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    private NestedScrollView scrollView;

    @NonNull
    private ConstraintLayout layout;

    @NonNull
    public final NetflixTextView header;

    @NonNull
    private NetflixImageView logo;

    @NonNull
    public final NetflixTextButton primaryButton;

    @NonNull
    public final NetflixTextButton secondaryButton;

    @NonNull
    public final NetflixTextButton signOut;

    @NonNull
    public final NetflixTextView subHeader;

    /**
     * Parameter order is not field order: signOut comes before subHeader, and secondaryButton is
     * last. bind passes its arguments in exactly this order, and since the three buttons share one
     * type, swapping two would still compile but wire the wrong views.
     */
    private GameLayoutBinding(
        @NonNull NestedScrollView rootView,
        @NonNull NestedScrollView scrollView,
        @NonNull ConstraintLayout layout,
        @NonNull NetflixTextView header,
        @NonNull NetflixImageView logo,
        @NonNull NetflixTextButton primaryButton,
        @NonNull NetflixTextButton signOut,
        @NonNull NetflixTextView subHeader,
        @NonNull NetflixTextButton secondaryButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.layout = layout;
        this.header = header;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.signOut = signOut;
        this.subHeader = subHeader;
    }

    @NonNull
    public final NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static GameLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, so the code after the block can report exactly which view was missing. For
        // example, if the header is absent, the lookups stop at R.id.header and the message names
        // that resource.
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view error; the same object later fills
            // both rootView and scrollView.
            NestedScrollView root = (NestedScrollView) rootView;
            id = R.id.content;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.header;
            NetflixTextView header = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.logo;
            NetflixImageView logo = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.primary_button;
            NetflixTextButton primaryButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            NetflixTextButton secondaryButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.signOut;
            NetflixTextButton signOut = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
            if (signOut == null) {
                break missingId;
            }

            id = R.id.sub_header;
            NetflixTextView subHeader = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (subHeader == null) {
                break missingId;
            }

            return new GameLayoutBinding(
                (NestedScrollView) rootView,
                root,
                layout,
                header,
                logo,
                primaryButton,
                signOut,
                subHeader,
                secondaryButton);
        }
        // getResourceName turns the last attempted id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
