package com.netflix.hawkins.consumer.component.input

/**
 * Defines the available sizes for Hawkins text input components.
 */
public enum class InputSize { Standard, Small }
