package com.netflix.nfgsdk.internal.cloudsave.error

/** The error fields of client-logging events, under the name the social events give them. */
typealias ErrorMapper = com.netflix.nfgsdk.internal.cloudsave.errors.CloudSaveErrorMapper
