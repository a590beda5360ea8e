/*
 * Each sheet is written as its constant name, for example "presentPlayerCard".
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum SocialPresentActionSheetTypes; logged by constant name.
 */
enum class SocialPresentActionSheetTypes {
    presentBlockPlayerPanel,
    presentPlayerCard,
    presentReportPlayerPanel
}
