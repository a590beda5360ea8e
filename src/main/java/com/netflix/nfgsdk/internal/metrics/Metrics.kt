package com.netflix.nfgsdk.internal.metrics

/** The logging context that a feature's events carry: the id that ties them to their request. */
class Metrics(val metric: String?)
