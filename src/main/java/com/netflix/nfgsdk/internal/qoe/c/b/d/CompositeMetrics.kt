package com.netflix.nfgsdk.internal.qoe.c.b.d

import com.netflix.cl.model.SummaryStatistics
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Represents basic mutating composite data that includes the
 * count of items added.
 */
class CompositeMetrics(private val name: String, private val trackSquares: Boolean = false) : MetricSink {

    companion object : com.netflix.mediaclient.LogTag("PerformanceCaptureData") {
        /**
         * US symbols keep the decimal separator a dot whatever the device locale, e.g. 3.14159
         * formats as "3.14".
         */
        private val formatSymbols = DecimalFormatSymbols(Locale.US)
        private val defFormat = DecimalFormat("#.##", formatSymbols)
    }

    /**
     * Will add another sample as long as the value passed in is >= 0.0 and will automatically calculate
     * the minimum and maximum values of the samples
     * @param value Double sample to be added to the metrics
     */
    fun addSample(value: Double) {
        // Negative samples are dropped, and so is NaN because the comparison is false, so count,
        // sum and the extremes only ever reflect non-negative values.
        if (value >= 0.0) {
            count++
            sum += value
            if (this.trackSquares) {
                sumSquares += value * value
            }
            if (value < min) {
                min = value
            }
            if (value > max) {
                max = value
            }
        }
    }

    /**
     *  Will reset the sum, the sum of squares and the count to zero
     *  and the min and max back to their initial values.
     */
    fun reset() {
        sum = 0.0
        sumSquares = 0.0
        count = 0
        min = Double.MAX_VALUE
        max = Double.MIN_VALUE
    }

    /**
     *     Returns the collected values as SummaryStatistics if the count
     *     is greater than zero. Otherwise, it will return with a null value.
     */
    fun toStatistics(): SummaryStatistics? {
        // Without samples, min and max still hold their starting sentinels, so null is returned
        // instead. The sum of squares is null when not tracked, so it is never mistaken for a real
        // zero.
        return if (count > 0) SummaryStatistics(min, max, if (trackSquares) sumSquares else null, count, sum) else null
    }

    /**
     * Checks to see if any data has been collected
     * @return A boolean representing whether there is any data collected
     */
    fun hasData(): Boolean {
        return (count > 0)
    }

    private var count: Long = 0L
    private var sum: Double = 0.0
    private var min: Double = Double.MAX_VALUE // starts high so that the first sample replaces it
    private var max: Double = Double.MIN_VALUE // starts low so that the first sample replaces it

    private var sumSquares: Double = 0.0
}
