/*
 * Holds fixed composable samples of the pin-code display in different states. Each sample pairs a
 * content lambda with a wrapper that places it on a Surface. The wrapper colors that Surface with
 * the default background token, resolved against LocalTokenTheme.current. The content lambdas
 * differ in pin versus pinLength, size, validation kind and description. The first five call
 * NumberPadDisplay and the last three call HawkinsInputPinCode directly. No state is shared, and
 * every input callback is empty, so no sample reacts to entry.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCode
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.color.toColorToken
import com.netflix.hawkins.consumer.tokens.theme.LocalTokenTheme
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor

/**
 * Preview content for the pin displays, each shown alone and on a themed surface.
 */
@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$NumberPadDisplayKt` {
    /**
     * Full pin case: "1234" has exactly pinLength 4 characters. The first positional argument is
     * an empty callback, so nothing happens with input.
     */
    internal val `lambda$757410139`: @Composable () -> Unit = {
        NumberPadDisplay(
            { },
            pinLength = 4,
            pin = "1234",
        )
    }

    /**
     * The surface color is resolved when this lambda composes, so it follows whichever token theme
     * is provided above it. The content field is also read only then, not when the object is set
     * up.
     */
    internal val `lambda$1487047830`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$757410139`,
        )
    }

    /**
     * Same arguments as lambda$757410139, giving a second full-pin sample with its own background
     * wrapper.
     */
    internal val `lambda$-402907163`: @Composable () -> Unit = {
        NumberPadDisplay(
            { },
            pinLength = 4,
            pin = "1234",
        )
    }

    internal val `lambda$1006102858`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$-402907163`,
        )
    }

    /**
     * Partial pin case: "123" holds three of the four positions that pinLength 4 sets.
     */
    internal val `lambda$1317277911`: @Composable () -> Unit = {
        NumberPadDisplay(
            { },
            pinLength = 4,
            pin = "123",
        )
    }

    internal val `lambda$115803858`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$1317277911`,
        )
    }

    /**
     * The 16 dp padding on the Box keeps the component off the surface edges. The pin "123456" has
     * six characters against pinLength 4, so this shows how a pin longer than its length is passed
     * in.
     */
    internal val `lambda$-1447420813`: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        Box(modifier) {
            val size = HawkinsInputPinCodeSize.Small
            // Small size with Error validation. This is the only sample that also passes a
            // description, so the error text and description appear together.
            val validation = HawkinsInputPinCodeValidation.Error("Error message appears here.")
            NumberPadDisplay(
                { },
                pinLength = 4,
                pin = "123456",
                size = size,
                validation = validation,
                description = "this is a description.",
            )
        }
    }

    internal val `lambda$215789784`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$-1447420813`,
        )
    }

    /**
     * Same long pin as lambda$-1447420813, but Standard size with Warning validation and no
     * description.
     */
    internal val `lambda$-609186233`: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        Box(modifier) {
            val size = HawkinsInputPinCodeSize.Standard
            val validation = HawkinsInputPinCodeValidation.Warning("Warning message appears here.")
            NumberPadDisplay(
                { },
                pinLength = 4,
                pin = "123456",
                size = size,
                validation = validation,
            )
        }
    }

    internal val `lambda$8363372`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$-609186233`,
        )
    }

    /**
     * Skips NumberPadDisplay and calls the library HawkinsInputPinCode with the same positional
     * callback and named arguments. The two can be compared side by side with Success validation.
     */
    internal val `lambda$-2120733394`: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        Box(modifier) {
            val size = HawkinsInputPinCodeSize.Small
            val validation = HawkinsInputPinCodeValidation.Success("Success message appears here.")
            HawkinsInputPinCode(
                { },
                pinLength = 4,
                pin = "123456",
                size = size,
                validation = validation,
            )
        }
    }

    internal val `lambda$-1503183789`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$-2120733394`,
        )
    }

    /**
     * Library component with Small size and Error validation, matching the arguments of the
     * NumberPadDisplay sample in lambda$-1447420813 minus the description.
     */
    internal val `lambda$1823308021`: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        Box(modifier) {
            val size = HawkinsInputPinCodeSize.Small
            val validation = HawkinsInputPinCodeValidation.Error("Error message appears here.")
            HawkinsInputPinCode(
                { },
                pinLength = 4,
                pin = "123456",
                size = size,
                validation = validation,
            )
        }
    }

    internal val `lambda$1843228976`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$1823308021`,
        )
    }

    /**
     * Library component with Standard size and Warning validation, mirroring lambda$-609186233.
     */
    internal val `lambda$2038776225`: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        Box(modifier) {
            val size = HawkinsInputPinCodeSize.Standard
            val validation = HawkinsInputPinCodeValidation.Warning("Warning message appears here.")
            HawkinsInputPinCode(
                { },
                pinLength = 4,
                pin = "123456",
                size = size,
                validation = validation,
            )
        }
    }

    internal val `lambda$-292022500`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$2038776225`,
        )
    }

    /**
     * Same size, validation and pin as lambda$-2120733394, so it renders an identical Success
     * sample.
     */
    internal val `lambda$-1869512806`: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        Box(modifier) {
            val size = HawkinsInputPinCodeSize.Small
            val validation = HawkinsInputPinCodeValidation.Success("Success message appears here.")
            HawkinsInputPinCode(
                { },
                pinLength = 4,
                pin = "123456",
                size = size,
                validation = validation,
            )
        }
    }

    internal val `lambda$94655765`: @Composable () -> Unit = {
        Surface(
            color = resolveColor(toColorToken(Tokens.Background.Default), LocalTokenTheme.current),
            content = `lambda$-1869512806`,
        )
    }
}
