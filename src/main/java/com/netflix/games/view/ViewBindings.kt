/*
 * Builds lazy lookups of child views by id. A missing id throws IllegalStateException on first
 * access, and NONE mode means there is no locking, so only one thread should touch it.
 */
package com.netflix.games.view

import android.view.View

/** Property delegates for a custom view's children, looked up by id on first use. */
object ViewBindings {
    fun <V : View> bindView(parent: View, id: Int): Lazy<V> =
        lazy(LazyThreadSafetyMode.NONE) {
            parent.findViewById<V>(id) ?: throw IllegalStateException("View ID $id not found")
        }
}
