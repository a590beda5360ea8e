/*
 * Each speed pairs an id with a bit rate. fromSpeedId(2) gives ThreeG at 750,000 bits per second,
 * while an id such as 9 gives NoLimit, whose rate is 0.
 */
package com.netflix.mediaclient.net.speed

/**
 * The network speeds that debugging can hold responses to; NoLimit leaves them unthrottled.
 */
enum class NetworkSpeed(private val id: Int, private val bitsPerSecond: Long) {
    NoLimit(0, 0),
    Edge(1, 240_000),
    ThreeG(2, 750_000),
    FourG(3, 4_000_000);

    fun speedId() = id

    fun bitsPerSecond() = bitsPerSecond

    companion object {
        /** An unknown id means no limit. */
        fun fromSpeedId(id: Int) = values().firstOrNull { it.id == id } ?: NoLimit
    }
}
