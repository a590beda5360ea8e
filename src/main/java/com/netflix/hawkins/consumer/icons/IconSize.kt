package com.netflix.hawkins.consumer.icons

/** Size variants for icons. */
public enum class IconSize {
    /** Small icon size. */
    Small,

    /** Standard icon size. */
    Standard,

    /** Large icon size. */
    Large,

    /** Jumbo icon size. */
    Jumbo,
}
