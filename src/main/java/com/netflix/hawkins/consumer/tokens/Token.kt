/*
 * Two empty objects that serve only as receivers, so each token name arrives by import.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * The namespaces that screens name tokens through (`Token.Color.ContentPrimary`,
 * `Token.Typography.BodyMedium`): each name is an extension on these, beside the token it stands for.
 */
object Token {
    object Color

    object Typography
}
