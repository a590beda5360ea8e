/*
 * Binds the leaderboard card, whose root is a NestedScrollView, to gold, silver and bronze text
 * views, a title and an optional subtitle. bind checks the four required views in the order
 * bronze, gold, silver, title and stops at the first one missing, throwing with its resource name.
 * The subtitle lookup never throws and leaves the field null when the view is absent. Only title
 * is exposed publicly, and getRoot returns the view given to bind.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * View binding for the leaderboard card.
 */
public final class LeaderboardCardBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    private NetflixTextView bronze;

    @NonNull
    private NetflixTextView gold;

    @NonNull
    private NetflixTextView silver;

    @NonNull
    public final NetflixTextView title;

    @Nullable
    private NetflixTextView subtitle;

    private LeaderboardCardBinding(
        @NonNull NestedScrollView rootView,
        @NonNull NetflixTextView bronze,
        @NonNull NetflixTextView gold,
        @NonNull NetflixTextView silver,
        @NonNull NetflixTextView title,
        @Nullable NetflixTextView subtitle) {
        this.rootView = rootView;
        this.bronze = bronze;
        this.gold = gold;
        this.silver = silver;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public final NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaderboardCardBinding bind(@NonNull View rootView) {
        int id;
        // Because lookups stop at the first failure, a card missing both gold and title reports
        // only gold, the earlier of the two.
        missingId: {
            id = R.id.example_leaderboard_bronze;
            NetflixTextView bronze = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (bronze == null) {
                break missingId;
            }

            id = R.id.example_leaderboard_gold;
            NetflixTextView gold = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (gold == null) {
                break missingId;
            }

            id = R.id.example_leaderboard_silver;
            NetflixTextView silver = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (silver == null) {
                break missingId;
            }

            // The title comes from the handle_education_card_title id, not from an id named after
            // the leaderboard.
            id = R.id.handle_education_card_title;
            NetflixTextView title = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // optional view, may be null
            NetflixTextView subtitle =
                    (NetflixTextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_subtitle);

            // The root cast happens here, after all required views are found, so a wrong root type
            // surfaces as ClassCastException only when no required view is missing.
            return new LeaderboardCardBinding((NestedScrollView) rootView, bronze, gold, silver,
                    title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
