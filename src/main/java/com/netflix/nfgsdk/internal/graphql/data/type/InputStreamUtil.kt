/*
 * Creates the ObjectType for NGPProgress_SaveSlotSuccess once, on the companion, and diff()
 * returns that same instance. JsonRequest.kt reads it as InputStreamUtil.diff.diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InputStreamUtil {
    /**
     * Schema object type NGPProgress_SaveSlotSuccess.
     */
    companion object diff {
        private val saveSlotSuccessType : ObjectType = ObjectType.Builder("NGPProgress_SaveSlotSuccess").build()

        fun diff() : ObjectType = saveSlotSuccessType
    }
}
