/*
 * Outcome for a named topic; a failure also keeps a private reason.
 */
package com.netflix.mediaclient.service.nrts.model

sealed class TopicResult {
    data class Success(val topicName: String) : TopicResult()
    data class Failure(val topicName: String, private val reason: String) : TopicResult()
}
