package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.Video

object GlobalAssetsSelections {

    // ============ 基础字段 ============
    private val urlFields = listOf(
        o_2.a_2("url", GraphQLString.type).c(),
    )

    /**
     * This argument map is built once. Every request made through root therefore asks for the same
     * variant: a cropped brand logo in WEBP, height 96, matched with the CLOSEST strategy.
     */
    private val artworkFields = listOf(
        o_2.a_2("artwork", Artwork.type).b(
            listOf(
                n_2.a_2(Video.artworkArgument)
                    .b(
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
                    ).a(),
            ),
        ).d(urlFields).c(),
    )

    private val videosFields: List<u_2> = listOf(
        o_2.a_2("videos", q_2.a(Video.type))
            .a("globalAssets")
            .b(
                listOf(
                    n_2.a_2(
                        Query.videosArgument,
                    ).b(listOf(80148069)).a(),
                ),
            )
            .d(artworkFields)
            .c(),
    )

    /**
     * root returns the same list instance on every call.
     */
    @JvmStatic
    @get:JvmName("root")
    val root: List<u_2>
        get() = videosFields
}
