/*
 * Builds a ReportData from the title and the current values of three states, then passes it to
 * callback.
 */
package app.selnerex

import r0.f1_2
import report.ReportData

internal fun StateUpdateLambda(callback: (ReportData) -> Unit, title: String, primaryEnabledState: f1_2<Boolean>, secondaryEnabledState: f1_2<Boolean>, textState: f1_2<String>) {
    callback(
        ReportData(
            title,
            textState.value,
            primaryEnabledState.value,
            secondaryEnabledState.value,
        )
    )
}
