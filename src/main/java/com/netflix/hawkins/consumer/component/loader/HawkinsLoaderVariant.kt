/*
 * Picks HawkinsLoader's color: Brand takes surfaceAndroidBrand, and Standard takes surfaceAndroid.
 */
package com.netflix.hawkins.consumer.component.loader

public enum class HawkinsLoaderVariant {
    Brand,
    Standard,
}
