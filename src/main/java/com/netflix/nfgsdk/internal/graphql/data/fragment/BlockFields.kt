package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus

data class BlockFields(val block: Block) : G_2 {
    /**
     * createdAt is untyped and nullable; callers must check its runtime type.
     */
    data class Block(
        val status: BlockStatus,
        val createdAt: Any?
    )
}
