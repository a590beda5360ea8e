/*
 * Two constants, logged as "password" or "sso".
 */
package com.netflix.cl.model.game.mobile

/**
 * Client-logging enum AuthType; logged by constant name.
 */
enum class AuthType {
    password,
    sso
}
