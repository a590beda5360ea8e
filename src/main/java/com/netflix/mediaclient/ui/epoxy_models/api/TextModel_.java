/*
 * Holds the state of a TextModel row for an Epoxy list. Each fluent setter calls onMutation()
 * before writing through to TextModel's setter and returns this, and each getter reads back
 * through super. Epoxy's untyped Object and EpoxyHolder callbacks are cast to TextModel.Holder and
 * routed to typed overloads that delegate to TextModel. addTo records the model for debug
 * validation, and handlePreBind and handlePostBind later check against that record. equals and
 * hashCode cover the same properties, so diffing and validation agree on what counts as a change.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class TextModel_ extends TextModel implements GeneratedModel, TextModelBuilder {
    private OnModelUnboundListener onModelUnboundListener;
    private OnModelBoundListener onModelBoundListener;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    @Override
    public void unbind(TextModel.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        // The cast throws ClassCastException if Epoxy hands over any holder other than a
        // TextModel.Holder; the Object and EpoxyHolder overloads further down rely on the same
        // cast.
        unbind((TextModel.Holder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder eph, Object viewHolder, int position) {
        handlePreBind(eph, (TextModel.Holder) viewHolder, position);
    }

    public void handlePreBind(final EpoxyViewHolder eph, final TextModel.Holder viewHolder, final int position) {
        // When Epoxy's debug validation is on, this compares the current hashCode with the one
        // recorded by addWithDebugValidation in addTo, so a setter called after adding surfaces
        // here with this message and the row position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object viewHolder, int position) {
        handlePostBind((TextModel.Holder) viewHolder, position);
    }

    public void handlePostBind(TextModel.Holder viewHolder, int position) {
        // Same check after bind, catching changes made while binding rather than before it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // The listener passed to these four setters is not stored.
    @Override
    public TextModel_ onBind(OnModelBoundListener onModelBoundListener) {
        // The mutation check still runs, so calling any of these four on a model already added to
        // a controller is treated like a property change.
        onMutation();
        return this;
    }

    @Override
    public TextModel_ onUnbind(OnModelUnboundListener onModelUnboundListener) {
        onMutation();
        return this;
    }

    @Override
    public TextModel_ onVisibilityChanged(OnModelVisibilityChangedListener onModelVisibilityChangedListener) {
        onMutation();
        return this;
    }

    @Override
    public TextModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener) {
        onMutation();
        return this;
    }

    @Override
    public TextModel_ text(@Nullable CharSequence text) {
        // The check comes before the write, so a rejected change throws with the old text still in
        // place; null is accepted and is what reset() restores.
        onMutation();
        super.setText(text);
        return this;
    }

    @Nullable
    public CharSequence text() {
        return super.getText();
    }

    @Override
    public TextModel_ stringId(int stringId) {
        onMutation();
        super.setStringId(stringId);
        return this;
    }

    public int stringId() {
        return super.getStringId();
    }

    @Override
    public TextModel_ linksClickable(boolean linksClickable) {
        onMutation();
        super.setLinksClickable(linksClickable);
        return this;
    }

    public boolean linksClickable() {
        return super.getLinksClickable();
    }

    @Override
    public TextModel_ isSticky(boolean sticky) {
        onMutation();
        super.setSticky(sticky);
        return this;
    }

    @Override
    public boolean isSticky() {
        return super.isSticky();
    }

    @Override
    public TextModel_ onClick(@Nullable View.OnClickListener onClick) {
        onMutation();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public TextModel_ onClick(@Nullable final OnModelClickListener onClick) {
        onMutation();
        // A null listener clears the click handler; otherwise the model-aware listener is wrapped
        // as a plain View.OnClickListener, so TextModel keeps one listener type whichever onClick
        // overload was used.
        if (onClick == null) {
            super.setOnClick(null);
        } else {
            super.setOnClick(new WrappedEpoxyModelClickListener(onClick));
        }
        return this;
    }

    @Nullable
    public View.OnClickListener onClick() {
        return super.getOnClick();
    }

    /**
     * The id, layout, spanSizeOverride, show and hide overrides only delegate to EpoxyModel and
     * narrow the return type to TextModel_ for chaining; they add no onMutation call of their own.
     */
    @Override
    public TextModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public TextModel_ id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public TextModel_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public TextModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public TextModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public TextModel_ id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TextModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TextModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, Object holder) {
        // Visibility callbacks arrive untyped; this and the EpoxyHolder overload cast and fall
        // through to the typed overload, which defers to TextModel.
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, (TextModel.Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, (TextModel.Holder) holder);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, TextModel.Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        onVisibilityStateChanged(visibilityState, (TextModel.Holder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onVisibilityStateChanged(visibilityState, (TextModel.Holder) holder);
    }

    public void onVisibilityStateChanged(int visibilityState, TextModel.Holder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public TextModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TextModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TextModel_ reset() {
        // Restores TextModel's defaults (no listener, no text, stringId 0, links not clickable,
        // not sticky) and then EpoxyModel's own state; these writes skip the onMutation check.
        super.setOnClick(null);
        super.setText(null);
        super.setStringId(0);
        super.setLinksClickable(false);
        super.setSticky(false);
        super.reset();
        return this;
    }

    @Override
    public TextModel_ show() {
        super.show();
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller, then addWithDebugValidation records
        // the current hashCode that handlePreBind and handlePostBind compare against, so all
        // setters belong before this call.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextModel_ model = (TextModel_) o;
        // onClick is compared only for presence: two models with different listener objects are
        // equal if both have one, so a listener recreated on every build does not by itself mark
        // the row changed.
        if ((super.getOnClick() == null) != (model.getOnClick() == null)) {
            return false;
        }
        // Null text equals only null; otherwise CharSequence.equals is used, so a String and
        // another CharSequence type with the same characters can compare unequal.
        if (super.getText() != null) {
            if (!super.getText().equals(model.getText())) {
                return false;
            }
        } else if (model.getText() != null) {
            return false;
        }
        // super.equals has already checked EpoxyModel's own state; the remaining TextModel fields
        // compare by value.
        return super.getStringId() == model.getStringId() && super.getLinksClickable() == model.getLinksClickable() && isSticky() == model.isSticky();
    }

    /**
     * Combines the same fields equals uses, with onClick reduced to 0 or 1, so equal models hash
     * equally; int arithmetic wraps on overflow. With no listener, null text, stringId 0 and both
     * flags false, every added term is 0 and the result is super.hashCode() times 31^9, wrapped to
     * int.
     */
    @Override
    public int hashCode() {
        // 28629151 is 31^5.
        return ((((super.hashCode() * 28629151 + (super.getOnClick() != null ? 1 : 0)) * 31
                + (super.getText() != null ? super.getText().hashCode() : 0)) * 31 + super.getStringId()) * 31
                + (super.getLinksClickable() ? 1 : 0)) * 31 + (isSticky() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TextModel_{onClick=" + super.getOnClick() + ", text=" + ((Object) super.getText()) + ", stringId=" + super.getStringId() + ", linksClickable=" + super.getLinksClickable() + ", isSticky=" + isSticky() + "}" + super.toString();
    }

    @Override
    public void unbind(Object holder) {
        unbind((TextModel.Holder) holder);
    }

    @Override
    protected TextModel.Holder createNewHolder(ViewParent parent) {
        return new TextModel.Holder();
    }
}
