package com.netflix.mediaclient.ui.compose.contrib.modifier

import androidx.compose.ui.Modifier

/**
 * When we have a value that we want to use to modify the [Modifier] extension.
 *
 * e.g. if you have a value that could be `null`/`not available` or both.<br/>
 * Example
 * ```
 * modifier = modifier.ifNotNullThen(optionalText) {
 *              Modifier.testTag(it)
 *         }
 * ```
 *
 *
 * @param value object that will be passed to the [block]
 * @param block to modify the [modifier].<br/>*IMPORTANT*: needs to call a [Modifier] that has
 * *returns* (modifies) to be used
 */
fun <T : Any> Modifier.ifNotNullThen(value: T?, block: Modifier.(T) -> Modifier): Modifier =
    if (value != null) {
        this.block(value)
    } else {
        // A null value returns this modifier unchanged, and the block is never called.
        this
    }

/**
 * If statement extension to [Modifier]
 *
 * Use
 * ```
 * myModifier.ifThen(false) {
 *      testTag("Checkbox on")
 *  }.ifThen(true) {
 *      clickable { isChecked = !isChecked }
 *  },
 * ```
 *
 * @param condition if [ifTrueBlock] applies
 * @param ifFalseBlock optional to include [Modifier] when the [condition] is `false`
 * @param ifTrueBlock to be applied when the [condition] is `true`
 *
 */
fun Modifier.ifThen(
    condition: Boolean,
    ifFalseBlock: Modifier.() -> Modifier = { this },
    ifTrueBlock: Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // Only one block runs. With the default false block, a false condition returns this
        // modifier unchanged.
        ifTrueBlock()
    } else {
        ifFalseBlock()
    }
}
