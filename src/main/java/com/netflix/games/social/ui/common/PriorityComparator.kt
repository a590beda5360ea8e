package com.netflix.games.social.ui.common

import com.netflix.games.social.ui.models.EntityStatus
import com.netflix.games.social.ui.models.SocialEntity

/**
 * A null priority turns pinning off, and every pair is ordered by diffOrder.
 */
class PriorityComparator constructor(private val priority: Int?) : Comparator<SocialEntity> {
    override fun compare(thisObj: SocialEntity, otherObj: SocialEntity): Int {
        // Pinning applies only when both entities are Available. Otherwise status order decides,
        // so a priority entity stays within its status group.
        if (priority != null && thisObj.status == EntityStatus.Available && otherObj.status == EntityStatus.Available) {
            // Sort the priority entity to the top
            thisObj.id?.let {
                if (it == priority) {
                    otherObj.id?.let {
                        if (it == priority) {
                            // default order if both objects are the priority entity
                            return valueOrder().compare(thisObj, otherObj)
                        }
                    }
                    // Otherwise, put this object first
                    return -1
                }
            }
            otherObj.id?.let {
                if (it == priority) {
                    return 1
                }
            }
            // Default order if neither entity is the priority entity
            return valueOrder().compare(thisObj, otherObj)
        }
        return diffOrder().compare(thisObj, otherObj)
    }
}
