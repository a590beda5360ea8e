/*
 * Binds a scrollable content layout to typed fields: a NestedScrollView root with five required
 * children. bind searches for each child by id in a fixed order and either builds the binding or
 * throws, naming the first missing id. Only primaryButton is public, so callers reach the other
 * children only through getRootView.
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

public final class ContentBinding {

    @NonNull private final NestedScrollView rootView;

    /**
     * Private and only set in the constructor. bind still requires it, so a layout lacking it
     * cannot be bound.
     */
    @NonNull private ConstraintLayout content;

    @NonNull private NetflixTextView header;

    @NonNull private NetflixImageView logo;

    @NonNull public final NetflixTextButton primaryButton;

    @NonNull private NetflixTextView subHeader;

    private ContentBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout content,
            @NonNull NetflixTextView header,
            @NonNull NetflixImageView logo,
            @NonNull NetflixTextButton primaryButton,
            @NonNull NetflixTextView subHeader) {
        this.rootView = rootView;
        this.content = content;
        this.header = header;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.subHeader = subHeader;
    }

    @NonNull
    public final NestedScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.content;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.header;
            NetflixTextView header = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.logo;
                NetflixImageView logo = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
                if (logo != null) {
                    id = R.id.primary_button;
                    NetflixTextButton primaryButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = R.id.sub_header;
                        NetflixTextView subHeader = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subHeader != null) {
                            // The root is cast only after all five children are found, so a root
                            // of the wrong type passes the lookups and fails here with
                            // ClassCastException.
                            return new ContentBinding(
                                    (NestedScrollView) rootView,
                                    content,
                                    header,
                                    logo,
                                    primaryButton,
                                    subHeader);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
