/*
 * Logged as "guest" or "member", by constant name.
 */
package com.netflix.cl.model.game.mobile

/**
 * Client-logging enum TransferType; logged by constant name.
 */
enum class TransferType {
    guest,
    member
}
