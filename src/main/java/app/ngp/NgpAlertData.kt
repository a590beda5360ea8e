/*
 * Pairs a __typename string with an AlertFields fragment; toString labels them Alert2.
 */
package app.ngp

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class NgpAlertData (
    val __typename : String,
    val alertFields: AlertFields
) {
    override fun toString(): String =
        "Alert2(__typename=${__typename}, alertFields=$alertFields)"
}
