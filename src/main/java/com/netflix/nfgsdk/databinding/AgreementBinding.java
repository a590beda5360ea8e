/*
 * Holds typed references to the views of an agreement screen layout whose root is a
 * NestedScrollView. The static bind method is the only way to build an instance. It looks up each
 * required child by id in a fixed order. If all are found it passes them to the private
 * constructor; otherwise it throws on the first one it cannot find. Callers obtain the root view
 * first, call bind once, then read the public fields; the private fields are held but no getter
 * hands them out.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Every field is set once in the constructor and is non-null after a successful bind. The
 * non-final private fields are not reassigned anywhere in this class.
 */
public final class AgreementBinding {

    /**
     * The same object bind received, kept with its concrete scroll-view type so getRootView needs
     * no cast.
     */
    @NonNull private final NestedScrollView rootView;

    @NonNull public final NetflixTextView agree;

    /**
     * Refers to the same view as rootView, because bind fills it by casting the root instead of
     * looking it up by id.
     */
    @NonNull private NestedScrollView scrollView;

    @NonNull public final LinearLayout consents;

    @NonNull private ConstraintLayout content;

    @NonNull public final NetflixTextView footer;

    @NonNull public final NetflixTextView header;

    @NonNull private ImageView logo;

    @NonNull public final NetflixTextButton primaryButton;

    @NonNull public final NetflixTextButton privacy;

    @NonNull public final NetflixTextButton signOut;

    @NonNull public final NetflixTextView subHeader;

    @NonNull public final NetflixTextButton terms;

    @NonNull private Space topSpacer;

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private AgreementBinding(
            @NonNull NestedScrollView rootView,
            @NonNull NetflixTextView agree,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout consents,
            @NonNull ConstraintLayout content,
            @NonNull NetflixTextView footer,
            @NonNull NetflixTextView header,
            @NonNull ImageView logo,
            @NonNull NetflixTextButton primaryButton,
            @NonNull NetflixTextButton privacy,
            @NonNull NetflixTextButton signOut,
            @NonNull NetflixTextView subHeader,
            @NonNull NetflixTextButton terms,
            @NonNull Space topSpacer) {
        this.rootView = rootView;
        this.agree = agree;
        this.scrollView = scrollView;
        this.consents = consents;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.privacy = privacy;
        this.signOut = signOut;
        this.subHeader = subHeader;
        this.terms = terms;
        this.topSpacer = topSpacer;
    }

    @NonNull
    public final NestedScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static AgreementBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agree;
        NetflixTextView agree = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
        if (agree != null) {
            // The root is cast here, after agree is found. A root that is not a NestedScrollView
            // throws ClassCastException at this point, not the missing-view error.
            NestedScrollView scrollView = (NestedScrollView) rootView;
            id = R.id.consents;
            LinearLayout consents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (consents != null) {
                id = R.id.content;
                ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.footer;
                    NetflixTextView footer = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                    if (footer != null) {
                        id = R.id.header;
                        NetflixTextView header = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                        if (header != null) {
                            id = R.id.logo;
                            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (logo != null) {
                                id = R.id.primary_button;
                                NetflixTextButton primaryButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                                if (primaryButton != null) {
                                    id = R.id.privacy;
                                    NetflixTextButton privacy = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                                    if (privacy != null) {
                                        id = R.id.signOut;
                                        NetflixTextButton signOut = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                                        if (signOut != null) {
                                            id = R.id.sub_header;
                                            NetflixTextView subHeader = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (subHeader != null) {
                                                id = R.id.terms;
                                                NetflixTextButton terms = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                                                if (terms != null) {
                                                    id = R.id.top_spacer;
                                                    Space topSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
                                                    if (topSpacer != null) {
                                                        // Reached only when all twelve child lookups
                                                        // returned non-null.
                                                        return new AgreementBinding(
                                                                (NestedScrollView) rootView,
                                                                agree,
                                                                scrollView,
                                                                consents,
                                                                content,
                                                                footer,
                                                                header,
                                                                logo,
                                                                primaryButton,
                                                                privacy,
                                                                signOut,
                                                                subHeader,
                                                                terms,
                                                                topSpacer);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if agree and consents are found but content is null, id still equals
        // R.id.content. The message then ends with the full package:type/entry resource name of
        // that id, ending in id/content.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException makes a layout without a required view fail right at binding
        // time, before any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
