/*
 * Holds the arguments for CompositeMetrics.iconContent in final fields and replays them as a
 * Function2. Invoking it with a Composer and an Integer forwards everything in constructor order
 * and returns the callee's result. No state changes after construction, so the same instance can
 * be invoked many times with the same inputs.
 */
package button.compose;

import androidx.compose.material3.L_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.hawkins.consumer.component.button.ButtonIcon;
import com.netflix.hawkins.consumer.component.button.CompositeMetrics;
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize;
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType;
import com.netflix.hawkins.consumer.tokens.HawkinsTheme;

import kotlin.jvm.functions.Function2;

public final class CompositeButtonLambda implements Function2 {
    public final boolean enabled;
    public final L_2 colors;
    public final float elevation;
    public final Modifier modifier;
    public final float padding;
    public final HawkinsButtonType type;
    public final HawkinsTheme.Palette theme;
    public final float minWidth;
    public final ButtonIcon metrics;
    public final HawkinsButtonSize size;

    public CompositeButtonLambda(boolean enabled, L_2 colors, float elevation, Modifier modifier, float padding, HawkinsButtonType type, HawkinsTheme.Palette theme, float minWidth, ButtonIcon metrics, HawkinsButtonSize size) {
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = elevation;
        this.modifier = modifier;
        this.padding = padding;
        this.type = type;
        this.theme = theme;
        this.minWidth = minWidth;
        this.metrics = metrics;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedValue) {
        // elevation, padding and minWidth are all floats, so swapping any two here would still
        // compile but pass the wrong value. The casts throw ClassCastException if the runtime
        // arguments are not a Composer and an Integer.
        return CompositeMetrics.iconContent(this.enabled, this.colors, this.elevation, this.modifier, this.padding, this.type, this.theme, this.minWidth, this.metrics, this.size, (Composer) composer, (Integer) changedValue);
    }
}
