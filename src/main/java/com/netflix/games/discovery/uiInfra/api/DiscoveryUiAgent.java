/*
 * Interface exposing a UserAgent and a ConfigEvent session through two getters.
 */
package com.netflix.games.discovery.uiInfra.api;

import com.netflix.mediaclient.service.user.UserAgent;

import pinot.ConfigEvent;

public interface DiscoveryUiAgent {
    UserAgent getUserAgent();
    ConfigEvent getSession();
}
