package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * type: input
 *
 */
data class PinotCapabilitiesByButtonInput (
    val pinotPlayback: Optional<TraceEventFormatTypeX> = Optional.Absent,
    val pinotAddToList: Optional<snapshot> = Optional.Absent,
    val pinotTextWithChevron: Optional<DiscreteAction> = Optional.Absent,
    val pinotPrePostPlayCountdown: Optional<KidsMode> = Optional.Absent,
    val pinotPrePostPlayCountdownWithProgressBar: Optional<MobileConnection> = Optional.Absent,
    val pinotPrePostPlayDefault: Optional<DeviceLocale> = Optional.Absent,
    val pinotHawkins: Optional<PushCredentialsRequestedStatus> = Optional.Absent,
    val pinotCountdownHawkins: Optional<ContextType> = Optional.Absent,
    val ab74220_pinotHawkinsIcon: Optional<checkNotNull> = Optional.Absent,
    val ab67034_pinotArtwork: Optional<getClockTicksPerSecond> = Optional.Absent
)
