/*
 * Wraps a composable content lambda and passes it a text layout callback. Each time text is laid
 * out, the callback writes the widest line's width into the shared ref textWidthOpt, rounded up to
 * a whole pixel. The caller reads the ref after layout to size other content.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextLayoutResult

import kotlin.math.ceil

import kotlin.jvm.internal.Ref

class MaxLineWidthCalculator(
    val content: ComposableLambda,
    val textWidthOpt: Ref.ObjectRef<Int?>
) : (Composer, Int) -> Unit {
    // Stores the width of the widest line, rounded up, in textWidthOpt
    fun measureMaxLineWidth(
        textWidthOpt: Ref.ObjectRef<Int?>,
        layoutResult: TextLayoutResult
    ) {
        val lineCount: Int = layoutResult.lineCount
        if (lineCount <= 0) throw NoSuchElementException()

        var maxRight = ceil(layoutResult.getLineRight(0) - layoutResult.getLineLeft(0)).toInt()
        var endIndex = 1
        while (endIndex < lineCount) {
            val right = ceil(layoutResult.getLineRight(endIndex) - layoutResult.getLineLeft(endIndex)).toInt()
            if (maxRight < right) maxRight = right
            ++endIndex
        }

        textWidthOpt.element = maxRight
    }

    fun renderContent(composer: Composer, changed: Int) {
        // Under Compose's changed-flag convention, a masked value of 2 means no input changed, so
        // a skipping composer can reuse the previous output.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke({ layoutResult: TextLayoutResult -> measureMaxLineWidth(textWidthOpt, layoutResult) }, composer, 0)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
