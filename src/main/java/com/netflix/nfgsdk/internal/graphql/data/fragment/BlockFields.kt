/*
 * Wraps one block with a required BlockStatus and a createdAt value typed as Any, which may be
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.apollographql.apollo.api.Fragment

data class BlockFields(val block: Block) : Fragment.Data {
    data class Block(
        val status: BlockStatus,
        val createdAt: Any?
    )
}
