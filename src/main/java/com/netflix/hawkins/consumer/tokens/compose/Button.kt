/*
 * Builds the button's theme value from design tokens during composition. button assembles colors,
 * dimensions and typographies into HawkinsTheme.Button. Its colors default comes from
 * buttonColors, which resolves thirty-two color tokens through composeColor and passes them
 * positionally to HawkinsTheme.Button.Colors. The defaults are evaluated inside a @Composable
 * call, so every default color follows the LocalHawkinsTheme and LocalColorMode in effect where
 * button is called. A caller can replace a whole group, or a single color, by passing that
 * argument. Its default is then never computed, so passing colors means buttonColors is not called
 * at all.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme


/**
 * Returns HawkinsTheme.Button built from its three arguments in the order colors, dimensions,
 * typographies. The dimensions default fills twelve positional slots with composeDp() results. The
 * typographies default fills three slots with textStyle calls that receive the current composer.
 * Reordering either list changes which value lands in which constructor slot. components is only
 * forwarded to buttonColors when colors is omitted; if colors is supplied, no color token is
 * resolved here.
 */
@Composable
fun button(
    components: Components,
    colors: HawkinsTheme.Button.Colors =
        buttonColors(components),
    dimensions: HawkinsTheme.Button.Dimensions =
        HawkinsTheme.Button.Dimensions(
            com.netflix.hawkins.consumer.tokens.c.DeviceBatteryMetrics.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.Base1MetricsFirst.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.CompositeMetricsCollectorBuilder.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.Base8MetricsFirst.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.DeviceBatteryMetricsCollector.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.Base6MetricsFirst.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.StatefulSystemMetricsCollector.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.Base20Metrics.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.CpuMetrics.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.Base8MetricsSecond.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.DeviceBatteryMetricsCollector1.composeDp(),
            com.netflix.hawkins.consumer.tokens.c.Base6MetricsSecond.composeDp(),
        ),
    typographies: HawkinsTheme.Tokens.Typography =
        HawkinsTheme.Tokens.Typography(
            textStyle(
                com.netflix.hawkins.consumer.tokens.d.SystemMetricsCollector, currentComposer, 0
            ),
            textStyle(
                com.netflix.hawkins.consumer.tokens.d.CompositeMetricsCollector, currentComposer, 0
            ),
            textStyle(
                com.netflix.hawkins.consumer.tokens.d.CompositeMetricsCollectorBuilder, currentComposer, 0
            ),
        ),
) = HawkinsTheme.Button(colors, dimensions, typographies)

/**
 * Resolves each of value0 to value31 through composeColor unless the caller supplies it, then
 * passes all thirty-two positionally to HawkinsTheme.Button.Colors, so a parameter's index fixes
 * which constructor slot it fills. Several slots share a default token; for example, value4,
 * value8, value10, value12 and value18 all use DeviceBatteryMetrics, so they resolve to the same
 * color until one is overridden. Any default can throw IllegalArgumentException from composeColor
 * when its token lacks values for the current theme or mode.
 */
@Composable
fun buttonColors(
    components: Components,
    value0: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CpuMetrics),
    value1: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CpuMetricsCollectorInitializer),
    value2: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.ExecutorDelivery),
    value3: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CompositeMetricsCollectorBuilder),
    value4: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics),
    value5: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CpuFrequencyMetrics),
    value6: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CpuMetricsCollector),
    value7: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.TextColors),
    value8: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics),
    value9: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.TextColors),
    value10: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics),
    value11: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.StatefulSystemMetricsCollector),
    value12: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics),
    value13: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.SystemMetricsCollector),
    value14: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.ErrorColors),
    value15: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.Sysconf),
    value16: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.SystemMetricsLogger),
    value17: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetricsCollector),
    value18: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics),
    value19: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.OverlayColors),
    value20: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CpuMetrics),
    value21: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.SystemMetrics),
    value22: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CpuMetricsCollectorInitializer),
    value23: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.SystemMetricsLoggerDelegate),
    value24: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.Utilities),
    value25: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DefaultRetryPolicy),
    value26: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetricsCollector1),
    value27: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CpuFrequencyMetricsCollectorInitializer),
    value28: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.ExecutorDelivery1),
    value29: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.DefaultRetryPolicy),
    value30: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.CpuFrequencyMetricsCollectorInitializer1),
    value31: Color = composeColor(com.netflix.hawkins.consumer.tokens.a.ExecutorDelivery1),
) =
    HawkinsTheme.Button.Colors(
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
