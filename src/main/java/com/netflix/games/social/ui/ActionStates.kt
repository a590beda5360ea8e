package com.netflix.games.social.ui

import collections.MetricValue
import com.netflix.games.social.db.SocialAction

// State of the given action, or Idle when none has been recorded.
infix fun MetricValue<SocialAction, ActionState<Unit>>?.stateOf(action: SocialAction): ActionState<Unit> =
    this?.get(action) ?: ActionState.Idle

/**
 * True for a null map, or when no recorded action is in Error.
 */
val MetricValue<SocialAction, ActionState<Unit>>?.hasNoError
  get() = this?.values?.none { it is ActionState.Error } ?: true

/**
 * A null map also counts as nothing loading.
 */
val MetricValue<SocialAction, ActionState<Unit>>?.hasNoLoading
  get() = this?.values?.none { it == ActionState.Loading } ?: true
