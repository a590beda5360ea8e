/*
 * Converts the achievement status fragment between JSON and AchievementStatus objects.
 * AchievementStateAdapter reads __typename first. It then rewinds and passes the same object to
 * UnlockedAdapter or LockedAdapter for each type condition that the typename satisfies, and each
 * of those reads its own fields. Writing runs the other way: __typename, then the fields of each
 * non-null variant, all in one flat object. None of these write or read methods opens or closes an
 * object, so their callers must begin and end it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

internal object Adapters {
  internal object AchievementStateAdapter: Adapter<AchievementStatus> {
    /**
     * Only __typename is selected in the first pass; the variant fields are read after rewinding.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AchievementStatus,
    ) = write(writer, customScalarAdapters, value)

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AchievementStatus,
    ) {
      // Variant fields follow __typename in the same object with no key of their own, matching the
      // flat shape that read expects.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPAchievement_Unlocked != null) {
        UnlockedAdapter.write(writer, customScalarAdapters, value.onNGPAchievement_Unlocked)
      }
      if (value.onNGPAchievement_Locked != null) {
        LockedAdapter.write(writer, customScalarAdapters, value.onNGPAchievement_Locked)
      }
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus {
      var __typename: String? = null
      // The loop stores __typename on index 0 and stops on any other result of selectName.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing typename throws IllegalStateException directly, unlike the variant adapters,
      // which report through missingField.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching type condition reads its fields again from the start of the object
      var onNGPAchievement_Unlocked: AchievementStatus.OnNGPAchievement_Unlocked? =
          if (
          possibleTypes("NGPAchievement_Unlocked").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
          ) {
            // rewind needs a reader that can return to the start of the current object, such as a
            // buffered one.
            reader.rewind()
            UnlockedAdapter.read(reader, customScalarAdapters)
            } else {
            null
            }
      // The two checks run independently. For example, __typename "NGPAchievement_Locked" gives a
      // null Unlocked part and a filled Locked part, and a typename that matches neither leaves
      // both parts null.
      var onNGPAchievement_Locked: AchievementStatus.OnNGPAchievement_Locked? =
          if (
          possibleTypes("NGPAchievement_Locked").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
          ) {
            reader.rewind()
            LockedAdapter.read(reader, customScalarAdapters)
            } else {
            null
            }
      return AchievementStatus(
        __typename = __typename,
        onNGPAchievement_Unlocked = onNGPAchievement_Unlocked,
        onNGPAchievement_Locked = onNGPAchievement_Locked
      )
    }
  }

  internal object UnlockedAdapter: Adapter<AchievementStatus.OnNGPAchievement_Unlocked> {
    /**
     * unlockedAt is required and markedReadAt is optional; both are kept as untyped values.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("unlockedAt", "markedReadAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AchievementStatus.OnNGPAchievement_Unlocked,
    ) = write(writer, customScalarAdapters, value)

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AchievementStatus.OnNGPAchievement_Unlocked,
    ) {
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
      writer.name("markedReadAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus.OnNGPAchievement_Unlocked {
      var unlockedAt: Any? = null
      var markedReadAt: Any? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an object holding only "markedReadAt" fails here, while one holding only
      // "unlockedAt" yields markedReadAt = null.
      if (unlockedAt == null) {
        missingField(reader, "unlockedAt")
      }
      return AchievementStatus.OnNGPAchievement_Unlocked(
        unlockedAt = unlockedAt,
        markedReadAt = markedReadAt
      )
    }
  }

  internal object LockedAdapter: Adapter<AchievementStatus.OnNGPAchievement_Locked> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("isHidden")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AchievementStatus.OnNGPAchievement_Locked,
    ) = write(writer, customScalarAdapters, value)

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AchievementStatus.OnNGPAchievement_Locked,
    ) {
      writer.name("isHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus.OnNGPAchievement_Locked {
      var isHidden: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isHidden has no default, so an object without it fails rather than reading as false.
      if (isHidden == null) {
        missingField(reader, "isHidden")
      }
      return AchievementStatus.OnNGPAchievement_Locked(
        isHidden = isHidden
      )
    }
  }
}
