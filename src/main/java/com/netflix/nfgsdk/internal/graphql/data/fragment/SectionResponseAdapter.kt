package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2

import t2.f_2
import t2.g_2

/**
 * Each adapter is a stateless object, so one instance serves every read and write.
 */
internal object SectionResponseAdapter {

    internal object LoggingDataAdapter : a_2<Section.LoggingData> {
        /**
         * Branch numbers in fromJson are positions in this list, so reordering it changes which
         * variable each value lands in.
         */
        private val fieldNames = listOf("trackId", "feature")

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Section.LoggingData {
            var trackId: Int? = null
            var feature: String? = null
            // The loop ends on the first result other than 0 or 1. A field never seen stays null,
            // so an empty object yields LoggingData with both values null.
            loop@ while (true) {
                when (reader.l0(fieldNames)) {
                    0 -> trackId = b_2.k.fromJson(reader, customScalarAdapters)
                    1 -> feature = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Section.LoggingData(
                trackId = trackId,
                feature = feature
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Section.LoggingData) {
            // Names are written in the same order as fieldNames, mirroring fromJson.
            writer.name("trackId")
            b_2.k.toJson(writer, customScalarAdapters, value.trackId)
            writer.name("feature")
            b_2.i.toJson(writer, customScalarAdapters, value.feature)
        }
    }

    internal object SectionTreatmentAdapter : a_2<Section.SectionTreatment> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Section.SectionTreatment {
            var typeName: String? = null
            // Only __typename is read in this pass, and the loop stops on any other result.
            while (reader.l0(fieldNames) == 0) {
                typeName = b_2.a.fromJson(reader, customScalarAdapters)
            }
            // Without __typename none of the type checks below can be evaluated, so its absence is
            // fatal.
            if (typeName == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each fragment whose type condition matches __typename re-reads the object from the start
            var standardSectionTreatment: StandardSectionTreatment? = null
            // These checks are separate ifs rather than else-if. A typename satisfying several
            // conditions fills several fragments, and one matching none leaves all three null.
            if (l_2.b(l_2.e("PinotStandardSectionTreatment"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                reader.i()
                standardSectionTreatment = StandardSectionTreatmentResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
			
             var multiHeadlineSectionTreatment: MultiHeadlineSectionTreatment? = null
             if (l_2.b(l_2.e("PinotMultiHeadlineSectionTreatment"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                reader.i()
                multiHeadlineSectionTreatment = MultiHeadlineSectionTreatmentResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
			
			var billboardSectionTreatment: BillboardSectionTreatment? = null

			if (l_2.b(l_2.e("PinotBillboardSectionTreatment"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
				reader.i()
				billboardSectionTreatment = BillboardSectionTreatmentResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
			}
			
            return Section.SectionTreatment(
                __typename = typeName,
                standard = standardSectionTreatment,
                multiHeadline = multiHeadlineSectionTreatment,
                billboard = billboardSectionTreatment
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Section.SectionTreatment) {
            // Fragment fields are written into the same object after __typename, under no name of
            // their own. A null fragment writes nothing.
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            value.standard?.let {
                StandardSectionTreatmentResponseAdapter.Adapter.toJson(writer, customScalarAdapters, it)
            }
            value.multiHeadline?.let {
                MultiHeadlineSectionTreatmentResponseAdapter.Adapter.toJson(writer, customScalarAdapters, it)
            }
			value.billboard?.let {
				BillboardSectionTreatmentResponseAdapter.Adapter.toJson(writer, customScalarAdapters, it)
			}
        }
    }

    internal object SectionAdapter : a_2<Section> {
        /**
         * Branch numbers in fromJson are positions in this list, so keep both in step.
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

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Section {
            var _typename: String? = null
            var _id: String? = null
            var _sectionId: String? = null
            var _version: String? = null
            var _loggingData: Section.LoggingData? = null
            var _displayString: String? = null
            var _sectionTreatment: Section.SectionTreatment? = null

            // Fields may arrive in any order, and each is kept only in its own variable until the
            // loop ends.
            loop@ while (true) {
                when (reader.l0(fieldNames)) {
                    0 -> _typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> _sectionId = b_2.a.fromJson(reader, customScalarAdapters)
                    3 -> _version = b_2.i.fromJson(reader, customScalarAdapters)
                    4 -> _loggingData =
                        b_2.b(b_2.d(LoggingDataAdapter)).fromJson(reader, customScalarAdapters)
                    5 -> _displayString = b_2.i.fromJson(reader, customScalarAdapters)
                    6 -> _sectionTreatment =
                        b_2.b(
                            b_2.c(SectionTreatmentAdapter, true)
                        ).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // This check runs after every field has been read, so __typename need not come first
            // in the input.
            if (_typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each fragment whose type condition matches __typename re-reads the object from the start
            var pinotZeroItemsSection: ZeroItemsSection? = null
            // As with the treatment, each check stands alone, and more than one fragment can be
            // set for a single typename.
            if (l_2.b(l_2.e("PinotZeroItemsSection"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotZeroItemsSection = ZeroItemsSectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
            var pinotSingleItemSection: SingleItemSection? = null
            if (l_2.b(l_2.e("PinotSingleItemSection"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotSingleItemSection = SingleItemSectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
            var pinotCarouselSection: CarouselSection? = null
            if (l_2.b(l_2.e("PinotCarouselSection"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotCarouselSection = CarouselSectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
            var pinotGallerySection: GallerySection? = null
            if (l_2.b(l_2.e("PinotGallerySection"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotGallerySection = GallerySectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }
            var pinotListSection: ListSection? = null
            if (l_2.b(l_2.e("PinotListSection"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotListSection = ListSectionResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
            }

            // Only id and sectionId fall back to f_2.a when absent. Version, loggingData,
            // displayString and sectionTreatment stay null.
            return Section(
                __typename = _typename,
                id = _id ?: com.apollographql.apollo.api.f_2.a(reader, "id"),
                sectionId = _sectionId ?: com.apollographql.apollo.api.f_2.a(reader, "sectionId"),
                version = _version,
                loggingData = _loggingData,
                displayString = _displayString,
                sectionTreatment = _sectionTreatment,
                zeroItems = pinotZeroItemsSection,
                singleItem = pinotSingleItemSection,
                carousel = pinotCarouselSection,
                gallery = pinotGallerySection,
                list = pinotListSection
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Section) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("sectionId")
            b_2.a.toJson(writer, customScalarAdapters, value.sectionId)
            writer.name("version")
            b_2.i.toJson(writer, customScalarAdapters, value.version)
            writer.name("loggingData")
            // This uses the same wrapping as fromJson, so what is written is read back by a
            // matching adapter.
            b_2.b(b_2.d(LoggingDataAdapter)).toJson(writer, customScalarAdapters, value.loggingData)
            writer.name("displayString")
            b_2.i.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("sectionTreatment")
            b_2.b(
                b_2.c(SectionTreatmentAdapter, true)
            ).toJson(writer, customScalarAdapters, value.sectionTreatment)
            // Fragment fields follow the plain fields inside the same object, and an unset
            // fragment adds nothing.
            value.zeroItems?.let { frag ->
                ZeroItemsSectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
            value.singleItem?.let { frag ->
                SingleItemSectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
            value.carousel?.let { frag ->
                CarouselSectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
            value.gallery?.let { frag ->
                GallerySectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
            value.list?.let { frag ->
                ListSectionResponseAdapter.Adapter.toJson(writer, customScalarAdapters, frag)
            }
        }
    }
}
