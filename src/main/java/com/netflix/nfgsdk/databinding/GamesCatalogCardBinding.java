/*
 * Binds the games catalog card, whose root is a NestedScrollView, to its title and subtitle text
 * views and an optional illustration image. bind looks up the two text views by id and throws
 * naming the first one missing, while the illustration may be absent and is then stored as null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * View binding for the games catalog card.
 */
public final class GamesCatalogCardBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    private NetflixTextView subtitle;

    @NonNull
    public final NetflixTextView title;

    @Nullable
    private NetflixImageView illustration;

    private GamesCatalogCardBinding(
        @NonNull NestedScrollView rootView,
        @NonNull NetflixTextView subtitle,
        @NonNull NetflixTextView title,
        @Nullable NetflixImageView illustration) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.illustration = illustration;
    }

    @NonNull
    public final NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static GamesCatalogCardBinding bind(@NonNull View rootView) {
        int id;
        // Only the subtitle and title lookups can break out of this block; id keeps the one that
        // failed, so the resource name in the message matches it.
        missingId: {
            id = R.id.games_catalog_card_subtitle;
            NetflixTextView subtitle = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.games_catalog_card_title;
            NetflixTextView title = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // optional view, may be null
            NetflixImageView illustration =
                    (NetflixImageView) ViewBindings.findChildViewById(rootView, R.id.games_illustration);

            // Here the root is cast only after the required lookups succeed, so with a missing
            // child the missing-view error is thrown even if the root is not a NestedScrollView.
            return new GamesCatalogCardBinding((NestedScrollView) rootView, subtitle, title,
                    illustration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
