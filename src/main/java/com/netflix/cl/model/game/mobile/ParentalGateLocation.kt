/*
 * Each location is logged by its constant name, such as "signIn", and declaration order has no
 * effect.
 */
package com.netflix.cl.model.game.mobile

/**
 * Client-logging enum ParentalGateLocation; logged by constant name.
 */
enum class ParentalGateLocation {
    apiInitiated,
    appOpen,
    helpPage,
    learnMore,
    menu,
    privacyPolicy,
    resetPassword,
    signIn,
    signUp
}
