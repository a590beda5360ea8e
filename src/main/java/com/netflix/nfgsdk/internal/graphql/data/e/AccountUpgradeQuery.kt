package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AccountUpgradeResult
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcherNetworkDispatcherListener
import com.netflix.nfgsdk.internal.graphql.data.type.RootType

object AccountUpgradeQuery {
  /**
   * Declared before selections because Kotlin runs object property initializers in order; if the
   * two were swapped, selections would read this list while it was still null.
   */
  private val signupFlowState: List<u_2> = listOf(
      o_2.a_2("__typename", q_2.b(NetworkDispatcherNetworkDispatcherListener.Companion.type)).c(),
      p_2.a_2("NGPSignupFlowState", listOf("NGPSignupFlowState"))
          .b(SignupFlowStateSelections.root).a()
  )

  /**
   * The one root field takes a single argument named options and nests signupFlowState as its
   * sub-selection.
   */
  private val selections: List<u_2> = listOf(
      o_2.a_2("ngpAccountUpgrade",
          AccountUpgradeResult.Companion.type)
          .b(listOf(
              n_2.a_2(RootType.Companion.ngpAccountUpgradeOptions)
                  .b(w_2("options")).a()
          ))
          .d(signupFlowState)
          .c()
  )

  /**
   * Returns the same list instance on every read.
   */
  @JvmStatic
  val root: List<u_2>
    get() = selections
}
