/*
 * Wraps one mutable string as NrtsParameters; equality and hashCode follow its current value.
 */
package com.netflix.mediaclient.service.nrts.agent

import com.netflix.mediaclient.service.nrts.model.NrtsParameters

data class NrtsParametersStringImpl(var valueAsString: String) : NrtsParameters
