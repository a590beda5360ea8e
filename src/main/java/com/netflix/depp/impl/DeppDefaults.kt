/*
 * DeppDefaults.config returns a new RenderConfig on each call, with paging enabled.
 */
package com.netflix.depp.impl

/**
 * How a page is rendered: with paging disabled, reaching the end of the page or of a section asks
 * for nothing more.
 */
data class RenderConfig(
    val isPagingDisabled: Boolean = false,
)

object DeppDefaults {
    fun config(): RenderConfig = RenderConfig()
}
