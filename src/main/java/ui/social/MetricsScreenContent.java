/*
 * Binds the screen state, both event handlers, the app view, a coroutine scope, a reporter and
 * three State objects to a three-argument function that calls MetricsScreen.renderContent. invoke
 * appends the caller's layout scope, Composer and int after the stored values. The fields are set
 * once and never changed.
 */
package ui.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.netflix.cl.model.AppView;
import com.netflix.games.social.SocialMetrics;
import com.netflix.games.social.ui.screens.MetricsScreen;
import com.netflix.games.social.ui.state.MetricsScreenState;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MetricsScreenContent implements Function3 {
    public final MetricsScreenState screenState;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;
    public final AppView appView;
    public final CoroutineScope coroutineScope;
    public final SocialMetrics.Reporter reporter;
    /**
     * The three State objects are passed in field order right after the reporter, so swapping them
     * compiles but hands each to a different parameter.
     */
    public final State firstState;
    public final State secondState;
    public final State thirdState;

    public MetricsScreenContent(MetricsScreenState screenState, UiEventHandler uiEventHandler, ClEventHandler clEventHandler, AppView appView, CoroutineScope coroutineScope, SocialMetrics.Reporter reporter, State firstState, State secondState, State thirdState) {
        this.screenState = screenState;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
        this.appView = appView;
        this.coroutineScope = coroutineScope;
        this.reporter = reporter;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return MetricsScreen.renderContent(this.screenState, this.uiEventHandler, this.clEventHandler, this.appView, this.coroutineScope, this.reporter, this.firstState, this.secondState, this.thirdState, (androidx.compose.foundation.layout.z_2) scope, (Composer) composer, ((Integer) changed).intValue());
    }
}
