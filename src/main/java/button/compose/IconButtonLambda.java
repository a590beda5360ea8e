/*
 * Stores the full argument list of a basic button call, including three int values, and replays it
 * as a Function2. Invoking it with a Composer and an Integer forwards the captured values,
 * followed by those two arguments, to the static basic-button function and returns its result. The
 * object holds no mutable state, so the same instance can be invoked repeatedly with the same
 * captured values.
 */
package button.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.hawkins.consumer.component.button.ButtonIcon;
import com.netflix.hawkins.consumer.component.button.ButtonStyle;
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize;
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType;
import com.netflix.hawkins.consumer.component.button.HawkinsButtons;
import com.netflix.hawkins.consumer.tokens.HawkinsTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final HawkinsButtonType type;
    public final ButtonStyle style;
    public final Function0 onClick;
    public final Modifier modifier;
    public final HawkinsTheme.ButtonTheme theme;
    public final HawkinsButtonSize size;
    public final ButtonIcon startMetrics;
    public final ButtonIcon endMetrics;
    public final boolean enabled;
    public final boolean selected;
    public final MutableInteractionSource interactionSource;
    /**
     * changed, changedTwo and flags are passed through untouched; this class neither reads nor
     * checks them.
     */
    public final int changed;
    public final int changedTwo;
    public final int flags;

    public IconButtonLambda(HawkinsButtonType type, ButtonStyle style, Function0 onClick, Modifier modifier, HawkinsTheme.ButtonTheme theme, HawkinsButtonSize size, ButtonIcon startMetrics, ButtonIcon endMetrics, boolean enabled, boolean selected, MutableInteractionSource interactionSource, int changed, int changedTwo, int flags) {
        this.type = type;
        this.style = style;
        this.onClick = onClick;
        this.modifier = modifier;
        this.theme = theme;
        this.size = size;
        this.startMetrics = startMetrics;
        this.endMetrics = endMetrics;
        this.enabled = enabled;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedTwo = changedTwo;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedValue) {
        // Several captured values share a type (two ButtonIcon, two boolean, three int), so the
        // order here must match the callee's parameter order. A swap would still compile. A wrong
        // runtime type for either argument fails the cast with ClassCastException.
        return HawkinsButtons.invokeBasicHawkinsButton(this.type, this.style, this.onClick, this.modifier, this.theme, this.size, this.startMetrics, this.endMetrics, this.enabled, this.selected, this.interactionSource, this.changed, this.changedTwo, this.flags, (Composer) composer, (Integer) changedValue);
    }
}
