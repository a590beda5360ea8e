/*
 * Binds five flags, an item list, two content lambdas, a metric value, both event handlers, the
 * app view and the T_2 and B0_2 values to a three-argument function. That function calls
 * MetricListScreen.showListState. invoke appends the caller's layout scope, Composer and int after
 * the stored values, in constructor order.
 */
package ui.social;

import androidx.compose.foundation.lazy.T_2;
import androidx.compose.runtime.B0_2;
import androidx.compose.runtime.Composer;

import com.netflix.cl.model.AppView;
import com.netflix.games.social.ui.screens.MetricListScreen;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import metrics.MetricValue;

public final class PutMetricContent implements Function3 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final List items;
    public final boolean fourthFlag;
    /**
     * content and itemContent are only handed on to showListState; nothing here invokes them.
     */
    public final Function3 content;
    public final Function4 itemContent;
    public final boolean fifthFlag;
    public final MetricValue metricValue;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;
    public final AppView appView;
    public final T_2 listState;
    public final B0_2 runtimeState;

    /**
     * The five booleans are spread between other parameters, so their positions must match
     * showListState exactly; a swap still compiles.
     */
    public PutMetricContent(boolean firstFlag, boolean secondFlag, boolean thirdFlag, List items, boolean fourthFlag, Function3 content, Function4 itemContent, boolean fifthFlag, MetricValue metricValue, UiEventHandler uiEventHandler, ClEventHandler clEventHandler, AppView appView, T_2 listState, B0_2 runtimeState) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.items = items;
        this.fourthFlag = fourthFlag;
        this.content = content;
        this.itemContent = itemContent;
        this.fifthFlag = fifthFlag;
        this.metricValue = metricValue;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
        this.appView = appView;
        this.listState = listState;
        this.runtimeState = runtimeState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return MetricListScreen.showListState(this.firstFlag, this.secondFlag, this.thirdFlag, this.items, this.fourthFlag, this.content, this.itemContent, this.fifthFlag, this.metricValue, this.uiEventHandler, this.clEventHandler, this.appView, this.listState, this.runtimeState, (androidx.compose.foundation.layout.z_2) scope, (Composer) composer, ((Integer) changed).intValue());
    }
}
