/*
 * Pairs a byte-array encrypt operation with its decrypt counterpart.
 */
package com.netflix.mediaclient.esn;

public interface ByteCipher {
    byte[] encrypt(byte[] data);
    byte[] decrypt(byte[] cipher);
}
