/*
 * Holds an Apollo ObjectType named AcquisitionSignupError, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthFailureError {
    companion object Selections {
        val type: ObjectType = ObjectType.Builder("AcquisitionSignupError").build()
    }
}
