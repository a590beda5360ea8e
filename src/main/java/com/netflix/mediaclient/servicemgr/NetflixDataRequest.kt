package com.netflix.mediaclient.servicemgr

/**
 * A request for data that the network agent sends: over MSL or as a direct HTTPS request.
 */
interface NetflixDataRequest
