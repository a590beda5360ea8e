/*
 * Adapts a CryptoManager to the MSL client's CryptoManagerProvider interface by forwarding every
 * call to the one wrapped manager. Signing, encryption, verification, key exchange and crypto
 * sessions therefore all run on that manager's own state. Beyond the interface, the class exposes
 * the manager's lifecycle (init, suspend, restore) and its security level, whose enum name also
 * serves as this provider's name.
 */
package com.netflix.mediaclient.service.msl;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.service.deviceauth.crypto.CryptoManager;
import com.netflix.mediaclient.service.deviceauth.crypto.SecurityLevel;
import com.netflix.msl.client.config.CryptoManagerProvider;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.crypto.MslEntity;
import com.netflix.msl.keyexchange.KeyRequestData;

final class CryptoManagerProviderImpl implements CryptoManagerProvider {
  /**
   * The only field; the wrapper keeps no state of its own, so two wrappers around the same manager
   * behave identically.
   */
  @NonNull
  private final CryptoManager cryptoManager;

  CryptoManagerProviderImpl(@NonNull final CryptoManager cryptoManager) {
    this.cryptoManager = cryptoManager;
  }

  @Override
  public final byte[] sign(final CryptoContext ctx,
      final MslEntity requestEntity, final byte[] bytes) {
    return cryptoManager.sign(ctx, requestEntity, bytes);
  }

  @Override
  public final byte[] decrypt(final CryptoContext ctx,
      final MslEntity masterToken, final byte[] encrypted,
      final byte[] out) {
    return cryptoManager.decrypt(ctx, masterToken, encrypted, out);
  }

  @Override
  public final byte[] encrypt(final CryptoContext ctx,
      final MslEntity masterToken, final byte[] decrypted,
      final byte[] out) {
    return cryptoManager.encrypt(ctx, masterToken, decrypted, out);
  }

  @Override
  public final CryptoContext updateKeyResponse(
      @NonNull final KeyRequestData keyRequestData,
      @NonNull final byte[] response,
      final MslEntity keyxResponse, final MslEntity keyxData) {
    // Only the key request and the raw response reach the manager; keyxResponse and keyxData are
    // not forwarded, so anything the manager needs from them must come from its own state.
    return cryptoManager.updateKeyResponse(keyRequestData, response);
  }

  @Override
  public final boolean verify(final CryptoContext ctx,
      final MslEntity entity, final byte[] data,
      final byte[] signature) {
    return cryptoManager.verify(ctx, entity, data, signature);
  }

  @Override
  public final void releaseCryptoSession(
      final CryptoContext cryptoSessionId) {
    cryptoManager.releaseCryptoSession(cryptoSessionId);
  }

  @Override
  public final CryptoContext restoreCryptoSession(
      @NonNull final MslEntity keyxData) throws RestoreKeyFailedException {
    return cryptoManager.restoreCryptoSession(keyxData);
  }

  public final KeyRequestData getKeyRequestData() {
    return cryptoManager.getKeyRequestData();
  }

  @NonNull
  @Override
  public final String name() {
    // Uses the enum constant name of the security level, so every wrapper for one level reports
    // the same name; MslClientServiceProviderImpl keys its provider cache by this string.
    return cryptoManager.getSecurityLevel().name();
  }

  public final void init() {
    cryptoManager.init();
  }

  @NonNull
  public final SecurityLevel getCryptoProvider() {
    return cryptoManager.getSecurityLevel();
  }

  public final boolean isSecurityLevel(@NonNull String securityLevel) {
    // Exact, case-sensitive comparison with name(); a level spelled differently from the enum
    // constant returns false.
    return name().equals(securityLevel);
  }

  public final void suspend() {
    cryptoManager.suspend();
  }

  public final boolean isSuspended() {
    return cryptoManager.isSuspended();
  }

  public final void restore() {
    cryptoManager.restore();
  }
}
