/*
 * Reads and writes ProgressResult, which carries __typename and one of three forms: a slot
 * conflict error, a delete-slot success or a validation error. fromJson reads __typename and fails
 * if it is absent. Then, for each form in turn, it calls reader.k() and delegates to that form's
 * adapter when the type check passes, leaving the other forms null. toJson writes __typename
 * followed by each non-null form.
 */
package app.graphql.adapters

import app.ngp.ProgressResult
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object ProgressResultAdapter : a_2<ProgressResult> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): ProgressResult {
    var typename: String? = null
    loop@ while(true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (typename == null) {
        throw IllegalStateException("__typename was not found".toString())
    } else {
      // rewind and read the fragment that matches __typename
      reader.k()
    }
    val slotConflictError = if (i_2.a(i_2.c("NGPProgress_SlotConflictError"), customScalarAdapters.f(), typename)) SlotConflictErrorAdapter.fromJson(reader, customScalarAdapters) else null

    // The k() call is repeated before every form check; a new form added to this sequence needs
    // its own call before its check.
    reader.k()
    val deleteSlotSuccess = if (i_2.a(i_2.c("NGPProgress_DeleteSlotSuccess"), customScalarAdapters.f(), typename)) DeleteSlotSuccessAdapter.fromJson(reader, customScalarAdapters) else null

    reader.k()
    val validationError = if (i_2.a(i_2.c("NGPProgress_ValidationError"), customScalarAdapters.f(), typename)) DescriptionAdapter4.fromJson(reader, customScalarAdapters) else null
    return ProgressResult(
      typename = typename,
      slotConflictError = slotConflictError,
      deleteSlotSuccess = deleteSlotSuccess,
      validationError = validationError
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: ProgressResult) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    // The forms are written in the same order fromJson checks them: slot conflict, then delete
    // success, then validation error.
    if (value.slotConflictError != null) {
      SlotConflictErrorAdapter.toJson(writer, customScalarAdapters, value.slotConflictError)
    }
    if (value.deleteSlotSuccess != null) {
      DeleteSlotSuccessAdapter.toJson(writer, customScalarAdapters, value.deleteSlotSuccess)
    }
    if (value.validationError != null) {
      DescriptionAdapter4.toJson(writer, customScalarAdapters, value.validationError)
    }
  }
}

private val FIELD_NAMES = listOf(
  "__typename"
)
