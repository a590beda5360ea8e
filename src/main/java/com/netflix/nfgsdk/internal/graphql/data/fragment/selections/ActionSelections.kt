/*
 * Lists, as Apollo compiled selections, what is read from an action: its display string, the
 * impression token of its logging data, and a list of buttons. Each button is selected with its
 * typename plus the PinotButton fragment, whose fields come from ButtonSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingDataType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object ActionSelections {
  private val loggingDataFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("impressionToken", GraphQLString.type).build()
  )

  /**
   * The fragment's possible-types list names eleven concrete button types. Its fields apply only
   * to returned buttons whose typename is among them, so a button of any other type carries only
   * __typename.
   */
  private val buttonFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PinotButton",
        listOf("PinotPlaybackButton",
        "PinotAddToListButton",
        "PinotPrePostPlayDefaultButton",
        "PinotPrePostPlayCountdownButton",
        "PinotPrePostPlayCountdownWithProgressBarButton",
        "PinotTextWithChevronButton",
        "PinotHawkinsButton",
        "PinotCountdownHawkinsButton",
        "ab67034_PinotArtworkButton",
        "PinotMessagingHawkinsButton",
        "AB74220_PinotHawkinsIconButton")
        ).selections(ButtonSelections.selections).build()
  )

  /**
   * Nothing here is marked notNull. The display string, the logging data, the buttons list and
   * each button in it may all be null.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("displayString", GraphQLString.type).build(),
    CompiledField.Builder("loggingData", LoggingDataType.type).selections(loggingDataFields).build(),
    CompiledField.Builder("buttons", ButtonType.type.list()).selections(buttonFields).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
