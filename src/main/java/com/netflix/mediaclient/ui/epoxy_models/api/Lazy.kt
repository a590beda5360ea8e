/*
 * Caches the first result of its initializer for each delegate instance. A private sentinel marks
 * the empty state instead of null, so a null result also counts as computed.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class Lazy<T, V> internal constructor(private val initializer: (T, KProperty<*>) -> V) :
    ReadOnlyProperty<T, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }

    private var value: Any? = EMPTY

    private object EMPTY
}
