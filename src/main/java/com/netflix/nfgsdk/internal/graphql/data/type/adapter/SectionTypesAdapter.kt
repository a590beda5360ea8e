/*
 * Turns a SectionTypesInput into JSON for GraphQL request variables and refuses to read one back.
 * For each field set to Optional.Present, it writes a key and passes the value through obj(),
 * nullable() and present() around that field's adapter. CarouselAdapter from this package is one
 * of those adapters, so a carousel value nests its base and canHandleInfiniteScroll pairs inside
 * "pinotCarousel".
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SectionTypesInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SectionTypesAdapter : Adapter<SectionTypesInput> {
    /**
     * Input objects are only sent, never parsed from a response, so any call fails at once.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionTypesInput {
        throw IllegalStateException("Input type used in output position")
    }

    // Only fields that were explicitly set are written.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SectionTypesInput
    ) {
        // Example: carousel set to Present of a CarouselInput whose only set field is
        // canHandleInfiniteScroll = Present(true), with everything else Absent, gives
        // {"pinotCarousel":{"canHandleInfiniteScroll":true}} once the caller wraps this object.
        if (value.carousel is Optional.Present) {
            writer.name("pinotCarousel")
            CarouselAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.carousel)
        }
        if (value.gallery is Optional.Present) {
            writer.name("pinotGallery")
            GalleryAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.gallery)
        }
        if (value.list is Optional.Present) {
            writer.name("pinotList")
            ListAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.list)
        }
        if (value.singleItem is Optional.Present) {
            writer.name("pinotSingleItem")
            SingleItemAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.singleItem)
        }
        // Present(null) here writes "pinotZeroItems":null, while Absent leaves the key out; the
        // two reach the server differently.
        if (value.zeroItems is Optional.Present) {
            writer.name("pinotZeroItems")
            MeasurementReportedAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.zeroItems)
        }
        if (value.nestedCarousel is Optional.Present) {
            writer.name("pinotNestedCarousel")
            NestedCarouselAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.nestedCarousel)
        }
        // As in ItemTypesAdapter, keys here are literal strings that may carry prefixes; the
        // server reads them as written, and they are emitted in this block order.
        if (value.container is Optional.Present) {
            writer.name("ab71816_pinotContainer")
            ContainerAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.container)
        }
        if (value.hawkinsFlexLayout is Optional.Present) {
            writer.name("ab74220_pinotHawkinsFlexLayout")
            HawkinsFlexLayoutAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.hawkinsFlexLayout)
        }
    }
}
