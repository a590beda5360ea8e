package com.netflix.nfgsdk.internal.graphql.data.type

// The member object types of the NGPSSOLoginOutcome, NGPPlayer_AcknowledgeEnforcementOutcome and
// NGPMessaging_FirebaseConfigOutcome unions, under the names that the unions give them.

/** NGPSSOLoginSuccess. */
typealias SsoLoginSuccess = SSOLoginSuccess

/** NGPSSOLoginFailure. */
typealias SsoLoginFailure = NGPSSOLoginFailure

/** NGPPlayer_AcknowledgeEnforcementSuccess. */
typealias AcknowledgeEnforcementSuccess = NGPPlayer_AcknowledgeEnforcementSuccess

/** NGPPlayer_AcknowledgeEnforcementError. */
typealias AcknowledgeEnforcementError = ImageLoader

/** NGPMessaging_FirebaseConfig. */
typealias FirebaseConfigType = FirebaseConfig
