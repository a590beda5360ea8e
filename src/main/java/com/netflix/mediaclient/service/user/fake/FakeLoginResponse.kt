package com.netflix.mediaclient.service.user.fake

import com.netflix.mediaclient.android.app.Status

/**
 * The answer that a fake login (LoginParams.FakeLoginParams) stands on instead of the server's.
 */
data class FakeLoginResponse(val status: Status)
