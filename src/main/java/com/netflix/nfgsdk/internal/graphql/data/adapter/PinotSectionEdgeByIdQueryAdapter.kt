/*
 * Converts the pinotSectionEdgeById response between JSON and the PinotSection and
 * PinotSectionEdge models. PinotSectionAdapter reads the outer data object and passes its single
 * field to PinotSectionEdgeAdapter. That call is wrapped in obj(true), which buffers the nested
 * object, and in nullable(), so a JSON null becomes a null field. PinotSectionEdgeAdapter reads
 * __typename, rewinds the buffered reader, and lets the SectionEdgeAdapter fragment adapter read
 * the same object again from its start. Writing follows the same pattern: __typename first, then
 * the fragment's fields in the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1.Data as PinotSection
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1.PinotSectionEdgeById as PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionEdgeResponseAdapter as PinotSectionEdgeFragmentAdapters


/**
 * PinotSectionEdgeByIdQueryAdapter 用于 pinotSectionEdgeById 查询的 GraphQL 响应数据的解析和序列化。
 * 它包含了两个适配器对象，用于处理不同的数据结构。
 */
public object PinotSectionEdgeByIdQueryAdapter {
    // 适配器对象，用于处理PinotSection数据的解析和序列化
    public object PinotSectionAdapter : Adapter<PinotSection> {
        private val RESPONSE_NAMES: List<String> = listOf("pinotSectionEdgeById") // 定义响应字段名称

        /**
         * The loop stops once selectName returns anything other than 0. An absent field leaves
         * pinotSectionEdgeById null, and no missing-field error is raised.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSection {
            var pinotSectionEdgeById: PinotSectionEdge? = null // 用于存储解析后的PinotSectionEdge数据
            while (true) { // 循环解析响应字段
                when (reader.selectName(RESPONSE_NAMES)) { // 检查当前字段名称
                    // obj(true) buffers the nested object so that PinotSectionEdgeAdapter.fromJson
                    // can rewind within it.
                    0 -> pinotSectionEdgeById = PinotSectionEdgeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) // 解析PinotSectionEdge数据
                    else -> break
                }
            }
            return PinotSection( // 创建PinotSection对象并返回
                pinotSectionEdgeById = pinotSectionEdgeById
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSection) {
            writer.name("pinotSectionEdgeById") // 将PinotSectionEdge数据序列化
            PinotSectionEdgeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionEdgeById)
        }
    }

    // 适配器对象，用于处理PinotSectionEdge数据的解析和序列化
    public object PinotSectionEdgeAdapter : Adapter<PinotSectionEdge> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename") // 定义响应字段名称

        /**
         * Reads the same object twice: first here, for __typename only, then in the fragment
         * adapter, for that adapter's own fields.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
            var __typename: String? = null // 用于存储__typename数据
            while (true) { // 循环解析响应字段
                when (reader.selectName(RESPONSE_NAMES)) { // 检查当前字段名称
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) // 解析__typename数据
                    else -> break
                }
            }
            // Without the rewind, the fragment adapter would start after the fields already
            // consumed here and would not see them.
            reader.rewind() // 回退读取器，以便从头解析片段字段
            val fragment = PinotSectionEdgeFragmentAdapters.SectionEdgeAdapter.fromJson( // 解析片段数据
                reader,
                customScalarAdapters
            )
            // __typename is required: if it is absent, missingField throws and no object is built.
            return PinotSectionEdge( // 创建PinotSectionEdge对象并返回
                __typename = __typename ?: missingField(reader, "__typename"), // __typename缺失时报告缺失字段
                pinotSectionEdge = fragment
            )
        }

        /**
         * Writes no object braces itself. On the path through PinotSectionAdapter, the obj wrapper
         * adds them, so __typename and the fragment's fields end up in one flat JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
            writer.name("__typename") // 序列化__typename数据
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PinotSectionEdgeFragmentAdapters.SectionEdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge) // 将片段数据序列化
        }
    }
}
