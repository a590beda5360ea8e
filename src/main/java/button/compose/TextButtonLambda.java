/*
 * Captures the arguments of an internal text-button render call and replays them as a Function2.
 * Invoking it with a Composer and an Integer casts the two, appends them after the fourteen
 * captured values and forwards the whole list to the static internal-button function, returning
 * its result. Fields are final and set once in the constructor, so repeated invocations use
 * identical inputs.
 */
package button.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.x_2;
import androidx.compose.material3.L_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.netflix.hawkins.consumer.component.button.ButtonIcon;
import com.netflix.hawkins.consumer.component.button.ButtonStyle;
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize;
import com.netflix.hawkins.consumer.component.button.HawkinsButtons;
import com.netflix.hawkins.consumer.tokens.HawkinsTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final HawkinsButtonSize size;
    public final HawkinsTheme.ButtonTheme.CompositeMetrics textTheme;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final L_2 colors;
    public final x_2 shape;
    public final MutableInteractionSource interactionSource;
    /**
     * loading is the third boolean alongside enabled and selected. All three are positional, so
     * their order must keep matching the constructor and the forwarded call.
     */
    public final boolean loading;
    public final ButtonIcon startMetrics;
    public final ButtonIcon endMetrics;
    public final ButtonStyle style;
    public final TextStyle textStyle;

    public TextButtonLambda(HawkinsButtonSize size, HawkinsTheme.ButtonTheme.CompositeMetrics textTheme, Modifier modifier, boolean enabled, boolean selected, Function0 onClick, L_2 colors, x_2 shape, MutableInteractionSource interactionSource, boolean loading, ButtonIcon startMetrics, ButtonIcon endMetrics, ButtonStyle style, TextStyle textStyle) {
        this.size = size;
        this.textTheme = textTheme;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.colors = colors;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.loading = loading;
        this.startMetrics = startMetrics;
        this.endMetrics = endMetrics;
        this.style = style;
        this.textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedValue) {
        // A first argument that is not a Composer, or a second that is not an Integer, fails the
        // casts with ClassCastException before the call runs. startMetrics and endMetrics share a
        // type, so a swap here would compile silently.
        return HawkinsButtons.invokeRenderInternalButton(this.size, this.textTheme, this.modifier, this.enabled, this.selected, this.onClick, this.colors, this.shape, this.interactionSource, this.loading, this.startMetrics, this.endMetrics, this.style, this.textStyle, (Composer) composer, (Integer) changedValue);
    }
}
