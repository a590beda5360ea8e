/*
 * Keeps a set of player event handlers and fans out player access changes, player transfers and UI
 * shown/hidden notifications to each of them. Constructing it installs it in the given
 * GameAppContext, where getEventRegistry returns it, and subscribes it to UI visibility changes. A
 * shown change starts a logging session and stores its id. A hidden change ends that session once,
 * clears the id, then tells the handlers.
 */
package com.netflix.nfgsdk.internal;

import androidx.annotation.NonNull;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.ThreadChecks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/** Register, unregister and dispatching of events for SDK consumers. */
public final class EventManager implements PlayerEventRegistry {
  /**
   * A concurrent key set ignores duplicate registrations, rejects null handlers with
   * NullPointerException, and lets a handler unregister during dispatch without breaking the loop.
   */
  private final Set<EventHandler> handlers = ConcurrentHashMap.newKeySet();
  private final UiVisibilityManager.UiVisibilityListener listener =
      isVisible -> handleUiVisibilityChange(isVisible);
  /**
   * Non-null only between a shown change and the next hidden notification.
   */
  private Long sessionId = null;

  public EventManager(@NonNull GameAppContext gameContext) {
    gameContext.setEventManager(this);
    UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(listener);
  }

  public final void notifyPlayerAccessChanged(@NonNull PlayerAccessEvent playerAccessEvent) {
    ThreadChecks.checkThread();
    Log.info("nf_eventMgr", "sending onUserStateChange. %s", playerAccessEvent.eventType());
    // This local String is the platform's game-play session id and hides the Long field of the
    // same name; the field is not touched here.
    String sessionId = NetflixPlatformProvider.INSTANCE.getGamePlaySessionId();
    final String currentId =
        playerAccessEvent.getCurrent() != null ? playerAccessEvent.getCurrent().getPlayerId() : null;
    final String previousId =
        playerAccessEvent.getPrevious() != null
            ? playerAccessEvent.getPrevious().getPlayerId()
            : null;
    // The state event is logged before any handler runs, with null ids when the event has no
    // current or previous player.
    Logger.INSTANCE.logEvent(
        new PlayerStateEvent(currentId, previousId, sessionId, null, null));
    for (EventHandler handler : handlers) {
      handler.onPlayerAccessChanged(playerAccessEvent);
    }
  }

  public final void notifyPlayerTransfer(@NonNull PlayerTransferInfo playerTransfer) {
    ThreadChecks.checkThread();
    Log.info(
        "nf_eventMgr",
        "sending onPlayerTransfer. guestId: %s, playerId: %s, choice: %s",
        playerTransfer.getGuestPlayerId(),
        playerTransfer.getMemberPlayerId(),
        playerTransfer.getTransferFromGuest());
    for (EventHandler handler : handlers) {
      handler.onPlayerTransfer(playerTransfer);
    }
  }

  @Override
  public final void register(EventHandler eventHandler) {
    handlers.add(eventHandler);
  }

  @Override
  public final void unregister(@NotNull EventHandler eventHandler) {
    handlers.remove(eventHandler);
  }

  private void handleUiVisibilityChange(boolean isVisible) {
    Log.verbose("nf_eventMgr", "onNetflixUiVisibilityChange %b", isVisible);
    if (isVisible) {
      ThreadChecks.checkThread();
      Log.debug("nf_eventMgr", "sending onNetflixUiShown.");
      sessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));
      for (EventHandler handler : handlers) {
        handler.onNetflixUiShown();
      }
    } else {
      notifyNetflixUiHidden();
    }
  }

  public final void notifyNetflixUiHidden() {
    ThreadChecks.checkThread();
    Log.debug("nf_eventMgr", "sending onNetflixUiHidden.");
    // The null check makes repeated hidden notifications end the session only once, while handlers
    // are still called each time.
    if (sessionId != null) {
      Logger.INSTANCE.endSession(sessionId);
      sessionId = null;
    }
    for (EventHandler handler : handlers) {
      handler.onNetflixUiHidden();
    }
  }
}
