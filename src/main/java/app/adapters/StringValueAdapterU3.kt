/*
 * Converts EnumValue to and from a JSON string. fromJson reads the string through
 * ScalarReaderHelper.readString and maps it with EnumValue.safeValueOf. toJson writes rawValue
 * back as a plain JSON string value.
 */
package app.adapters

import app.graphql.adapters.ScalarReaderHelper
import app.media.EnumValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringValueAdapterU3 : Adapter<EnumValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumValue {
        val s = ScalarReaderHelper.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return EnumValue.safeValueOf(s)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnumValue) {
        // rawValue is written as a bare value with no name, so the caller must already have
        // written the key or be inside an array.
        writer.value(value.rawValue)
    }
}
