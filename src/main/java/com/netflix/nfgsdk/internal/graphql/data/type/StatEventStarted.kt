/*
 * Declares the Apollo object type PinotSectionLoggingData; unlike its neighbours it implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatEventStarted {
  companion object putMetric {
    @get:JvmName("getMetric")
    val pinotSectionLoggingData: ObjectType = ObjectType.Builder("PinotSectionLoggingData").build()
  }
}
