/*
 * Stand-in for the Firebase client library: the credentials an app is initialized with.
 */
package com.google.firebase

class FirebaseOptions private constructor(
    val apiKey: String,
    val applicationId: String,
    val projectId: String?,
    val gcmSenderId: String?,
) {
    class Builder {
        private var apiKey: String? = null
        private var applicationId: String? = null
        private var projectId: String? = null
        private var gcmSenderId: String? = null

        fun setApiKey(apiKey: String) = apply { this.apiKey = apiKey }

        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }

        fun setProjectId(projectId: String?) = apply { this.projectId = projectId }

        fun setGcmSenderId(gcmSenderId: String?) = apply { this.gcmSenderId = gcmSenderId }

        fun build(): FirebaseOptions = FirebaseOptions(
            requireNotNull(apiKey) { "ApiKey must be set." },
            requireNotNull(applicationId) { "ApplicationId must be set." },
            projectId,
            gcmSenderId,
        )
    }
}
