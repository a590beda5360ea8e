/*
 * Describes one request for public user records by a list of user ids and implements e0_2 for the
 * Apollo runtime. serializeVariables writes the ids under "userIds", and adapter() supplies the
 * object adapter that parses the response. The request carries no query text, so id() and name()
 * identify it.
 */
package app.ngp

import app.graphql.adapters.NgpPublicUsersQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import s5.e0_2

class NgpPublicUsersQuery(
  val userIds: List<String>
) : e0_2 {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    writer.name("userIds")
    // Writes the ids as a JSON string array in list order, and an empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value = userIds)
  }

  override fun adapter(): Adapter<*> = NgpPublicUsersQuerySelections.adapter.obj()

  override fun id(): String = "1a8972f5-a1ec-4e2d-88af-59db6b091c75"

  /**
   * Always throws, so callers must not ask for the query text.
   */
  override fun document(): String {
    throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPublicUsersQuery) return false
    if (userIds != other.userIds) return false
    return true
  }

  /**
   * Agrees with equals, which compares only userIds.
   */
  override fun hashCode(): Int = userIds.hashCode()

  override fun name(): String = "NgpPublicUsers"

  override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  companion object
}
