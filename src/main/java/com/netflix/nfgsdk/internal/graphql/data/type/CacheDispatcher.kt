/*
 * Carries five optional artwork request parameters as a value object whose equality, hash and text
 * form cover every field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import kotlin.Any
import kotlin.String

/**
 * Every field defaults to Optional.Absent, and dimension and features accept a value of any type.
 */
class CacheDispatcher(
    val artworkType: Optional<String> = Optional.Absent,
    val format: Optional<String> = Optional.Absent,
    val formats: Optional<List<String>> = Optional.Absent,
    val dimension: Optional<Any> = Optional.Absent,
    val features: Optional<Any> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheDispatcher) return false

        if (artworkType != other.artworkType) return false
        if (format != other.format) return false
        if (formats != other.formats) return false
        if (dimension != other.dimension) return false
        if (features != other.features) return false

        return true
    }

    /**
     * Folds the five hashes in declaration order, multiplying by 31 at each step, so if only
     * artworkType hashes to 1 and the rest hash to 0, the result is 31^4 = 923521.
     */
    override fun hashCode(): Int {
        var result = artworkType.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + formats.hashCode()
        result = 31 * result + dimension.hashCode()
        result = 31 * result + features.hashCode()
        return result
    }

    override fun toString() =
            "ArtworkParams(artworkType=$artworkType, format=$format, formats=$formats, dimension=$dimension, features=$features)"
}
