/*
 * Wraps AchievementCardModel for an Epoxy list of achievement cards. It adds chainable setters
 * that return the subclass type, plus equality, hashing and text output over the card's eleven
 * properties. Each property setter calls onMutation and then stores the value through the base
 * class setter, so the base class holds all card state. addTo registers the model for debug
 * validation, and the pre- and post-bind hooks check that the state has not changed since then.
 * That check is why equals and hashCode must cover every property that affects the card.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

import kotlin.Pair;

public class AchievementCardModel_ extends AchievementCardModel implements com.airbnb.epoxy.GeneratedModel<AchievementCardModel.Holder>, AchievementCardModelBuilder {

  /**
   * The labels go before each property value in toString, and the two tags below are passed to the
   * state check to name the bind stage that found a change.
   */
  static String fallbackImageLabel;
  static String titleLabel;
  static String descriptionLabel;
  static String statusTextLabel;
  static String backgroundLabel;
  static String sublistTypeLabel;
  static String opacityLabel;
  static String highlightLabel;
  static String posInSublistLabel;
  static String renderCompletionListenerLabel;
  // Also carries the label of the first field
  static String toStringPrefix;
  static String preBindTag;
  static String postBindTag;

  static {
    // Runs once when the class loads, so every label and tag is set before any toString or bind
    // check can use it.
    initStrings(false);
  }

  /**
   * Assigns each label and tag from a decode call. With true, it first runs the false path and
   * then assigns all the same fields again, so either path ends with every field set by the second
   * round of calls.
   */
  public static void initStrings(boolean deobfuscating) {
    if (deobfuscating) { initStrings(false); }
    descriptionLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    sublistTypeLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    postBindTag = EpoxyProcessorKotlinExtensionsKt.decode("");
    posInSublistLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    renderCompletionListenerLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    opacityLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    backgroundLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    highlightLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    titleLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    preBindTag = EpoxyProcessorKotlinExtensionsKt.decode("");
    toStringPrefix = EpoxyProcessorKotlinExtensionsKt.decode("");
    fallbackImageLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
    statusTextLabel = EpoxyProcessorKotlinExtensionsKt.decode("");
  }


  /**
   * hashCode gives each of these four listener slots a fixed zero, so they never change the hash
   * or the bind-time state check.
   */
  public com.airbnb.epoxy.OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> onVisibilityChangedListener;
  public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> onVisibilityStateChangedListener;
  public com.airbnb.epoxy.OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> onBindListener;
  public com.airbnb.epoxy.OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> onUnbindListener;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    // The base class adds the model first, then the model is registered for debug validation, so
    // the state checked at bind time is the state at the moment of adding.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  // The listener setters below only mark the model as mutated; the listener is not kept.
  @Override
  public AchievementCardModel_ onVisibilityStateChanged(
      com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> onVisibilityStateChanged) {
    onMutation();
    return this;
  }

  @Override
  public AchievementCardModel_ onVisibilityChanged(
      com.airbnb.epoxy.OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> onVisibilityChanged) {
    onMutation();
    return this;
  }

  @Override
  public AchievementCardModel_ onBind(
      com.airbnb.epoxy.OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> onBind) {
    onMutation();
    return this;
  }

  @Override
  public AchievementCardModel_ onUnbind(
      com.airbnb.epoxy.OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> onUnbind) {
    onMutation();
    return this;
  }

  @Override
  public AchievementCardModel.Holder createNewHolder(ViewParent parent) {
    // Returns a new, empty holder on every call; the parent view is not used here.
    return new AchievementCardModel.Holder();
  }

  public java.lang.String achievementImageUrl() {
    return super.getAchievementImageUrl();
  }

  @Override
  public AchievementCardModel_ achievementImageUrl(String getAchievementImageUrl) {
    // onMutation runs before the value is stored so Epoxy can reject a change to a model that is
    // already added to a controller. Every setter below follows the same order and returns this
    // for chaining.
    onMutation();
    super.setAchievementImageUrl(getAchievementImageUrl);
    return this;
  }

  public android.graphics.drawable.Drawable fallbackImage() {
    return super.getFallbackImage();
  }

  @Override
  public AchievementCardModel_ fallbackImage(Drawable getFallbackImage) {
    onMutation();
    super.setFallbackImage(getFallbackImage);
    return this;
  }

  public java.lang.String title() {
    return super.getTitle();
  }

  @Override
  public AchievementCardModel_ title(String getTitle) {
    onMutation();
    super.setTitle(getTitle);
    return this;
  }

  public java.lang.String description() {
    return super.getDescription();
  }

  @Override
  public AchievementCardModel_ description(String getDescription) {
    onMutation();
    super.setDescription(getDescription);
    return this;
  }

  public kotlin.Pair<String, String> statusText() {
    return super.getStatusText();
  }

  @Override
  public AchievementCardModel_ statusText(Pair<String, String> getStatusText) {
    onMutation();
    super.setStatusText(getStatusText);
    return this;
  }

  public android.graphics.drawable.Drawable background() {
    return super.getBackground();
  }

  @Override
  public AchievementCardModel_ background(Drawable getBackground) {
    onMutation();
    super.setBackground(getBackground);
    return this;
  }

  public com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType sublistType(
      ) {
    return super.getSublistType();
  }

  @Override
  public AchievementCardModel_ sublistType(SublistTitlesController.SublistType getSublistType) {
    onMutation();
    super.setSublistType(getSublistType);
    return this;
  }

  public float opacity() {
    return super.getOpacity();
  }

  /**
   * Any float is accepted here; equals and hashCode treat 0.0f and -0.0f differently only in
   * equals.
   */
  @Override
  public AchievementCardModel_ opacity(float getOpacity) {
    onMutation();
    super.setOpacity(getOpacity);
    return this;
  }

  public boolean highlight() {
    return super.getHighlight();
  }

  @Override
  public AchievementCardModel_ highlight(boolean getHighlight) {
    onMutation();
    super.setHighlight(getHighlight);
    return this;
  }

  public int posInSublist() {
    return super.getPosInSublist();
  }

  @Override
  public AchievementCardModel_ posInSublist(int getPosInSublist) {
    onMutation();
    super.setPosInSublist(getPosInSublist);
    return this;
  }

  public com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener renderCompletionListener(
      ) {
    return super.getRenderCompletionListener();
  }

  @Override
  public AchievementCardModel_ renderCompletionListener(
      RenderCompletionListener getRenderCompletionListener) {
    onMutation();
    super.setRenderCompletionListener(getRenderCompletionListener);
    return this;
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder,
      AchievementCardModel.Holder object, final int position) {
    // Compares the current state with the state recorded in addTo, using the tag to name the
    // pre-bind stage. A property set after adding changes the hash and trips this check.
    validateStateHasNotChangedSinceAdded(preBindTag, position);
  }

  @Override
  public void handlePostBind(AchievementCardModel.Holder object, int position) {
    // Repeats the same check after binding, so a change made while the card is being bound is also
    // caught.
    validateStateHasNotChangedSinceAdded(postBindTag, position);
  }

  @Override
  public void unbind(AchievementCardModel.Holder holder) {
    // Adds nothing to the base class unbind; it delegates directly.
    super.unbind(holder);
  }

  @Override
  public AchievementCardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AchievementCardModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AchievementCardModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AchievementCardModel_ layout(int getLayout) {
    super.layout(getLayout);
    return this;
  }

  @Override
  public AchievementCardModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback getSpanSizeOverride) {
    super.spanSizeOverride(getSpanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The order is identity first, then type and base class state, then each property. The first
    // mismatch returns false.
    if (o == this) return true;
    if (!(o instanceof AchievementCardModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    AchievementCardModel_ that = (AchievementCardModel_) o;
    // Null-safe comparison: two nulls are equal, and a null against a non-null value is not.
    if (achievementImageUrl() != null ? !achievementImageUrl().equals(that.achievementImageUrl()) : that.achievementImageUrl() != null) {
      return false;
    }
    // Reads the image through the base getter, which returns the same value as fallbackImage().
    if (getFallbackImage() != null ? !getFallbackImage().equals(that.getFallbackImage()) : that.getFallbackImage() != null) {
      return false;
    }
    if (title() != null ? !title().equals(that.title()) : that.title() != null) {
      return false;
    }
    if (description() != null ? !description().equals(that.description()) : that.description() != null) {
      return false;
    }
    if (statusText() != null ? !statusText().equals(that.statusText()) : that.statusText() != null) {
      return false;
    }
    if (background() != null ? !background().equals(that.background()) : that.background() != null) {
      return false;
    }
    if (sublistType() != null ? !sublistType().equals(that.sublistType()) : that.sublistType() != null) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
    if (Float.compare(that.opacity(), opacity()) != 0) {
      return false;
    }
    if (highlight() != that.highlight()) {
      return false;
    }
    if (posInSublist() != that.posInSublist()) {
      return false;
    }
    // Compares only nullness, matching the single 0 or 1 term that hashCode uses for this
    // listener.
    if ((renderCompletionListener() == null) != (that.renderCompletionListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each value as 31 times the running result plus the
    // value. Overflow wraps silently in int arithmetic.
    int _result = super.hashCode();
    // Four listener slots, each contributing 0
    _result = 31 * _result + 0;
    // Each zero step still multiplies by 31. A base hash of 2 becomes 2 * 923521 = 1847042 after
    // all four steps.
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + (achievementImageUrl() != null ? achievementImageUrl().hashCode() : 0);
    _result = 31 * _result + (getFallbackImage() != null ? getFallbackImage().hashCode() : 0);
    _result = 31 * _result + (title() != null ? title().hashCode() : 0);
    _result = 31 * _result + (description() != null ? description().hashCode() : 0);
    _result = 31 * _result + (statusText() != null ? statusText().hashCode() : 0);
    _result = 31 * _result + (background() != null ? background().hashCode() : 0);
    _result = 31 * _result + (sublistType() != null ? sublistType().hashCode() : 0);
    // -0.0f == +0.0f holds, so both zeros hash to 0, and models that are equal still hash the
    // same. For 1.0f the term is Float.floatToIntBits(1.0f) = 1065353216.
    _result = 31 * _result + ((opacity() != +0.0f ? Float.floatToIntBits(opacity()) : 0));
    _result = 31 * _result + (highlight() ? 1 : 0);
    _result = 31 * _result + posInSublist();
    // Adds 1 for any non-null listener, so all non-null listeners hash alike, as equals requires.
    _result = 31 * _result + (renderCompletionListener() != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The prefix already carries the first label, so the image URL follows it directly. Null
    // values are appended as the word null.
    StringBuilder sb = new StringBuilder(toStringPrefix);
    sb.append(achievementImageUrl());
    sb.append(fallbackImageLabel);
    sb.append(getFallbackImage());
    sb.append(titleLabel);
    sb.append(title());
    sb.append(descriptionLabel);
    sb.append(description());
    sb.append(statusTextLabel);
    sb.append(statusText());
    sb.append(backgroundLabel);
    sb.append(background());
    sb.append(sublistTypeLabel);
    sb.append(sublistType());
    sb.append(opacityLabel);
    sb.append(opacity());
    sb.append(highlightLabel);
    sb.append(highlight());
    sb.append(posInSublistLabel);
    sb.append(posInSublist());
    sb.append(renderCompletionListenerLabel);
    sb.append(renderCompletionListener());
    sb.append("");
    // The base class's own text ends the string, after every property of the card.
    sb.append(super.toString());
    return sb.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AchievementCardModel.Holder object) {
    // Visibility callbacks pass straight through to the base class, because this class keeps no
    // listener of its own.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AchievementCardModel.Holder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AchievementCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AchievementCardModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AchievementCardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AchievementCardModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public AchievementCardModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AchievementCardModel_ id(Number... id) {
    super.id(id);
    return this;
  }
}
