/*
 * Declares tracking calls that pair a nullable screen string with AppView values and a required
 * SocialUiModel. trackTransition takes only two views.
 */
package com.netflix.games.social.logging;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.games.social.db.SocialAction;
import com.netflix.games.social.ui.models.SocialUiModel;

import org.jetbrains.annotations.NotNull;

public interface SocialViewLogger {

    /**
     * trackClose takes currentView before referrerView, the reverse of trackOpen and trackView, so
     * the two views cannot be passed in the same order.
     */
    void trackClose(String screen, @NotNull AppView currentView, @NotNull AppView referrerView, @NotNull SocialUiModel model);

    void trackOpen(String screen, @NotNull AppView referrerView, @NotNull AppView currentView, @NotNull SocialUiModel model);

    void trackOpen(String screen, @NotNull AppView referrerView, @NotNull GamePlayerList action, int i, @NotNull SocialUiModel model);

    void trackTransition(AppView referrerView, @NotNull AppView currentView);

    void trackView(String screen, @NotNull AppView referrerView, @NotNull AppView currentView, @NotNull SocialUiModel model);

    /**
     * In this overload the referrer may be null, and a required SocialAction is added.
     */
    void trackView(String screen, AppView referrerView, @NotNull AppView currentView, @NotNull SocialUiModel model, @NotNull SocialAction actionResult);
}
