/*
 * Assembles the button-icon theme group for Compose by resolving a fixed list of color tokens and
 * dimension tokens against a ComponentTokens instance. buttonIcon is the only non-private entry
 * point: it calls the two private extension builders and packs their results into
 * HawkinsTheme.ButtonIcon. All three functions are composable, so the whole chain has to run
 * inside a composition.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor1
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor2
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor3
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor4
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor5
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor6
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor7
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor8
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor9
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor10
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor11
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor12
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor13
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor14
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor15
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor16
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor17
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor18
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor19
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor20
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor21
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor22
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor23
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor24
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor25
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor26
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor27
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor28
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor29
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor30
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor31
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor32
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor33
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor34
import com.netflix.hawkins.consumer.tokens.color.ButtonIconColor35
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconDimension1
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconDimension2
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconDimension3
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconDimension4
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconDimension5
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconDimension6
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconDimension7

/**
 * The metrics argument is used only as the receiver of the two builders. Kotlin evaluates
 * constructor arguments left to right, so colors are resolved before dimensions. Neither group
 * reads from the other, so swapping them would change only the call order.
 */
@Composable
internal fun buttonIcon(metrics: ComponentTokens): HawkinsTheme.ButtonIcon = HawkinsTheme.ButtonIcon(
  metrics.buttonIconColors(),
  metrics.buttonIconDimensions(),
)

/**
 * Passes 35 resolved values positionally, so the Colors constructor gets them strictly by
 * position: ButtonIconColor1 goes to the first parameter and ButtonIconColor35 to the last.
 * Adding, removing or reordering a token here without changing the constructor to match moves
 * every later value into the wrong slot. The compiler catches this only if the argument count or a
 * parameter type stops matching.
 */
@Composable
private fun ComponentTokens.buttonIconColors() = HawkinsTheme.ButtonIcon.Colors(
  resolveColor(ButtonIconColor1),
  resolveColor(ButtonIconColor2),
  resolveColor(ButtonIconColor3),
  resolveColor(ButtonIconColor4),
  resolveColor(ButtonIconColor5),
  resolveColor(ButtonIconColor6),
  resolveColor(ButtonIconColor7),
  resolveColor(ButtonIconColor8),
  resolveColor(ButtonIconColor9),
  resolveColor(ButtonIconColor10),
  resolveColor(ButtonIconColor11),
  resolveColor(ButtonIconColor12),
  resolveColor(ButtonIconColor13),
  resolveColor(ButtonIconColor14),
  resolveColor(ButtonIconColor15),
  resolveColor(ButtonIconColor16),
  resolveColor(ButtonIconColor17),
  resolveColor(ButtonIconColor18),
  resolveColor(ButtonIconColor19),
  resolveColor(ButtonIconColor20),
  resolveColor(ButtonIconColor21),
  resolveColor(ButtonIconColor22),
  resolveColor(ButtonIconColor23),
  resolveColor(ButtonIconColor24),
  resolveColor(ButtonIconColor25),
  resolveColor(ButtonIconColor26),
  resolveColor(ButtonIconColor27),
  resolveColor(ButtonIconColor28),
  resolveColor(ButtonIconColor29),
  resolveColor(ButtonIconColor30),
  resolveColor(ButtonIconColor31),
  resolveColor(ButtonIconColor32),
  resolveColor(ButtonIconColor33),
  resolveColor(ButtonIconColor34),
  resolveColor(ButtonIconColor35),
);

/**
 * Uses the same positional scheme as the color builder, but with seven tokens resolved through
 * resolveDimension. The Dimensions constructor receives ButtonIconDimension1 through
 * ButtonIconDimension7 in that order, so any edit must keep the order aligned with the
 * constructor's parameters.
 */
@Composable
private fun ComponentTokens.buttonIconDimensions() = HawkinsTheme.ButtonIcon.Dimensions(
  resolveDimension(ButtonIconDimension1),
  resolveDimension(ButtonIconDimension2),
  resolveDimension(ButtonIconDimension3),
  resolveDimension(ButtonIconDimension4),
  resolveDimension(ButtonIconDimension5),
  resolveDimension(ButtonIconDimension6),
  resolveDimension(ButtonIconDimension7),
);
