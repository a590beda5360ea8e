/*
 * Converts the ngpFriendship_removeFriend mutation response between JSON and the
 * RemoveFriendMutation models. RemoveFriendAdapter reads the top-level object, requires that
 * field, and reads it through RemoveFriendResultAdapter inside a buffered obj(true) wrapper.
 * RemoveFriendResultAdapter first reads __typename. Then, for each of three result types whose
 * name matches, it rewinds the reader and parses the same object again with that type's adapter.
 * The three leaf adapters each map one nullable string field. When writing, __typename comes
 * first, followed by the fields of whichever result branches are non-null, all inside the same
 * JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.FriendshipNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.RemoveFriendError
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.RemoveFriend
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.RemoveFriendSuccess


/**
 * RemoveFriendMutationAdapter 包含删除朋友操作的 GraphQL 响应适配器。
 *
 * - `RemoveFriendAdapter`：适配器，用于序列化和反序列化删除朋友操作的 GraphQL 响应。
 * - `RemoveFriendResultAdapter`：适配器，用于处理删除朋友操作结果的 GraphQL 响应。
 * - `FriendshipNotFoundErrorAdapter`：适配器，用于处理友谊未找到错误的 GraphQL 响应。
 * - `RemoveFriendErrorAdapter`：适配器，用于处理删除朋友错误的 GraphQL 响应。
 * - `RemoveFriendSuccessAdapter`：适配器，用于处理删除朋友成功的 GraphQL 响应。
 */
public object RemoveFriendMutationAdapter {
    public object RemoveFriendAdapter : Adapter<Data> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_removeFriend")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var removeFriend: RemoveFriend? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that RemoveFriendResultAdapter can
                    // rewind it for a matching type.
                    0 -> removeFriend = RemoveFriendResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike pinotSectionEdgeById, this field is required. If it is absent, missingField
            // throws, so Data is never built with a null result. Because missingField returns
            // Nothing, removeFriend can be used as non-null below.
            if (removeFriend == null) {
                missingField(reader, "ngpFriendship_removeFriend")
            }
            return Data(
                ngpFriendship_removeFriend = removeFriend
                )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpFriendship_removeFriend")
            RemoveFriendResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_removeFriend)
        }

    }

    public object RemoveFriendResultAdapter : Adapter<RemoveFriend> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Picks the result branch from __typename. For example, with __typename
         * "NGPFriendship_FriendshipNotFoundError", only the second check passes:
         * onFriendshipNotFoundError is filled from description and the other two stay null. An
         * unlisted __typename leaves all three null but keeps the name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriend {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException here rather than going through
            // missingField. Every type check below needs this name.
            if (__typename == null) throw IllegalStateException("__typename was not found")

            // 每个匹配的类型都先回退读取器，再从头解析该类型的字段
            var onRemoveFriendSuccess: RemoveFriendSuccess? = null
            if (possibleTypes("NGPFriendship_RemoveFriendSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))
            {
                // Each branch rewinds because the selectName loop above has already moved the
                // reader past fields that the branch adapter needs.
                reader.rewind()
                onRemoveFriendSuccess = RemoveFriendSuccessAdapter.fromJson(reader, customScalarAdapters)
            }

            var onFriendshipNotFoundError: FriendshipNotFoundError? = null
            if (possibleTypes("NGPFriendship_FriendshipNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))
            {
                reader.rewind()
                onFriendshipNotFoundError = FriendshipNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var onRemoveFriendError: RemoveFriendError? = null
            if (possibleTypes("NGPFriendship_RemoveFriendError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))
            {
                reader.rewind()
                onRemoveFriendError = RemoveFriendErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // At most one on... field is non-null here, because each check tests a single,
            // distinct type name.
            return RemoveFriend(
                __typename = __typename,
                onRemoveFriendSuccess = onRemoveFriendSuccess,
                onFriendshipNotFoundError = onFriendshipNotFoundError,
                onRemoveFriendError = onRemoveFriendError,
                )
        }

        /**
         * Writes the fields of every non-null branch after __typename, in the same flat object,
         * matching how fromJson rereads one object per branch. The enclosing braces come from the
         * obj wrapper in RemoveFriendAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFriend) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onRemoveFriendSuccess != null) {
                RemoveFriendSuccessAdapter.toJson(writer, customScalarAdapters, value.onRemoveFriendSuccess)
            }
            if (value.onFriendshipNotFoundError != null) {
                FriendshipNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onFriendshipNotFoundError)
            }
            if (value.onRemoveFriendError != null) {
                RemoveFriendErrorAdapter.toJson(writer, customScalarAdapters, value.onRemoveFriendError)
            }
        }

    }

    /**
     * NullableStringAdapter turns a JSON null into a null description. An absent key also leaves
     * it null, because no missing-field check follows.
     */
    public object FriendshipNotFoundErrorAdapter : Adapter<FriendshipNotFoundError> {
        private val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipNotFoundError {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FriendshipNotFoundError(
                description = description
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipNotFoundError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

    }

    /**
     * Same shape as FriendshipNotFoundErrorAdapter. In this object it is called only when
     * __typename matches NGPFriendship_RemoveFriendError.
     */
    public object RemoveFriendErrorAdapter : Adapter<RemoveFriendError> {
        private val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendError {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveFriendError(
                description = description
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFriendError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

    }

    /**
     * Called from RemoveFriendResultAdapter for NGPFriendship_RemoveFriendSuccess. playerId may
     * still be null on success, since it is read with NullableStringAdapter.
     */
    public object RemoveFriendSuccessAdapter : Adapter<RemoveFriendSuccess> {
        private val RESPONSE_NAMES: List<String> = listOf("playerId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendSuccess {
            var playerId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveFriendSuccess(
                playerId = playerId
            )
        }

        /**
         * Always writes the playerId key, with a JSON null when the value holds none.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFriendSuccess) {
            writer.name("playerId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        }

    }
}
