/*
 * Binds the login form layout: a ConstraintLayout root with twenty required children, among them
 * the email and password inputs, their text input layouts, inline error labels, a country picker
 * and action buttons. bind assigns id before each search and throws on the first null with that
 * view's resource name. Only when all twenty are found does it cast the root and call the private
 * constructor. LoginActivityBinding also builds this binding, passing its included form view as
 * the root here.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Every child is required, so a layout variant that drops any one of them cannot be bound at all,
 * not even partially.
 */
public final class LoginFormBinding {

    @NonNull public final NetflixImageView backButton;

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final LinearLayout consents;

    @NonNull public final CountryFlagPicker countryPicker;

    @NonNull public final LinearLayout emailHolder;

    /**
     * The inline error label for the email field is a separate view from the input, so showing an
     * error and reading the typed text go through different fields.
     */
    @NonNull public final NetflixTextView emailInlineError;

    @NonNull public final NetflixTextView footer;

    @NonNull public final NetflixTextView header;

    @NonNull public final NetflixTextButton loginActionBtn;

    @NonNull public final NetflixTextButton loginActionHelp;

    /**
     * Editable email input. Its enclosing TextInputLayout is bound separately as
     * usernameTextInputLayout, and each is looked up by its own id rather than reached through the
     * other.
     */
    @NonNull public final TextInputEditText loginEmail;

    /**
     * Password input, bound separately from its TextInputLayout, its holder and its inline error,
     * which each sit under their own ids.
     */
    @NonNull public final TextInputEditText loginPassword;

    /**
     * Private, like topSpacer: set once by the constructor and read nowhere in this class, yet
     * still required by bind.
     */
    @NonNull private ImageView logo;

    @NonNull public final LinearLayout passwordHolder;

    @NonNull public final NetflixTextView passwordInlineError;

    @NonNull public final TextInputLayout passwordTextInputLayout;

    @NonNull public final NetflixTextButton privacy;

    @NonNull public final NetflixTextButton showPassword;

    @NonNull public final NetflixTextView subHeader;

    @NonNull private Space topSpacer;

    @NonNull public final TextInputLayout usernameTextInputLayout;

    /**
     * Takes the root first, then the children in the same order bind finds them. Only bind calls
     * it, after every child argument has been null-checked.
     */
    private LoginFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NetflixImageView backButton,
            @NonNull LinearLayout consents,
            @NonNull CountryFlagPicker countryPicker,
            @NonNull LinearLayout emailHolder,
            @NonNull NetflixTextView emailInlineError,
            @NonNull NetflixTextView footer,
            @NonNull NetflixTextView header,
            @NonNull NetflixTextButton loginActionBtn,
            @NonNull NetflixTextButton loginActionHelp,
            @NonNull TextInputEditText loginEmail,
            @NonNull TextInputEditText loginPassword,
            @NonNull ImageView logo,
            @NonNull LinearLayout passwordHolder,
            @NonNull NetflixTextView passwordInlineError,
            @NonNull TextInputLayout passwordTextInputLayout,
            @NonNull NetflixTextButton privacy,
            @NonNull NetflixTextButton showPassword,
            @NonNull NetflixTextView subHeader,
            @NonNull Space topSpacer,
            @NonNull TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.consents = consents;
        this.countryPicker = countryPicker;
        this.emailHolder = emailHolder;
        this.emailInlineError = emailInlineError;
        this.footer = footer;
        this.header = header;
        this.loginActionBtn = loginActionBtn;
        this.loginActionHelp = loginActionHelp;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.logo = logo;
        this.passwordHolder = passwordHolder;
        this.passwordInlineError = passwordInlineError;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.privacy = privacy;
        this.showPassword = showPassword;
        this.subHeader = subHeader;
        this.topSpacer = topSpacer;
        this.usernameTextInputLayout = usernameTextInputLayout;
    }

    /**
     * Returns the same ConstraintLayout that bind cast. For a form bound from
     * LoginActivityBinding, this is the included form view, not the activity root.
     */
    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.back_button;
        // The back_button id is cast to a custom image view here, while InterstitialBinding casts
        // a view with the same id to a text button. Each binding casts to the type its own layout
        // uses.
        NetflixImageView backButton = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.consents;
            LinearLayout consents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (consents != null) {
                id = R.id.country_picker;
                // The picker is cast like the platform widgets, so the layout entry with this id
                // must be that picker type or a subclass of it.
                CountryFlagPicker countryPicker = (CountryFlagPicker) ViewBindings.findChildViewById(rootView, id);
                if (countryPicker != null) {
                    id = R.id.email_holder;
                    LinearLayout emailHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (emailHolder != null) {
                        id = R.id.email_inline_error;
                        NetflixTextView emailInlineError = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                        if (emailInlineError != null) {
                            id = R.id.footer;
                            NetflixTextView footer = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                            if (footer != null) {
                                id = R.id.header;
                                NetflixTextView header = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                                if (header != null) {
                                    id = R.id.login_action_btn;
                                    NetflixTextButton loginActionBtn = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                                    if (loginActionBtn != null) {
                                        id = R.id.login_action_help;
                                        NetflixTextButton loginActionHelp = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                                        if (loginActionHelp != null) {
                                            id = R.id.login_email;
                                            TextInputEditText loginEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                            if (loginEmail != null) {
                                                id = R.id.login_password;
                                                // Both the email and password fields are cast to the
                                                // Material edit-text type, so each id must name that
                                                // type in the layout.
                                                TextInputEditText loginPassword =
                                                        (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                if (loginPassword != null) {
                                                    id = R.id.logo;
                                                    ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (logo != null) {
                                                        id = R.id.password_holder;
                                                        LinearLayout passwordHolder =
                                                                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (passwordHolder != null) {
                                                            id = R.id.password_inline_error;
                                                            NetflixTextView passwordInlineError =
                                                                    (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (passwordInlineError != null) {
                                                                // Worked case: if everything up to
                                                                // password_inline_error is found but this layout is
                                                                // absent, id is password_text_input_layout when the
                                                                // null check fails, and that name ends the exception
                                                                // message.
                                                                id = R.id.password_text_input_layout;
                                                                TextInputLayout passwordTextInputLayout =
                                                                        (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (passwordTextInputLayout != null) {
                                                                    id = R.id.privacy;
                                                                    NetflixTextButton privacy =
                                                                            (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (privacy != null) {
                                                                        id = R.id.show_password;
                                                                        NetflixTextButton showPassword =
                                                                                (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (showPassword != null) {
                                                                            id = R.id.sub_header;
                                                                            NetflixTextView subHeader =
                                                                                    (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (subHeader != null) {
                                                                                id = R.id.top_spacer;
                                                                                Space topSpacer =
                                                                                        (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                // topSpacer is checked even though it is kept
                                                                                // private, so removing the spacer from the layout
                                                                                // makes binding of the whole form fail.
                                                                                if (topSpacer != null) {
                                                                                    id = R.id.username_text_input_layout;
                                                                                    TextInputLayout usernameTextInputLayout =
                                                                                            (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (usernameTextInputLayout != null) {
                                                                                        // Reached only after all twenty lookups succeed. The
                                                                                        // root is cast here, so a root that is not a
                                                                                        // ConstraintLayout fails with ClassCastException
                                                                                        // even though every child exists.
                                                                                        return new LoginFormBinding(
                                                                                                (ConstraintLayout) rootView,
                                                                                                backButton,
                                                                                                consents,
                                                                                                countryPicker,
                                                                                                emailHolder,
                                                                                                emailInlineError,
                                                                                                footer,
                                                                                                header,
                                                                                                loginActionBtn,
                                                                                                loginActionHelp,
                                                                                                loginEmail,
                                                                                                loginPassword,
                                                                                                logo,
                                                                                                passwordHolder,
                                                                                                passwordInlineError,
                                                                                                passwordTextInputLayout,
                                                                                                privacy,
                                                                                                showPassword,
                                                                                                subHeader,
                                                                                                topSpacer,
                                                                                                usernameTextInputLayout);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the numeric id back to its package:type/entry name, which reads
        // better in a crash log than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child of any type ends in this same NullPointerException, as in the other
        // bindings in this package.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
