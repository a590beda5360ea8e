/*
 * Binds three flags, an error display, both event handlers, a visibility setting and the app view
 * to a three-argument function that calls OnlineVisibilityScreen.render. invoke adds the caller's
 * layout scope, Composer and int after the stored values. The fields are fixed at construction.
 */
package ui.social;

import androidx.compose.runtime.Composer;

import com.netflix.cl.model.AppView;
import com.netflix.games.social.ui.components.common.ShowError;
import com.netflix.games.social.ui.models.OnlineVisibilitySetting;
import com.netflix.games.social.ui.screens.OnlineVisibilityScreen;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.jvm.functions.Function3;

public final class OnlineVisibilityContent implements Function3 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ShowError showError;
    public final boolean thirdFlag;
    public final UiEventHandler uiEventHandler;
    public final OnlineVisibilitySetting visibilitySetting;
    public final ClEventHandler clEventHandler;
    public final AppView appView;

    /**
     * showError sits between the second and third flags, as in render's own parameter order.
     * Reordering the booleans still compiles but passes them to the wrong parameters.
     */
    public OnlineVisibilityContent(boolean firstFlag, boolean secondFlag, ShowError showError, boolean thirdFlag, UiEventHandler uiEventHandler, OnlineVisibilitySetting visibilitySetting, ClEventHandler clEventHandler, AppView appView) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.showError = showError;
        this.thirdFlag = thirdFlag;
        this.uiEventHandler = uiEventHandler;
        this.visibilitySetting = visibilitySetting;
        this.clEventHandler = clEventHandler;
        this.appView = appView;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return OnlineVisibilityScreen.render(this.firstFlag, this.secondFlag, this.showError, this.thirdFlag, this.uiEventHandler, this.visibilitySetting, this.clEventHandler, this.appView, (androidx.compose.foundation.layout.z_2) scope, (Composer) composer, ((Integer) changed).intValue());
    }
}
