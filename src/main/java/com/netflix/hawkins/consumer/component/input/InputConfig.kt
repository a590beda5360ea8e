package com.netflix.hawkins.consumer.component.input

/**
 * toString gives only the subclass name, Count or Limited, so value and limit never appear when
 * printed.
 */
internal sealed class InputConfig {

    /**
     * Returns the simple class name of this type.
     */
    override fun toString(): String = this.javaClass.simpleName

    /**
     * @property value The count, 3 by default
     */
    class Count(val value: Int = 3) : InputConfig()

    /**
     * @property value The base value
     * @property limit Optional additional value
     */
    class Limited(val value: Int, val limit: Int?) : InputConfig()

}
