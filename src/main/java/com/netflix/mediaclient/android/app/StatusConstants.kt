package com.netflix.mediaclient.android.app

/** The statuses' other name, under which the login-config request reads them. */
typealias StatusConstants = CommonStatus
