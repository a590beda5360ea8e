package com.netflix.mediaclient.ui.achievements.epoxy_models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

/**
 * Each setter returns the builder, so calls can be chained. Every id overload sets the id that
 * Epoxy compares when diffing model lists.
 */
@SuppressWarnings("unchecked")
public interface AchievementCardModelBuilder {
  /**
   * @param key String that will be hashed to an id used in diffing.
   * @param others Further values combined into the id used in diffing.
   */
  AchievementCardModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... others);

  /**
   * @param key String that will be hashed to an id used in diffing.
   * @param id Value combined with the key into the id used in diffing.
   */
  AchievementCardModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * @param id String that will be hashed to an id used in diffing.
   */
  AchievementCardModelBuilder id(@Nullable CharSequence id);

  /**
   * @param ids Model id's that are used in diffing.
   */
  AchievementCardModelBuilder id(@Nullable Number... ids);

  /**
   * @param id Used to generate the model id.
   * @param secondaryId Used to generate the model id.
   */
  AchievementCardModelBuilder id(long id, long secondaryId);

  /**
   * @param id Model id used for diffing.
   */
  AchievementCardModelBuilder id(long id);

  /**
   * The layout that should be used for this model.
   */
  AchievementCardModelBuilder layout(int layoutRes);

  /**
   * Background and fallback image are passed as drawables, and either may be null.
   */
  AchievementCardModelBuilder background(@Nullable android.graphics.drawable.Drawable background);

  AchievementCardModelBuilder title(@Nullable java.lang.String title);

  AchievementCardModelBuilder description(@Nullable java.lang.String description);

  AchievementCardModelBuilder achievementImageUrl(@Nullable java.lang.String achievementImageUrl);

  AchievementCardModelBuilder fallbackImage(@Nullable android.graphics.drawable.Drawable fallbackImage);

  /**
   * Both parts of the pair are strings, and the whole pair may be null.
   */
  AchievementCardModelBuilder statusText(@Nullable kotlin.Pair<java.lang.String, java.lang.String> statusText);

  AchievementCardModelBuilder highlight(boolean highlight);

  AchievementCardModelBuilder opacity(float opacity);

  AchievementCardModelBuilder sublistType(
      @Nullable SublistTitlesController.SublistType sublistType);

  AchievementCardModelBuilder posInSublist(int posInSublist);

  AchievementCardModelBuilder renderCompletionListener(
      @Nullable RenderCompletionListener listener);

  /**
   * Callback that can override the span size of this model.
   * <p>
   * See {@link EpoxyModel.SpanSizeOverrideCallback} for details.
   */
  AchievementCardModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Epoxy calls this listener when the model is bound to a view. onUnbind is the matching call
   * when the view is released.
   */
  AchievementCardModelBuilder onBind(
      OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onUnbind(
      OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  /**
   * Receives discrete visibility states. onVisibilityChanged below reports visible sizes and
   * percentages instead.
   */
  AchievementCardModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener );

  AchievementCardModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener );
}
