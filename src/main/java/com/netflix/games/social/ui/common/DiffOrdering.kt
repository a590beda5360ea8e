package com.netflix.games.social.ui.common

import com.netflix.games.social.ui.models.SocialEntity

fun diffOrder() = statusComparator

private val statusComparator = Comparator<SocialEntity> { thisObj, otherObj ->
    compareStatus(thisObj, otherObj)
}

private val valueComparator = Comparator<SocialEntity> { thisObj, otherObj ->
    compareValue(thisObj, otherObj)
}

private fun compareStatus(thisObj: SocialEntity, otherObj: SocialEntity): Int {
    if (thisObj.status.ordinal != otherObj.status.ordinal) {
        // Orders by the status enum's declaration order; ordinals are small and non-negative, so
        // the subtraction cannot overflow.
        return thisObj.status.ordinal - otherObj.status.ordinal
    }
    return valueComparator.compare(thisObj, otherObj)
}

/**
 * A null sortKey sorts after any non-null one. Two nulls count as equal and fall through to
 * secondarySortKey.
 */
private fun compareValue(thisObj: SocialEntity, otherObj: SocialEntity): Int {
    // Equal sort keys fall back to the secondary key
    return if (thisObj.sortKey == otherObj.sortKey) {
        thisObj.secondarySortKey.compareTo(otherObj.secondarySortKey)
    } else {
        if (thisObj.sortKey == null) {
            1 // Push null values to the end
        } else if (otherObj.sortKey == null) {
            -1 // Put this object first if other object value is null
        } else {
            thisObj.sortKey!!.compareTo(otherObj.sortKey!!)
        }
    }
}

fun valueOrder() = valueComparator
