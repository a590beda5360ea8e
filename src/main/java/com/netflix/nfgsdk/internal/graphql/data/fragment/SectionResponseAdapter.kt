/*
 * Converts the section fragment between Apollo's streaming JSON and the Section data class, with
 * nested adapters for the logging data and the section treatment. SectionAdapter reads the plain
 * fields in one pass. It then checks __typename against each section fragment's type condition
 * and, on a match, rewinds the reader so that fragment's adapter parses the same object again.
 * SectionTreatmentAdapter routes treatments the same way but reads only __typename itself. Writing
 * follows the same order: named fields first, then any non-null fragment merged into the same
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as Section
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardSectionTreatment as StandardSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as MultiHeadlineSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBillboardSectionTreatment as BillboardSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotZeroItemsSection as ZeroItemsSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSingleItemSection as SingleItemSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection as CarouselSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotGallerySection as GallerySection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection as ListSection


/**
 * SectionAdapter uses the other two adapters for its loggingData and sectionTreatment fields.
 */
internal object SectionResponseAdapter {

    internal object LoggingDataAdapter : Adapter<Section.LoggingData> {
        /**
         * Positions in this list are the indices selectName returns, so reordering it means
         * reordering the when branches in fromJson.
         */
        private val fieldNames = listOf("trackId", "feature")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section.LoggingData {
            var trackId: Int? = null
            var feature: String? = null
            // Fields may arrive in any order, and the loop ends once selectName reports no further
            // known field. A field the response omits leaves its variable null, and the
            // constructor accepts nulls for both, so no error is raised.
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Section.LoggingData(
                trackId = trackId,
                feature = feature
            )
        }

        /**
         * Both names are always written, so a null trackId or feature appears as an explicit JSON
         * null rather than being left out. The enclosing braces come from the obj() wrapper used
         * in SectionAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section.LoggingData) {
            writer.name("trackId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
            writer.name("feature")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
        }
    }

    /**
     * Only identifies the treatment type, so a treatment whose type matches no fragment keeps just
     * its __typename.
     */
    internal object SectionTreatmentAdapter : Adapter<Section.SectionTreatment> {
        /**
         * __typename is the only field matched here; everything else in the treatment object is
         * left to the fragment adapters after a rewind.
         */
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section.SectionTreatment {
            var typeName: String? = null
            // If __typename appears more than once, the last value wins, since each match
            // overwrites typeName.
            while (reader.selectName(fieldNames) == 0) {
                typeName = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // A treatment without __typename cannot be routed to any fragment, so parsing fails
            // here instead of returning an empty treatment.
            if (typeName == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each fragment whose type condition matches __typename re-reads the object from the start
            var standardSectionTreatment: StandardSectionTreatment? = null
            // Each condition names a single type, so for a given __typename at most one of the
            // three branches runs. For example, "PinotBillboardSectionTreatment" fills only
            // billboardSectionTreatment, and an unlisted name leaves all three null.
            if (possibleTypes("PinotStandardSectionTreatment").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind() needs a buffered reader, which is why SectionAdapter wraps this adapter
                // with obj(true).
                reader.rewind()
                standardSectionTreatment = StandardSectionTreatmentResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
			
             var multiHeadlineSectionTreatment: MultiHeadlineSectionTreatment? = null
             if (possibleTypes("PinotMultiHeadlineSectionTreatment").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                multiHeadlineSectionTreatment = MultiHeadlineSectionTreatmentResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
			
			var billboardSectionTreatment: BillboardSectionTreatment? = null

			if (possibleTypes("PinotBillboardSectionTreatment").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
				reader.rewind()
				billboardSectionTreatment = BillboardSectionTreatmentResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
			}
			
            return Section.SectionTreatment(
                __typename = typeName,
                pinotStandardSectionTreatment = standardSectionTreatment,
                pinotMultiHeadlineSectionTreatment = multiHeadlineSectionTreatment,
                pinotBillboardSectionTreatment = billboardSectionTreatment
            )
        }

        /**
         * Writes into an object the caller has already opened: __typename first, then each
         * non-null treatment fragment adds its own fields to that same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section.SectionTreatment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.pinotStandardSectionTreatment?.let {
                StandardSectionTreatmentResponseAdapter.Adapter.toJson(writer, customScalarAdapters, it)
            }
            value.pinotMultiHeadlineSectionTreatment?.let {
                MultiHeadlineSectionTreatmentResponseAdapter.Adapter.toJson(writer, customScalarAdapters, it)
            }
			value.pinotBillboardSectionTreatment?.let {
				BillboardSectionTreatmentResponseAdapter.Adapter.toJson(writer, customScalarAdapters, it)
			}
        }
    }

    /**
     * Needs a reader that can rewind to the start of the section object, because any matching
     * section fragment re-reads it.
     */
    internal object SectionAdapter : Adapter<Section> {
        /**
         * Indices 0 to 6 here drive the when branches below. __typename, id and sectionId use the
         * non-null StringAdapter, and the rest use nullable adapters.
         */
        private val fieldNames = listOf(
            "__typename",
            "id",
            "sectionId",
            "version",
            "loggingData",
            "displayString",
            "sectionTreatment"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section {
            var _typename: String? = null
            var _id: String? = null
            var _sectionId: String? = null
            var _version: String? = null
            var _loggingData: Section.LoggingData? = null
            var _displayString: String? = null
            var _sectionTreatment: Section.SectionTreatment? = null

            // selectName maps each known name to its index whatever the order, and the else branch
            // leaves the loop once no known field remains.
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _loggingData =
                        LoggingDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the treatment object so SectionTreatmentAdapter can rewind
                    // within it. loggingData needs no buffering because LoggingDataAdapter reads
                    // it only once.
                    6 -> _sectionTreatment =
                        SectionTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Checked before the fragment branches because every possibleTypes test needs the type
            // name.
            if (_typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each fragment whose type condition matches __typename re-reads the object from the start
            var pinotZeroItemsSection: ZeroItemsSection? = null
            // Routing works as in SectionTreatmentAdapter. For example, __typename
            // "PinotCarouselSection" sets only pinotCarouselSection. A type outside these five
            // leaves all five fragment fields null, while the plain fields are still returned.
            if (possibleTypes("PinotZeroItemsSection").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pinotZeroItemsSection = ZeroItemsSectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
            var pinotSingleItemSection: SingleItemSection? = null
            if (possibleTypes("PinotSingleItemSection").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pinotSingleItemSection = SingleItemSectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
            var pinotCarouselSection: CarouselSection? = null
            if (possibleTypes("PinotCarouselSection").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pinotCarouselSection = CarouselSectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
            var pinotGallerySection: GallerySection? = null
            if (possibleTypes("PinotGallerySection").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pinotGallerySection = GallerySectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
            var pinotListSection: ListSection? = null
            if (possibleTypes("PinotListSection").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pinotListSection = ListSectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }

            // Only id and sectionId fall back to missingField when absent. Version, loggingData,
            // displayString and sectionTreatment stay null.
            return Section(
                __typename = _typename,
                id = _id ?: missingField(reader, "id"),
                sectionId = _sectionId ?: missingField(reader, "sectionId"),
                version = _version,
                loggingData = _loggingData,
                displayString = _displayString,
                sectionTreatment = _sectionTreatment,
                pinotZeroItemsSection = pinotZeroItemsSection,
                pinotSingleItemSection = pinotSingleItemSection,
                pinotCarouselSection = pinotCarouselSection,
                pinotGallerySection = pinotGallerySection,
                pinotListSection = pinotListSection
            )
        }

        /**
         * Writes the seven named fields every time, with nullable ones as JSON null, then appends
         * each non-null section fragment into the same object, in the same order fromJson reads
         * them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("sectionId")
            StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
            writer.name("version")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("loggingData")
            LoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
            writer.name("displayString")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("sectionTreatment")
            // Uses the same obj(true).nullable() wrapper as the read side, so a null treatment is
            // written as JSON null.
            SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sectionTreatment)
            // Fragment fields get no name of their own here; each fragment adapter writes its
            // fields directly into the section object.
            value.pinotZeroItemsSection?.let { frag ->
                ZeroItemsSectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
            value.pinotSingleItemSection?.let { frag ->
                SingleItemSectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
            value.pinotCarouselSection?.let { frag ->
                CarouselSectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
            value.pinotGallerySection?.let { frag ->
                GallerySectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
            value.pinotListSection?.let { frag ->
                ListSectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
        }
    }
}
