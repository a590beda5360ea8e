package com.netflix.mediaclient.ui

import S.z_2

import androidx.compose.foundation.j_2
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.I_2

/**
 * Composable content taking the layout scope and an error; it draws an empty layout
 * on a dark (0xFF191919) background.
 */
internal val errorContent: (t_2, Throwable, Composer, Int) -> Unit = z_2.b(
    -1242831701, false
) { _: t_2, _: Throwable, composer: Composer, _: Int ->
    o_2.b(j_2.d(X0_2.f(Modifier, 0.0f, 1, null), I_2.d(4279834905L), null, 2, null), composer, 6)
}
