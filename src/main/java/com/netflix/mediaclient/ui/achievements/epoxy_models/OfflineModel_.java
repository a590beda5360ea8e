/*
 * Wraps OfflineModel for an Epoxy list with chainable methods that return the subclass type, but
 * it adds no properties of its own. addTo registers the model for debug validation, and the pre-
 * and post-bind hooks check that its state has not changed since then. Because equals and hashCode
 * add only fixed terms to the base results, only base class state can trip that check. The static
 * strings set at class load feed toString and the bind checks.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.view.ViewParent;

public class OfflineModel_ extends OfflineModel implements com.airbnb.epoxy.GeneratedModel<OfflineModel.Holder>, OfflineModelBuilder {

  /**
   * The prefix starts the toString output, and the two tags are passed to the state check to name
   * the bind stage that found a change.
   */
  static String toStringPrefix;
  static String preBindTag;
  static String postBindTag;

  static {
    // Runs once at class load, so the strings are set before any toString or bind check.
    initStrings(false);
  }

  public static void initStrings(boolean deobfuscating) {
    // With true, it first runs the false path and then assigns the same three fields again, so
    // either path ends with the second round of decode results.
    if (deobfuscating) { initStrings(false); }
    postBindTag = EpoxyProcessorKotlinExtensionsKt.decode("");
    preBindTag = EpoxyProcessorKotlinExtensionsKt.decode("");
    toStringPrefix = EpoxyProcessorKotlinExtensionsKt.decode("");
  }


  /**
   * hashCode reserves a fixed zero slot for each of these four listeners, so they never affect the
   * state check.
   */
  public com.airbnb.epoxy.OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> onVisibilityChangedListener;
  public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> onVisibilityStateChangedListener;
  public com.airbnb.epoxy.OnModelBoundListener<OfflineModel_, OfflineModel.Holder> onBindListener;
  public com.airbnb.epoxy.OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> onUnbindListener;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    // The base class adds the model first, then the model is registered for debug validation,
    // fixing the state that the bind hooks compare against.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  // The listener setters below only mark the model as mutated; the listener is not kept.
  @Override
  public OfflineModel_ onVisibilityStateChanged(
      com.airbnb.epoxy.OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> onVisibilityStateChanged) {
    onMutation();
    return this;
  }

  @Override
  public OfflineModel_ onVisibilityChanged(
      com.airbnb.epoxy.OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> onVisibilityChanged) {
    onMutation();
    return this;
  }

  @Override
  public OfflineModel_ onBind(
      com.airbnb.epoxy.OnModelBoundListener<OfflineModel_, OfflineModel.Holder> onBind) {
    onMutation();
    return this;
  }

  @Override
  public OfflineModel_ onUnbind(
      com.airbnb.epoxy.OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> onUnbind) {
    onMutation();
    return this;
  }

  @Override
  public OfflineModel.Holder createNewHolder(ViewParent parent) {
    // Returns a new, empty holder every time and ignores the parent view.
    return new OfflineModel.Holder();
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder,
      OfflineModel.Holder object, final int position) {
    // Fails if the base state has changed since addTo, using the pre-bind tag to name the stage.
    validateStateHasNotChangedSinceAdded(preBindTag, position);
  }

  @Override
  public void handlePostBind(OfflineModel.Holder object, int position) {
    // Repeats the same check after binding, using the post-bind tag.
    validateStateHasNotChangedSinceAdded(postBindTag, position);
  }

  @Override
  public OfflineModel_ reset() {
    // Delegates to the base class reset, whose state this class does not see, and returns this for
    // chaining.
    super.reset();
    return this;
  }

  @Override
  public void unbind(OfflineModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public OfflineModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OfflineModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OfflineModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OfflineModel_ layout(int getLayout) {
    super.layout(getLayout);
    return this;
  }

  @Override
  public OfflineModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback getSpanSizeOverride) {
    super.spanSizeOverride(getSpanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OfflineModel_)) {
      return false;
    }
    // With no fields of its own, equality rests entirely on the type check and the base class
    // comparison.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The four zero steps only scale the base hash: a base hash of 3 becomes 3 * 923521 = 2770563.
    int _result = super.hashCode();
    // Four listener slots, each contributing 0
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    return _result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(toStringPrefix);
    // The prefix is followed directly by the base class text, because there are no properties to
    // list.
    sb.append(super.toString());
    return sb.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OfflineModel.Holder object) {
    // Visibility callbacks pass straight through to the base class.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      OfflineModel.Holder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OfflineModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OfflineModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OfflineModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OfflineModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public OfflineModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OfflineModel_ id(Number... id) {
    super.id(id);
    return this;
  }
}
