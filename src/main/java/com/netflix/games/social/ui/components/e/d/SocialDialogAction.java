/*
 * Packs six captured values into a no-argument function object whose invoke calls
 * SocialDialogs.dialogAction with them and returns its result.
 */
package com.netflix.games.social.ui.components.e.d;

import androidx.compose.ui.focus.FocusManager;

import com.netflix.cl.model.AppView;
import com.netflix.games.social.SocialEvents;
import com.netflix.games.social.ui.models.SocialUiModel;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Callback lambda holding its captured arguments and forwarding them to SocialDialogs.dialogAction.
public final class SocialDialogAction implements Function0 {
    public final FocusManager focusManager;
    public final ClEventHandler clEventHandler;
    public final SocialUiModel model;
    public final AppView appView;
    public final SocialEvents.EventSink eventSink;
    public final Function2 content;

    public SocialDialogAction(FocusManager focusManager, ClEventHandler clEventHandler, SocialUiModel model, AppView appView, SocialEvents.EventSink eventSink, Function2 content) {
        this.focusManager = focusManager;
        this.clEventHandler = clEventHandler;
        this.model = model;
        this.appView = appView;
        this.eventSink = eventSink;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        return SocialDialogs.dialogAction(focusManager, clEventHandler, model, appView, eventSink, content);
    }
}
