/*
 * Holds the Apollo ObjectType for the schema's Image object, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ImageType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
