/*
 * Two fixed results, Empty or Complete; addItem always returns Complete.
 */
package com.netflix.depp.api

sealed class Outcome {
    object Empty : Outcome()
    object Complete: Outcome()
}
