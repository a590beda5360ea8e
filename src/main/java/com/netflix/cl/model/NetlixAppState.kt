/*
 * App visibility state; renaming a constant changes the logged value.
 */
package com.netflix.cl.model

/**
 * Client-logging enum NetlixAppState; logged by constant name.
 */
enum class NetlixAppState {
    background,
    foreground
}
