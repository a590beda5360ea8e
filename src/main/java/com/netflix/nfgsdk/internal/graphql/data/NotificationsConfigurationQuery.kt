/*
 * Defines a variable-free GraphQL query for the current game's notifications configuration, plus
 * the immutable classes the response is read into. The result is either Firebase client and
 * project settings or a not-found error message. Apollo sends the document or its fixed id, writes
 * no variables, and reads the reply through the response adapter into Data. Data leads to
 * NgpCurrentGameNotificationsConfiguration, whose firebaseConfig is a union: its __typename tells
 * which of the two on* members carries content. Because the query takes no input, every instance
 * is interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NotificationsConfigurationQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NotificationsConfigurationQuerySelections

class NotificationsConfigurationQuery : Query<NotificationsConfigurationQuery.Data> {
  override fun document(): String = getDocument()

  override fun id(): String = "01ae012f-c67c-4933-af8c-f6bd097ef0a3"

  override fun name(): String = "NotificationsConfiguration"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(NotificationsConfigurationQuerySelections.root()).build()

  /**
   * The document declares no variables, so the body is empty and the JSON writer is left
   * untouched.
   */
  override fun serializeVariables(writer: JsonWriter,
      scalarTypeAdapters: CustomScalarAdapters, withTypenames: Boolean) {
  }

  override fun adapter(): Adapter<Data> =
      NotificationsConfigurationQueryResponseAdapter.Data.obj()

  /**
   * With no fields, any two instances are equal. hashCode returns the class hash, so equal
   * instances also hash alike, as the equals contract requires.
   */
  override fun equals(other: Any?): Boolean = other is NotificationsConfigurationQuery

  override fun hashCode(): Int = NotificationsConfigurationQuery::class.hashCode()

  companion object {
    // The firebaseConfig selection has one inline fragment per possible type. __typename is
    // requested so the reader can tell which branch applies.
    fun getDocument(): String =
        "query NotificationsConfiguration { ngpCurrentGameNotificationsConfiguration { firebaseConfig { __typename ... on NGPMessaging_FirebaseConfig { clientInfo { currentApiKey mobileSdkAppId androidPackageName } projectInfo { projectId projectNumber } } ... on NGPMessaging_FirebaseConfigNotFoundError { message } } } }"
  }

  /**
   * ngpCurrentGameNotificationsConfiguration is nullable. Kotlin's nullable hashCode yields 0 for
   * null, so an empty Data hashes to 0.
   */
  class Data(
    val ngpCurrentGameNotificationsConfiguration: NgpCurrentGameNotificationsConfiguration?,
  ) : Query.Data {
    override fun toString(): String =
        "Data(ngpCurrentGameNotificationsConfiguration=$ngpCurrentGameNotificationsConfiguration)"

    override fun equals(other: Any?): Boolean = this === other ||
        (other is Data &&
        ngpCurrentGameNotificationsConfiguration ==
        other.ngpCurrentGameNotificationsConfiguration)

    override fun hashCode(): Int = ngpCurrentGameNotificationsConfiguration.hashCode()
  }

  class NgpCurrentGameNotificationsConfiguration(
    val firebaseConfig: FirebaseConfig?,
  ) {
    override fun toString(): String =
        "NgpCurrentGameNotificationsConfiguration(firebaseConfig=$firebaseConfig)"

    override fun equals(other: Any?): Boolean = this === other ||
        (other is NgpCurrentGameNotificationsConfiguration && firebaseConfig ==
        other.firebaseConfig)

    override fun hashCode(): Int = firebaseConfig.hashCode()
  }

  /**
   * onNGPMessaging_FirebaseConfig is null unless the object is an NGPMessaging_FirebaseConfig.
   * onNGPMessaging_FirebaseConfigNotFoundError is null unless it is an
   * NGPMessaging_FirebaseConfigNotFoundError. A type matching neither leaves both null.
   */
  class FirebaseConfig(
    val __typename: String,
    val onNGPMessaging_FirebaseConfig: OnNGPMessaging_FirebaseConfig?,
    val onNGPMessaging_FirebaseConfigNotFoundError: OnNGPMessaging_FirebaseConfigNotFoundError?,
  ) {
    override fun toString(): String =
        "FirebaseConfig(__typename=$__typename, onNGPMessaging_FirebaseConfig=$onNGPMessaging_FirebaseConfig, onNGPMessaging_FirebaseConfigNotFoundError=$onNGPMessaging_FirebaseConfigNotFoundError)"

    override fun equals(other: Any?): Boolean = this === other || (other is FirebaseConfig &&
        __typename == other.__typename && onNGPMessaging_FirebaseConfig ==
        other.onNGPMessaging_FirebaseConfig &&
        onNGPMessaging_FirebaseConfigNotFoundError ==
        other.onNGPMessaging_FirebaseConfigNotFoundError)

    /**
     * Each null branch adds 0. For example, a not-found result with typename hash t and message
     * hash m gives 31*(31*t + 0) + m, that is 961*t + m.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPMessaging_FirebaseConfig?.hashCode() ?: 0)
      result = 31 * result + (onNGPMessaging_FirebaseConfigNotFoundError?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * clientInfo and projectInfo are both non-null, so a found configuration always carries client
   * and project details together.
   */
  class OnNGPMessaging_FirebaseConfig(
    val clientInfo: ClientInfo,
    val projectInfo: ProjectInfo,
  ) {
    override fun toString(): String =
        "OnNGPMessaging_FirebaseConfig(clientInfo=$clientInfo, projectInfo=$projectInfo)"

    override fun equals(other: Any?): Boolean = this === other ||
        (other is OnNGPMessaging_FirebaseConfig && clientInfo == other.clientInfo &&
        projectInfo == other.projectInfo)

    override fun hashCode(): Int {
      var result = clientInfo.hashCode()
      result = 31 * result + projectInfo.hashCode()
      return result
    }
  }

  /**
   * All three strings are non-null, and equality and hash cover each of them in declaration order.
   */
  class ClientInfo(
    val currentApiKey: String,
    val mobileSdkAppId: String,
    val androidPackageName: String,
  ) {
    override fun toString(): String =
        "ClientInfo(currentApiKey=$currentApiKey, mobileSdkAppId=$mobileSdkAppId, androidPackageName=$androidPackageName)"

    override fun equals(other: Any?): Boolean = this === other || (other is ClientInfo &&
        currentApiKey == other.currentApiKey && mobileSdkAppId == other.mobileSdkAppId &&
        androidPackageName == other.androidPackageName)

    override fun hashCode(): Int {
      var result = currentApiKey.hashCode()
      result = 31 * result + mobileSdkAppId.hashCode()
      result = 31 * result + androidPackageName.hashCode()
      return result
    }
  }

  /**
   * projectNumber is kept as a String rather than a number, so it is compared and hashed as text.
   */
  class ProjectInfo(
    val projectId: String,
    val projectNumber: String,
  ) {
    override fun toString(): String =
        "ProjectInfo(projectId=$projectId, projectNumber=$projectNumber)"

    override fun equals(other: Any?): Boolean = this === other || (other is ProjectInfo &&
        projectId == other.projectId && projectNumber == other.projectNumber)

    override fun hashCode(): Int {
      var result = projectId.hashCode()
      result = 31 * result + projectNumber.hashCode()
      return result
    }
  }

  /**
   * message is the only field the not-found branch selects, so it alone decides equality and hash.
   */
  class OnNGPMessaging_FirebaseConfigNotFoundError(
    val message: String,
  ) {
    override fun toString(): String = "OnNGPMessaging_FirebaseConfigNotFoundError(message=$message)"

    override fun equals(other: Any?): Boolean = this === other ||
        (other is OnNGPMessaging_FirebaseConfigNotFoundError && message == other.message)

    override fun hashCode(): Int = message.hashCode()
  }
}
