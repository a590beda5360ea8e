/*
 * Defines the union NGPPublicUserOutcome from three members: PublicUserType.type,
 * PublicUserNotFoundError.type and the value of NetworkImageView1.set.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * NGPPublicUserOutcome
 */
class PublicUserOutcome {
  companion object Type {
    val type: UnionType = UnionType("NGPPublicUserOutcome",
        PublicUserType.type, PublicUserNotFoundError.type,
        NetworkImageView1.set.set())
  }
}
