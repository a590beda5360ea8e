package com.netflix.hawkins.consumer.component.input

/** Size of the digit boxes of [HawkinsInputPinCode]. */
public enum class HawkinsInputPinCodeSize { Small, Standard }
