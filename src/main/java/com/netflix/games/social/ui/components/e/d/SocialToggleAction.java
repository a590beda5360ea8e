/*
 * Packs five captured values into a no-argument function object whose invoke calls
 * CompositeMetricsCollector.toggleAction with them and returns its result.
 */
package com.netflix.games.social.ui.components.e.d;

import com.netflix.games.social.ui.state.query.MetricCallback;
import com.netflix.games.social.ui.state.query.QueryModel;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.jvm.functions.Function0;

// Callback lambda holding its captured arguments and forwarding them to CompositeMetricsCollector.toggleAction.
public final class SocialToggleAction implements Function0 {
    /**
     * This is a plain boolean copied at construction, so toggleAction always receives that value;
     * reflecting a later change requires building a new instance.
     */
    public final boolean isEnabled;
    public final MetricCallback metricCallback;
    public final QueryModel.Query query;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;

    public SocialToggleAction(boolean isEnabled, MetricCallback metricCallback, QueryModel.Query query, UiEventHandler uiEventHandler, ClEventHandler clEventHandler) {
        this.isEnabled = isEnabled;
        this.metricCallback = metricCallback;
        this.query = query;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
    }

    @Override
    public final Object invoke() {
        return CompositeMetricsCollector.toggleAction(isEnabled, metricCallback, query, uiEventHandler, clEventHandler);
    }
}
