/*
 * Holds the result of a blob delete: a Conflict value, or null.
 */
package com.netflix.games.storage.blobs

data class DeletePlayerBlobResult(
    val conflict: Conflict?,
)
