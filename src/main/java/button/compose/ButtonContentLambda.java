/*
 * Captures every argument of a button content call in final fields, so the call can be passed
 * around as a Function2 and run later. When invoked with a Composer and an Integer, it casts them
 * and forwards all captured values to ButtonContent.invokeContent in a fixed order, returning
 * whatever that returns. Nothing is computed here, and no field changes after construction, so
 * repeated invocations use identical inputs.
 */
package button.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.L_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.hawkins.consumer.component.button.ButtonContent;
import com.netflix.hawkins.consumer.component.button.ButtonIcon;
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize;
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType;
import com.netflix.hawkins.consumer.tokens.HawkinsTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final HawkinsTheme.Palette theme;
    public final HawkinsButtonSize size;
    public final Modifier modifier;
    public final float weight;
    public final String label;
    public final L_2 colors;
    public final Function0 onClick;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final ButtonIcon metrics;
    public final HawkinsButtonType type;

    public ButtonContentLambda(HawkinsTheme.Palette theme, HawkinsButtonSize size, Modifier modifier, float weight, String label, L_2 colors, Function0 onClick, boolean enabled, MutableInteractionSource interactionSource, ButtonIcon metrics, HawkinsButtonType type) {
        this.theme = theme;
        this.size = size;
        this.modifier = modifier;
        this.weight = weight;
        this.label = label;
        this.colors = colors;
        this.onClick = onClick;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.metrics = metrics;
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedValue) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. The captured values must stay in this order because the callee
        // matches them by position.
        return ButtonContent.invokeContent(this.theme, this.size, this.modifier, this.weight, this.label, this.colors, this.onClick, this.enabled, this.interactionSource, this.metrics, this.type, (Composer) composer, (Integer) changedValue);
    }
}
