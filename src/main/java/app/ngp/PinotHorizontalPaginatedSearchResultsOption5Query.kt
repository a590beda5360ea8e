/*
 * Describes an Apollo query by its name and a fixed id, and writes its five variables as JSON.
 * Apollo uses id() to identify the operation and serializeVariables to send the two cursors, the
 * page size and two image parameter objects. It uses adapter() to parse the response into
 * PinotHorizontalPaginatedSearchResultsOption5Data. document() always throws IllegalStateException
 * through error(), so any path that needs the query text fails and only the id can name the
 * operation.
 */
package app.ngp

import app.adapters.ImageParamsAdapter
import app.graphql.adapters.PinotHorizontalPaginatedSearchResultsOption5DataAdapter
import app.media.ImageParams
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class PinotHorizontalPaginatedSearchResultsOption5Query(
    public val sectionCursor: kotlin.String,
    public val entityCursor: kotlin.String?,
    public val first_entities: kotlin.Int?,
    public val imageParamsForGamesIcon: ImageParams,
    public val imageParamsForBanner: ImageParams,
) : Query<PinotHorizontalPaginatedSearchResultsOption5Data> {
    override fun name(): kotlin.String = "PinotHorizontalPaginatedSearchResultsOption5"

    /**
     * Constant identifier for this operation. Because document() throws, this is the only means
     * shown here of naming the query.
     */
    override fun id(): kotlin.String = "59552eca-5482-48a4-9514-1a26a2593cbb"

    /**
     * The query document was removed from this operation.
     */
    override fun document(): kotlin.String = error(
        "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
    )

    /**
     * obj() wraps the generated data adapter so that it reads and writes the response as a JSON
     * object.
     */
    override fun adapter(): Adapter<PinotHorizontalPaginatedSearchResultsOption5Data> =
        PinotHorizontalPaginatedSearchResultsOption5DataAdapter.obj()

    /**
     * Writes each variable as a name followed by its value, in a fixed order. No object is opened
     * here, so the caller's writer must already be inside a JSON object. Nullable adapters write a
     * null entityCursor or first_entities as JSON null rather than omitting the field.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("sectionCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value = sectionCursor)
        writer.name("entityCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value = entityCursor)
        writer.name("first_entities")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value = first_entities)
        writer.name("imageParamsForGamesIcon")
        // obj() wraps ImageParamsAdapter so the icon parameters are written as a nested JSON
        // object. The banner parameters below use the same wrapping.
        ImageParamsAdapter.obj().toJson(writer, customScalarAdapters,
                value = imageParamsForGamesIcon)
        writer.name("imageParamsForBanner")
        ImageParamsAdapter.obj().toJson(writer, customScalarAdapters,
                value = imageParamsForBanner)
    }
}
