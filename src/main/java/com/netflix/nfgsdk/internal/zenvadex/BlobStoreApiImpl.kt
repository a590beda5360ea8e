package com.netflix.nfgsdk.internal.zenvadex

import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl

/** The blob store API that the graph builds, under the name the blob-store commands cast it to. */
internal typealias BlobStoreApiImpl = BlobStoreClientImpl
