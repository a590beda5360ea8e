/*
 * Epoxy model for one card. The controller fills its fields through the builder, Epoxy inflates
 * achievement_card and lets Holder look the views up once, and bind copies the fields onto those
 * views. bind also reports success to the render listener each time it runs.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason;

import kotlin.Pair;

/**
 * One achievement card of the achievements lists (layout achievement_card): image (or the fallback
 * image), title, description and status text (the text and its spoken form), drawn at the given
 * opacity. The sublist type and the position in the sublist place the floating sublist titles; the
 * highlight flag asks for the glow; the render listener is told once the card is bound.
 * AchievementCardModel_ holds the generated builder around it.
 */
public abstract class AchievementCardModel extends EpoxyModelWithHolder<AchievementCardModel.Holder> {

  @Nullable private String achievementImageUrl;
  @Nullable private Drawable fallbackImage;
  @Nullable private String title;
  @Nullable private String description;
  @Nullable private Pair<String, String> statusText;
  @Nullable private Drawable background;
  @Nullable private SublistTitlesController.SublistType sublistType;
  /**
   * Defaults to fully opaque, so a card built without an opacity is drawn normally.
   */
  private float opacity = 1f;
  private boolean highlight;
  private int posInSublist;
  @Nullable private RenderCompletionListener renderCompletionListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.achievement_card;
  }

  @Override
  public void bind(@NonNull Holder holder) {
    super.bind(holder);
    holder.title.setText(title);
    holder.description.setText(description);
    // A null statusText clears both the visible text and the content description, so a recycled
    // view keeps no stale status.
    holder.status.setText(statusText != null ? statusText.getFirst() : null);
    holder.status.setContentDescription(statusText != null ? statusText.getSecond() : null);
    // Only a non-null background is applied; a null one leaves whatever background the recycled
    // view already had.
    if (background != null) {
      holder.card.setBackground(background);
    }
    // The URL and the fallback go to the image view together, and the view decides which one
    // shows.
    holder.image.showImage(achievementImageUrl, fallbackImage);
    // Alpha applies to the whole item view, so an offline opacity of 0.4 fades image and text
    // alike.
    holder.itemView.setAlpha(opacity);
    // Fires Success on every bind, including rebinds of a recycled view, not only on the first
    // render.
    if (renderCompletionListener != null) {
      renderCompletionListener.onRenderEnded(RenderCompletionReason.Success);
    }
  }

  /**
   * Plain accessors: setters only store values, which reach the views at the next bind.
   */
  @Nullable public String getAchievementImageUrl() { return achievementImageUrl; }
  public void setAchievementImageUrl(@Nullable String value) { achievementImageUrl = value; }
  @Nullable public Drawable getFallbackImage() { return fallbackImage; }
  public void setFallbackImage(@Nullable Drawable value) { fallbackImage = value; }
  @Nullable public String getTitle() { return title; }
  public void setTitle(@Nullable String value) { title = value; }
  @Nullable public String getDescription() { return description; }
  public void setDescription(@Nullable String value) { description = value; }
  @Nullable public Pair<String, String> getStatusText() { return statusText; }
  public void setStatusText(@Nullable Pair<String, String> value) { statusText = value; }
  @Nullable public Drawable getBackground() { return background; }
  public void setBackground(@Nullable Drawable value) { background = value; }
  @Nullable public SublistTitlesController.SublistType getSublistType() { return sublistType; }
  public void setSublistType(@Nullable SublistTitlesController.SublistType value) { sublistType = value; }
  public float getOpacity() { return opacity; }
  public void setOpacity(float value) { opacity = value; }
  public boolean getHighlight() { return highlight; }
  public void setHighlight(boolean value) { highlight = value; }
  public int getPosInSublist() { return posInSublist; }
  public void setPosInSublist(int value) { posInSublist = value; }
  @Nullable public RenderCompletionListener getRenderCompletionListener() { return renderCompletionListener; }
  public void setRenderCompletionListener(@Nullable RenderCompletionListener value) { renderCompletionListener = value; }

  /** The card's views. */
  public static class Holder extends EpoxyHolder {
    public View itemView;
    public View card;
    public NetflixImageView image;
    public NetflixTextView title;
    public NetflixTextView description;
    public NetflixTextView status;

    @Override
    protected void bindView(@NonNull View itemView) {
      // The root is kept so that bind can set the alpha on the whole item.
      this.itemView = itemView;
      card = itemView.findViewById(R.id.achievement_card);
      image = itemView.findViewById(R.id.achievement_image);
      title = itemView.findViewById(R.id.achievement_title);
      description = itemView.findViewById(R.id.achievement_description);
      status = itemView.findViewById(R.id.achievement_status);
    }
  }
}
