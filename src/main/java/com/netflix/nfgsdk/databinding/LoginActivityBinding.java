/*
 * Binds the login activity layout: a FrameLayout root containing a nested login form plus a status
 * group and status message. The form's own children are handed to LoginFormBinding. The form is
 * bound first, so its missing views are reported before either status view is checked.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginActivityBinding {

    @NonNull private final FrameLayout rootView;

    @NonNull public final LoginFormBinding loginForm;

    @NonNull public final LinearLayout loginStatusGroup;

    @NonNull public final NetflixTextView loginStatusMessage;

    /**
     * Holds the same FrameLayout as rootView; bind derives both from casts of the one root object.
     */
    @NonNull private FrameLayout root;

    @NonNull
    public final FrameLayout getRootView() {
        return rootView;
    }

    private LoginActivityBinding(
            @NonNull FrameLayout rootView,
            @NonNull LoginFormBinding loginForm,
            @NonNull LinearLayout loginStatusGroup,
            @NonNull NetflixTextView loginStatusMessage,
            @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginStatusGroup = loginStatusGroup;
        this.loginStatusMessage = loginStatusMessage;
        this.root = root;
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.login_form;
        // Found as a plain View because its typed children are resolved by the nested binding,
        // whose bind casts it to its own root type.
        View loginForm = ViewBindings.findChildViewById(rootView, id);
        if (loginForm != null) {
            // Any view missing inside the form throws from LoginFormBinding.bind with that inner
            // id, so this method's own throw is not reached for it.
            LoginFormBinding loginFormBinding = LoginFormBinding.bind(loginForm);
            id = R.id.login_status_group;
            LinearLayout loginStatusGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginStatusGroup != null) {
                id = R.id.login_status_message;
                NetflixTextView loginStatusMessage = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                if (loginStatusMessage != null) {
                    FrameLayout root = (FrameLayout) rootView;
                    return new LoginActivityBinding(
                            (FrameLayout) rootView,
                            loginFormBinding,
                            loginStatusGroup,
                            loginStatusMessage,
                            root);
                }
            }
        }
        // Reached with id equal to login_form, login_status_group or login_status_message,
        // whichever search came back null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
