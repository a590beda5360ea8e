/*
 * Binds a PIN entry dialog layout to public fields: a ConstraintLayout root with a progress
 * spinner, a PIN input, its error icon, a message and a forgot-PIN text. bind finds each child by
 * id in a fixed order and throws naming the first absent one. Otherwise it casts the root and
 * builds the binding.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinDialogBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Filled from the dialog_pin_progress_spinner id, whose name differs from this field's.
     * Renaming that layout id therefore needs a matching change in bind.
     */
    @NonNull public final ProgressBar progressSpinner;

    @NonNull public final NetflixTextView pinForgot;

    @NonNull public final ImageView pinIcInputError;

    @NonNull public final EditText pinInput;

    @NonNull public final NetflixTextView pinMessage;

    private PinDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressSpinner,
            @NonNull NetflixTextView pinForgot,
            @NonNull ImageView pinIcInputError,
            @NonNull EditText pinInput,
            @NonNull NetflixTextView pinMessage) {
        this.rootView = rootView;
        this.progressSpinner = progressSpinner;
        this.pinForgot = pinForgot;
        this.pinIcInputError = pinIcInputError;
        this.pinInput = pinInput;
        this.pinMessage = pinMessage;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PinDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.dialog_pin_progress_spinner;
        ProgressBar progressSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressSpinner != null) {
            id = R.id.pin_forgot;
            NetflixTextView pinForgot = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
            if (pinForgot != null) {
                id = R.id.pin_ic_input_error;
                ImageView pinIcInputError = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (pinIcInputError != null) {
                    id = R.id.pin_input;
                    EditText pinInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (pinInput != null) {
                        id = R.id.pin_message;
                        NetflixTextView pinMessage = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
                        if (pinMessage != null) {
                            // The root cast runs last, so a root that is not a ConstraintLayout
                            // throws ClassCastException only after all five children were found.
                            return new PinDialogBinding(
                                    (ConstraintLayout) rootView,
                                    progressSpinner,
                                    pinForgot,
                                    pinIcInputError,
                                    pinInput,
                                    pinMessage);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
