/*
 * Converts the cache fragment data between JSON and Cache objects. CacheAdapter reads or writes
 * the optional entity field through EntityAdapter. EntityAdapter takes __typename, then rewinds
 * and reads the CacheEntryFragment fields from the same object. On writing, the fragment fields
 * are placed flat after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object CacheAdapters {
  internal object CacheAdapter: Adapter<Cache> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Cache,
    ) = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cache {
      // Stays null when the response has no entity key.
      var entity: Cache.Entity? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that EntityAdapter can rewind within it;
          // nullable turns a JSON null into a null entity.
          0 -> entity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break        }
      }
      return Cache(
        entity = entity
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Cache,
    ) {
      writer.name("entity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  internal object EntityAdapter: Adapter<Cache.Entity> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Cache.Entity,
    ) = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cache.Entity {
      var __typename: String? = null
      var cacheEntry: CacheEntryFragment? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      // The fragment is read unconditionally, with no type condition checked against __typename.
      cacheEntry = CacheEntry.CacheEntryFragmentAdapter.read(reader, customScalarAdapters)
      // This check runs only after the fragment read, so an error raised inside the fragment
      // adapter surfaces before a missing typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return Cache.Entity(
        __typename = __typename,
        cacheEntry = cacheEntry
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Cache.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the entity object itself, matching how read rewinds into
      // that same object.
      CacheEntry.CacheEntryFragmentAdapter.write(writer, customScalarAdapters, value.cacheEntry)
    }
  }
}
