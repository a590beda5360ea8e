/*
 * Builds a query selection that reads videos under the response key globalAssets for one fixed
 * video id, and the artwork url of each video. Every argument is a literal, so the selection takes
 * no variables and describes the same request each time root is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.Video

object GlobalAssetsSelections {

    // ============ 基础字段 ============
    private val urlFields = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
    )

    /**
     * The params argument is a fixed map asking for a cropped brand logo in WEBP at the height
     * closest to 96, in light tone. Only url is selected from the result.
     */
    private val artworkFields = listOf(
        CompiledField.Builder("artwork", Artwork.type).arguments(
            listOf(
                CompiledArgument.Builder(Video.paramsArgument)
                    .value(
                        mapOf(
                            "artworkType" to "BRAND_LOGO_CROPPED",
                            "format" to "WEBP",
                            "dimension" to mapOf(
                                "height" to 96,
                                "matchStrategy" to "CLOSEST",
                                "scaleStrategy" to "DEFAULT",
                            ),
                            "features" to mapOf(
                                "tone" to "LIGHT",
                                "forceBrandLogo" to "NETFLIX_GAMES",
                            ),
                        ),
                    ).build(),
            ),
        ).selections(urlFields).build(),
    )

    /**
     * The alias makes results appear under globalAssets rather than videos, and the list type
     * means the response holds one entry per returned video.
     */
    private val videosFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("videos", Video.type.list())
            .alias("globalAssets")
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        Query.videoIds(),
                    ).value(listOf(80148069)).build(),
                ),
            )
            .selections(artworkFields)
            .build(),
    )

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection>
        get() = videosFields
}
