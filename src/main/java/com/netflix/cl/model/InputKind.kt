/*
 * Logged by name, so renaming publicHandle changes the logged value.
 */
package com.netflix.cl.model

/**
 * Client-logging enum InputKind; logged by constant name.
 */
enum class InputKind {
    publicHandle
}
