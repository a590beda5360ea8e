/*
 * A paged section meets the loading-trigger contract from its own metadata: its edge id serves as
 * the identifier and its end cursor as the decoder context.
 */
package com.netflix.depp.impl.pinot.model

/**
 * Where a section stands on its page and how it is tracked: what its entities' tracking info is
 * built from.
 */
interface SectionMetadata {
    val sectionEdgeId: String
    val row: Int
    val requestId: String?
    val trackingId: Int?
}

/**
 * Data that asks for more of itself when the list reaches its end: the section edge to fetch
 * ([identifier]) from the entity cursor ([decoderContext]).
 */
interface SectionLoadingTriggerData {
    val identifier: String
    val decoderContext: String?
    val sectionData: ServerElementSectionData
}

/**
 * A section whose entities come in pages: [endCursor] is where the next page starts.
 */
interface PagedSection : SectionLoadingTriggerData, SectionMetadata {
    val endCursor: String?

    override val identifier: String get() = sectionEdgeId
    override val decoderContext: String? get() = endCursor
    /**
     * The getter casts the section itself, so a PagedSection must also be a
     * ServerElementSectionData, or reading this throws ClassCastException.
     */
    override val sectionData: ServerElementSectionData get() = this as ServerElementSectionData
}
