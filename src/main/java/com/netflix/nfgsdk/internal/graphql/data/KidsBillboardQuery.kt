/*
 * Declares the kids billboard GraphQL query for Apollo by hand. The document is a fixed string
 * with no variables, and a reflective adapter reads the response into the nested data classes
 * below.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

/**
 * The kids welcome's billboard: the kids layout of the login configuration (its id, track id and
 * image) and the request's id, which the billboard's impression is logged with.
 */
class KidsBillboardQuery : Query<KidsBillboardQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The operation name doubles as the id, so id() and name() return the same string.
     */
    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * The root field carries an empty selection list rather than the document's fields.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type()).selections(emptyList()).build()

    /**
     * Left empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    /**
     * With no properties, every instance is equal to every other; hashCode uses the constant
     * document, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other is KidsBillboardQuery

    override fun hashCode(): Int = OPERATION_DOCUMENT.hashCode()

    /**
     * Each level is nullable, so a reader walks loginConfig, kidsLayout and image with null
     * checks; the accessor methods return the same values as the properties.
     */
    data class Data(val loginConfig: LoginConfig?, val requestInfo: RequestInfo?) : Query.Data {
        fun loginConfig(): LoginConfig? = loginConfig
        fun requestInfo(): RequestInfo? = requestInfo
    }

    data class LoginConfig(val kidsLayout: KidsLayout?) {
        fun kidsLayout(): KidsLayout? = kidsLayout
    }

    data class KidsLayout(val id: String?, val trackId: String?, val image: Image?) {
        fun id(): String? = id
        fun trackId(): String? = trackId
        fun image(): Image? = image
    }

    data class Image(val url: String?, val name: String?) {
        fun url(): String? = url
        fun name(): String? = name
    }

    data class RequestInfo(val requestId: String?) {
        fun requestId(): String? = requestId
    }

    object DataAdapter : Adapter<Data> by ReflectiveAdapter(Data::class.java)

    companion object {
        const val OPERATION_NAME: String = "KidsBillboard"

        /**
         * The loginConfig alias renames ngpLoginConfiguration in the response, so its key matches
         * Data's loginConfig property.
         */
        const val OPERATION_DOCUMENT: String =
            "query KidsBillboard { loginConfig: ngpLoginConfiguration { kidsLayout { id trackId image { url name } } } requestInfo { requestId } }"
    }
}
