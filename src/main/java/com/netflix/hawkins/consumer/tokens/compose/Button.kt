package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetricsCollector
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetricsCollector1
import com.netflix.hawkins.consumer.tokens.a.InterfaceProxyHelper
import com.netflix.hawkins.consumer.tokens.a.ProcFileReaderParseException
import com.netflix.hawkins.consumer.tokens.a.Sysconf
import com.netflix.hawkins.consumer.tokens.color.close
import com.netflix.hawkins.consumer.tokens.color.createInterfaceProxy
import com.netflix.hawkins.consumer.tokens.color.fromLibcore
import com.netflix.hawkins.consumer.tokens.color.getBatteryIntent
import com.netflix.hawkins.consumer.tokens.color.getBatteryLevel
import com.netflix.hawkins.consumer.tokens.color.getScNProcessorsConf
import com.netflix.hawkins.consumer.tokens.color.invoke
import com.netflix.hawkins.consumer.tokens.color.isCharging
import com.netflix.hawkins.consumer.tokens.color.logIncorrectSequence
import com.netflix.hawkins.consumer.tokens.color.logReflectionException
import com.netflix.hawkins.consumer.tokens.color.nativeInvoke
import com.netflix.hawkins.consumer.tokens.color.onReceive
import com.netflix.hawkins.consumer.tokens.color.skipPast
import com.netflix.hawkins.consumer.tokens.c.CompositeMetricsCollectorBuilder
import com.netflix.hawkins.consumer.tokens.c.StatefulSystemMetricsCollector
import com.netflix.hawkins.consumer.tokens.c.SystemMetricsLoggerDelegate
import com.netflix.hawkins.consumer.tokens.dimension.addMetricsCollector
import com.netflix.hawkins.consumer.tokens.dimension.build
import com.netflix.hawkins.consumer.tokens.dimension.getLatestDiff
import com.netflix.hawkins.consumer.tokens.dimension.getLatestDiffAndReset
import com.netflix.hawkins.consumer.tokens.dimension.hashCode

/**
 * Builds the button's theme set from colors, dimensions and typographies. Each part has a default,
 * so a caller overrides only what it needs. The twelve dimension values and three typography
 * values are passed by position, so reordering a line moves a token into another slot. The default
 * colors come from the composable buttonColors, so button must run inside composition. Components
 * is handed only to buttonColors, and only for the default colors.
 */
@Composable
fun button(
    components: Components,
    colors: HawkinsTheme.set.putMetric =
        buttonColors(components),
    dimensions: HawkinsTheme.set.CompositeMetrics =
        HawkinsTheme.set.CompositeMetrics(
            set(com.netflix.hawkins.consumer.tokens.dimension.CompositeMetrics),
            set(com.netflix.hawkins.consumer.tokens.dimension.getMetric),
            set(CompositeMetricsCollectorBuilder),
            set(com.netflix.hawkins.consumer.tokens.dimension.createMetrics),
            set(com.netflix.hawkins.consumer.tokens.dimension.CompositeMetricsCollector),
            set(hashCode),
            set(StatefulSystemMetricsCollector),
            set(getLatestDiffAndReset),
            set(build),
            set(getLatestDiff),
            set(addMetricsCollector),
            set(SystemMetricsLoggerDelegate),
        ),
    typographies: HawkinsTheme.set.getMetric =
        HawkinsTheme.set.getMetric(
            getMetric(
                com.netflix.hawkins.consumer.tokens.typography.createMetrics
            ),
            getMetric(
                com.netflix.hawkins.consumer.tokens.typography.CompositeMetricsCollector
            ),
            getMetric(
                com.netflix.hawkins.consumer.tokens.c.CompositeMetricsCollectorBuilder
            ),
        ),
) = HawkinsTheme.set(colors, dimensions, typographies)

/**
 * Resolves value0 through value31 and passes them to putMetric in that order. Each argument's
 * position decides its slot, so the parameter list and the call must stay aligned. Each default
 * looks up its token through composeColor for the current mode and theme. A token with no base
 * values, or with no values for the current mode, throws IllegalArgumentException while composing.
 * Passing a color explicitly skips that lookup.
 */
@Composable
fun buttonColors(
    components: Components,
    value0: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.isValid),
    value1: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.getMetrics),
    value2: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.setIsValid),
    value3: Color = composeColor(com.netflix.hawkins.consumer.tokens.c.CompositeMetricsCollectorBuilder),
    value4: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.getSnapshot),
    value5: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.createMetrics),
    value6: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.hashCode),
    value7: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.CompositeMetricsCollector),
    value8: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.addMetricsCollector),
    value9: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.build),
    value10: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.getLatestDiff),
    value11: Color = composeColor(com.netflix.hawkins.consumer.tokens.c.StatefulSystemMetricsCollector),
    value12: Color = composeColor(com.netflix.hawkins.consumer.tokens.color.getLatestDiffAndReset),
    value13: Color = composeColor(close),
    value14: Color = composeColor(skipPast),
    value15: Color = composeColor(Sysconf),
    value16: Color = composeColor(ProcFileReaderParseException),
    value17: Color = composeColor(DeviceBatteryMetricsCollector),
    value18: Color = composeColor(DeviceBatteryMetrics),
    value19: Color = composeColor(fromLibcore),
    value20: Color = composeColor(getScNProcessorsConf),
    value21: Color = composeColor(logReflectionException),
    value22: Color = composeColor(isCharging),
    value23: Color = composeColor(getBatteryLevel),
    value24: Color = composeColor(getBatteryIntent),
    value25: Color = composeColor(logIncorrectSequence),
    value26: Color = composeColor(DeviceBatteryMetricsCollector1),
    value27: Color = composeColor(InterfaceProxyHelper),
    value28: Color = composeColor(createInterfaceProxy),
    value29: Color = composeColor(nativeInvoke),
    value30: Color = composeColor(invoke),
    value31: Color = composeColor(onReceive),
) =
    HawkinsTheme.set.putMetric(
        value0,
        value1,
        value2,
        value3,
        value4,
        value5,
        value6,
        value7,
        value8,
        value9,
        value10,
        value11,
        value12,
        value13,
        value14,
        value15,
        value16,
        value17,
        value18,
        value19,
        value20,
        value21,
        value22,
        value23,
        value24,
        value25,
        value26,
        value27,
        value28,
        value29,
        value30,
        value31,
    )
