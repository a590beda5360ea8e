/*
 * Exposes the XIcon singleton as HawkinsIcon.X, an extension on the interface's companion.
 */
package com.netflix.hawkins.consumer.icons

public val HawkinsIcon.Companion.X: HawkinsIcon
  get() = XIcon
