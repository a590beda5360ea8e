package com.netflix.nfgsdk.internal;

import com.netflix.games.player.access.EventHandler;

import org.jetbrains.annotations.NotNull;

/** interface for registering for SDK player events */
public interface PlayerEventRegistry {

  /**
   * In EventManager, handlers are kept in a set, so registering the same instance twice has no
   * further effect.
   */
  void register(@NotNull EventHandler eventHandler);

  void unregister(@NotNull EventHandler eventHandler);
}
