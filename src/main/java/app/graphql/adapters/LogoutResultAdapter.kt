/*
 * Decodes an NgpLogout by reading "__typename" and then trying two fragments: the success branch
 * through AchievementDatabase2 and the failure branch through NgpLogoutFailureAdapter. Each branch
 * stays null unless its own type condition, "NGPLogoutSuccess" or "NGPLogoutFailure", matches the
 * typename. toJson writes the typename and then whichever branches are non-null.
 */
package app.graphql.adapters

import app.ngp.NgpLogout
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object LogoutResultAdapter : Adapter<NgpLogout> {
  private val FIELD_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): NgpLogout {
    var typename: String? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    checkNotNull(typename) {
      "__typename was not found"
    }

    // reader.k() is called again before the second fragment check below, so each check is preceded
    // by its own call; keep the pair together when adding a branch.
    reader.k()
    // Read each fragment only when __typename matches its type condition.
    val logoutSuccess =
        if (s5.i_2.a(s5.i_2.c("NGPLogoutSuccess"), customScalarAdapters.f(),
        typename)) {
      AchievementDatabase2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.k()
    // This check is made separately from the success check rather than as an else, so the result
    // depends only on how s5.i_2.a judges the typename against each name.
    val logoutFailure =
        if (s5.i_2.a(s5.i_2.c("NGPLogoutFailure"), customScalarAdapters.f(),
        typename)) {
      NgpLogoutFailureAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return NgpLogout(
      typename = typename,
      logoutSuccess = logoutSuccess,
      logoutFailure = logoutFailure
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLogout,
  ) {
    writer.l0("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)

    // The two branches are tested separately; if both were set, both would be written, success
    // first.
    if (value.logoutSuccess != null) {
      AchievementDatabase2.toJson(writer, customScalarAdapters, value.logoutSuccess)
    }

    if (value.logoutFailure != null) {
      NgpLogoutFailureAdapter.toJson(writer, customScalarAdapters, value.logoutFailure)
    }
  }
}
