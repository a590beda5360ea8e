package com.netflix.mediaclient.service.nrts.model

/** The parameters that a real-time topic is subscribed with (two topics are one when name and parameters are equal). */
interface NrtsParameters
