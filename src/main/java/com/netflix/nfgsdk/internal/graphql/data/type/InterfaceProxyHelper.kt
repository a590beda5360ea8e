package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The JvmName annotations rename only the JVM getters: Java sees getMetric(), putMetric() and
 * CompositeMetrics(), while Kotlin keeps token, error and durationMs.
 */
data class InterfaceProxyHelper
/**
 * Value holder for AcquisitionRecaptchaResult.
 *
 * @param token - value of the "token" field
 * @param error - value of the "error" field
 * @param durationMs - value of the "durationMs" field
 */
(
    @get:JvmName("getMetric")
    val token : Optional<String> = Optional.Absent,
    @get:JvmName("putMetric")
    val error : Optional<String> = Optional.Absent,
    @get:JvmName("CompositeMetrics")
    val durationMs : Optional<Int> = Optional.Absent,
) {
    override fun toString() : String {
        return StringBuilder().apply {

            append("AcquisitionRecaptchaResult(")
                .append("token=").append(this@InterfaceProxyHelper.token).append(", ")
                .append("error=").append(this@InterfaceProxyHelper.error).append(", ")
                .append("durationMs=").append(this@InterfaceProxyHelper.durationMs)
            append(")")
        }.toString()
    }
}
