/*
 * Pairs a topic with a subscription id and update time, both null until set.
 */
package com.netflix.mediaclient.service.nrts.client.subscription

import com.netflix.mediaclient.service.nrts.model.NrtsTopic as SubscriptionTopic

data class Subscription(
    val topic: SubscriptionTopic,
    var subscriptionId: String? = null,
    var updatedAt: Long? = null
)
