/*
 * Describes a menu-page request built from optional path options, an optional row cursor and two
 * required image parameter sets, and implements e0_2. Writing the variables is handed to
 * PinotGamesSdkMenuPageNewQueryVariables, and the object adapter of
 * PinotGamesSdkMenuPageNewQuerySelections parses the response. Rows and cols are fixed at 10, and
 * entityCursor, pageVersion and sectionVersion are fixed at null, so only the four constructor
 * properties vary between instances.
 */
package app.ngp

import app.graphql.adapters.PinotGamesSdkMenuPageNewQuerySelections
import app.graphql.adapters.PinotGamesSdkMenuPageNewQueryVariables
import app.media.ImageParams
import app.media.PathInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import s5.e0_2

class PinotGamesSdkMenuPageNewQuery(
  val options: PathInput?,
  val rowCursor: String?,
  val imageParamsForBoxart: ImageParams,
  val imageParamsForAppIcon: ImageParams
) : e0_2 {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    PinotGamesSdkMenuPageNewQueryVariables.serialize(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<*> = PinotGamesSdkMenuPageNewQuerySelections.adapter.obj()

  override fun id(): String = "39f627e4-a1b4-4a1f-b1ca-1d0eae7a28eb"

  /**
   * Always throws, so the request is identified only through id() and name().
   */
  override fun document(): String {
    throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  /**
   * Only the four constructor properties can differ between instances, so they alone decide
   * equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuPageNewQuery) return false
    if (options != other.options) return false
    if (rowCursor != other.rowCursor) return false
    if (null != null) return false
    if (null != null) return false
    if (null != null) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  /**
   * Folds in the fixed values as constants: 10 for rows and for cols, and 0 for each null because
   * Kotlin's null.hashCode() is 0. Two queries with equal properties therefore hash the same.
   */
  override fun hashCode(): Int {
    var __h = 0
    __h = __h * 31 + (options?.hashCode() ?: 0)
    __h = __h * 31 + 10
    __h = __h * 31 + 10
    __h = __h * 31 + (rowCursor?.hashCode() ?: 0)
    __h = __h * 31 + null.hashCode()
    __h = __h * 31 + null.hashCode()
    __h = __h * 31 + null.hashCode()
    __h = __h * 31 + imageParamsForBoxart.hashCode()
    __h = __h * 31 + imageParamsForAppIcon.hashCode()
    return __h
  }

  override fun name(): String = "pinotGamesSdkMenuPageNew"

  override fun toString():
      String = "PinotGamesSdkMenuPageNewQuery(options=$options, rows=10, cols=10, rowCursor=$rowCursor, entityCursor=null, pageVersion=null, sectionVersion=null, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"

  companion object
}
