/*
 * Declares a single factory method that builds a PlatformClient from the game's app context,
 * platform handler, user agent, logger, current user snapshot, protocol, game-play session id and
 * a certificate provisioning listener.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.games.cl.ClLogger;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserSnapshot;

import org.jetbrains.annotations.NotNull;

/**
 * ClientFactory interface provides construction of platform client instances.
 */
public interface ClientFactory {

  @NotNull
  PlatformClient create(
      @NotNull GameAppContext appContext,
      @NotNull NetflixPlatform platformHandler,
      @NotNull UserAgent userAgent,
      @NotNull ClLogger clLogger,
      @NotNull UserSnapshot currentUserSnapshot,
      @NotNull
          com.netflix.nfgsdk.internal.protocol.BasicNetflixProtocol basicNetflixProtocol,
      @NotNull String gamePlaySessionId,
      @NotNull
          com.netflix.games.cert.CertProvisionListener certProvisionListener);
}
