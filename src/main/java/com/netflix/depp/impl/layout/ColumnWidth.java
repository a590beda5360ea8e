/*
 * Computes a column width in Dp from the screen Configuration and returns it as a plain float. The
 * arithmetic runs only when composer.f() yields Composer.a.a(). In that case the result is wrapped
 * and passed to composer.L; otherwise the object from composer.f() is cast to Dp and unwrapped.
 */
package com.netflix.depp.impl.layout;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

public final class ColumnWidth {
    public static final float columnWidth(Composer composer) {
        composer.U(-760910423);
        Configuration configuration = (Configuration) composer.B(AndroidCompositionLocals_androidKt.c());
        composer.U(1849434622);
        Object f = composer.f();
        if (f == Composer.a.a()) {
            // Divides the width (half of it in landscape) by a column count chosen by screen size class.
            float n;
            // Orientation 2 is landscape. screenWidthDp / 2 is integer division, so 801dp becomes
            // 400 first; on a normal screen (size class 2) this gives 400 / 3.5 ≈ 114.3dp.
            if (configuration.orientation == 2) {
                n = (configuration.screenWidthDp / 2) / (((configuration.screenLayout & 15) == 1) ? 3.0f : (((configuration.screenLayout & 15) == 2) ? 3.5f : (((configuration.screenLayout & 15) == 3) ? 4.0f : (((configuration.screenLayout & 15) == 4) ? 4.5f : 3.0f))));
            } else {
                // Portrait example: 360dp on a small screen (size class 1) gives 360 / 2.5 =
                // 144dp. An undefined size class (0) falls back to 3.0.
                n = configuration.screenWidthDp / (((configuration.screenLayout & 15) == 1) ? 2.5f : (((configuration.screenLayout & 15) == 2) ? 3.5f : (((configuration.screenLayout & 15) == 3) ? 4.5f : (((configuration.screenLayout & 15) == 4) ? 5.5f : 3.0f))));
            }
            f = Dp.d(Dp.g(n));
            composer.L(f);
        }
        // A freshly computed value and an earlier one are unwrapped in the same way here, so
        // whatever is passed to composer.L must be a Dp.
        float n2 = ((Dp) f).n();
        composer.K();
        composer.K();
        return n2;
    }
}
