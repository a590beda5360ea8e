/*
 * Declares an empty singleton that button and buttonColors take as their first argument.
 */
package com.netflix.hawkins.consumer.tokens.compose

object Components
