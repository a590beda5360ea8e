/*
 * Pairs two required c0_2.c_2 values, base and capabilitiesByButton, with no defaults.
 */
package app.media

import s5.c0_2

data class PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(
    val base: c0_2.c_2,
    val capabilitiesByButton: c0_2.c_2
)
