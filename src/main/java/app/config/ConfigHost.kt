/*
 * Declares a single start entry point with no arguments or result.
 */
package app.config

/** An agent that keeps the SDK's runtime config and refreshes it when it starts. */
interface ConfigHost {
    fun start()
}
