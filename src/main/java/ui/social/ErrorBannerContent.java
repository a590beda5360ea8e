/*
 * Captures every argument of one ErrorBannerScreen.renderContentAdapter call, so the call can run
 * later as a two-argument function of a Composer and an int. Each field is set once in the
 * constructor. invoke passes the fields through unchanged and in the same order; only the composer
 * and the trailing int come from the caller.
 */
package ui.social;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.cl.model.AppView;
import com.netflix.games.social.ui.ErrorBannerModel;
import com.netflix.games.social.ui.components.common.ShowError;
import com.netflix.games.social.ui.screens.ErrorBannerScreen;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import metrics.ContentConfig;
import metrics.MetricValue;

public final class ErrorBannerContent implements Function2 {
    public final AppView appView;
    public final ErrorBannerModel bannerModel;
    public final Pair firstPair;
    public final Pair secondPair;
    public final MetricValue metricValue;
    public final Modifier modifier;
    /**
     * The three int fields go to renderContentAdapter unchanged, right after modifier and before
     * the composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ShowError showError;
    public final ContentConfig contentConfig;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;

    /**
     * Parameters come in the same order renderContentAdapter receives them, except that the three
     * flags and handlers lead; keeping this order matters because several neighbours share a type.
     */
    public ErrorBannerContent(boolean firstFlag, boolean secondFlag, boolean thirdFlag, ShowError showError, ContentConfig contentConfig, UiEventHandler uiEventHandler, ClEventHandler clEventHandler, AppView appView, ErrorBannerModel bannerModel, Pair firstPair, Pair secondPair, MetricValue metricValue, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.showError = showError;
        this.contentConfig = contentConfig;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
        this.appView = appView;
        this.bannerModel = bannerModel;
        this.firstPair = firstPair;
        this.secondPair = secondPair;
        this.metricValue = metricValue;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return ErrorBannerScreen.renderContentAdapter(this.firstFlag, this.secondFlag, this.thirdFlag, this.showError, this.contentConfig, this.uiEventHandler, this.clEventHandler, this.appView, this.bannerModel, this.firstPair, this.secondPair, this.metricValue, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, ((Integer) force).intValue());
    }
}
