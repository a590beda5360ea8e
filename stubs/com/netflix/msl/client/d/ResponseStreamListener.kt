/*
 * Stand-in for the message security layer (MSL) client library, which the maker does not publish in a
 * registry: told of each response stream, so that the response's HTTP headers can be read.
 */
package com.netflix.msl.client.d

import com.netflix.msl.io.Url
import java.io.InputStream

interface ResponseStreamListener {
    fun onResponseStream(url: Url?, stream: InputStream?)
}
