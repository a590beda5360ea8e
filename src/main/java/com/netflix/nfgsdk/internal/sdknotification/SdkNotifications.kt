package com.netflix.nfgsdk.internal.sdknotification

/** The SDK notifications' switch under the name the achievements' UI agent asks it by. */
internal typealias SdkNotifications = SdkNotificationFeatures
