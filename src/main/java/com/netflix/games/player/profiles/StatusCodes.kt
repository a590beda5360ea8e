package com.netflix.games.player.profiles

import com.netflix.mediaclient.StatusCode

/** A status code's number, under the name the identity provider reads. */
internal fun StatusCode.intValue(): Int = getValue()
