/*
 * Turns a BottomSheetActions value into one button per action, each with its own enabled, loading
 * and checked flags. SheetActionsColumn stacks primary above secondary, and SheetActionsRow puts
 * secondary before primary; either layout skips an action that is null. ActionButton stacks a
 * TypedButton, a block holding LoadingProgress keyed on isLoading, and a ToggleSwitch keyed on
 * isChecked inside one Box. SheetActionsOverlay is the public entry point.
 */
package app.selnerex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b0.c_2
import button.ButtonType
import button.TypedButton
import com.netflix.mediaclient.util.withTag as withTestTag
import h0.h_2
import q2.g_2
import v.r_2
import w.b0_2
import w.e1_2

/**
 * Created once at file level, so every ToggleSwitch reuses the same spec object rather than
 * building one on each recomposition.
 */
private val progressAnimationSpec = e1_2<Float>(
    700,
    0,
    b0_2.d(),
)

@Composable
private fun ToggleSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean
) {
    // The checked flag and progressAnimationSpec, wrapped by r_2.v, go to v.i_2.e, with the Check
    // icon as its content block.
    v.i_2.e(
        checked,
        modifier,
        r_2.v(progressAnimationSpec),
    ) {
        IconImage(
            icon = AppIcon.Check
        )
    }
}

@Composable
private fun c_2.LoadingProgress() {
    // Uses fixed values 32 and 6 in nested modifier calls, plus size Standard and weight 2, so
    // nothing here depends on the enclosing button.
    d.b_2.b(
        modifier = androidx.compose.foundation.layout.j_2.i(
            f1.g_2.a(
                m_2.m(
                    d(Modifier, d1.b_2.a.d()),
                    g_2.g(32)
                ),
                h_2.f()
            ),
            g_2.g(6)
        ),
        size = d.c_2.Standard,
        weight = g_2.g(2)
    )
}

@Composable
private fun ActionButton(
    text: String,
    type: ButtonType,
    enabled: Boolean,
    isLoading: Boolean,
    isChecked: Boolean,
    onClick: () -> Unit,
    testTagsAsResourceId: String,
    modifier: Modifier = Modifier
) {
    // Zero when isChecked is true and one otherwise; it is passed with the TypedButton modifier,
    // while the ToggleSwitch in the same Box gets isChecked directly.
    val contentVisibleAlpha = if (isChecked) 0f else 1f
    Box(
        contentAlignment = d1.b_2.a.n(),
        modifier = modifier
    ) {
        // A checked button is disabled even when enabled is true (enabled=true and isChecked=true
        // give false), and while loading its label becomes an empty string.
        TypedButton(
            type = type,
            text = if (isLoading) "" else text,
            onClick = onClick,
            enabled = enabled && !isChecked,
            modifier = f1.a_2.a(
                m_2.h(Modifier).withTestTag(testTagsAsResourceId),
                contentVisibleAlpha,
            )
        )
        // Only isLoading drives this block, and LoadingProgress is its content, stacked after the
        // button in the Box.
        v.i_2.e(
            isLoading,
            d(Modifier, d1.b_2.a.d()),
        ) {
            LoadingProgress()
        }
        ToggleSwitch(
            modifier = d(Modifier, d1.b_2.a.d()),
            checked = isChecked
        )
    }
}

@Composable
private fun SheetActionsColumn(
    bottomSheetActions: BottomSheetActions,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = b0.b_2.a.n(g_2.g(8)),
        horizontalAlignment = d1.b_2.a.j()
    ) {
        // Primary comes first here, and it is enabled only if isPrimaryEnabled, not
        // isPrimaryLoading and the caller's enabled all hold, so an enabled action that is loading
        // gives a disabled button.
        bottomSheetActions.primaryAction?.let {
            ActionButton(
                text = it.text,
                type = ButtonType.Primary,
                enabled = bottomSheetActions.isPrimaryEnabled && !bottomSheetActions.isPrimaryLoading && enabled,
                isLoading = bottomSheetActions.isPrimaryLoading,
                isChecked = bottomSheetActions.isPrimaryChecked,
                onClick = it.onClick,
                testTagsAsResourceId = "test_tag_socials_bottom_sheet_primary",
                modifier = m_2.h(Modifier)
            )
        }

        // Skipped when secondaryAction is null, so with neither action set the Column has no
        // children.
        bottomSheetActions.secondaryAction?.let {
            ActionButton(
                text = it.text,
                type = ButtonType.Secondary,
                enabled = bottomSheetActions.isSecondaryEnabled && !bottomSheetActions.isSecondaryLoading && enabled,
                isLoading = bottomSheetActions.isSecondaryLoading,
                isChecked = bottomSheetActions.isSecondaryChecked,
                onClick = it.onClick,
                testTagsAsResourceId = "test_tag_socials_bottom_sheet_secondary",
                modifier = m_2.h(Modifier)
            )
        }
    }
}

@Composable
private fun SheetActionsRow(
    bottomSheetActions: BottomSheetActions,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = b0.b_2.a.n(g_2.g(8)),
        verticalAlignment = d1.b_2.a.k()
    ) {
        // The Row reverses the Column's order, secondary first and then primary, and both buttons
        // get the same b0.l0_2.b call with 1f.
        bottomSheetActions.secondaryAction?.let {
            ActionButton(
                text = it.text,
                type = ButtonType.Secondary,
                enabled = bottomSheetActions.isSecondaryEnabled && !bottomSheetActions.isSecondaryLoading && enabled,
                isLoading = bottomSheetActions.isSecondaryLoading,
                isChecked = bottomSheetActions.isSecondaryChecked,
                onClick = it.onClick,
                testTagsAsResourceId = "test_tag_socials_bottom_sheet_secondary",
                modifier = b0.l0_2.b(this, Modifier, 1f)
            )
        }

        bottomSheetActions.primaryAction?.let {
            ActionButton(
                text = it.text,
                type = ButtonType.Primary,
                enabled = bottomSheetActions.isPrimaryEnabled && !bottomSheetActions.isPrimaryLoading && enabled,
                isLoading = bottomSheetActions.isPrimaryLoading,
                isChecked = bottomSheetActions.isPrimaryChecked,
                onClick = it.onClick,
                testTagsAsResourceId = "test_tag_socials_bottom_sheet_primary",
                modifier = b0.l0_2.b(this, Modifier, 1f)
            )
        }
    }
}

// Shown only when there is a primary action.
@Composable
fun SheetActionsOverlay(
    bottomSheetActions: BottomSheetActions,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Only primaryAction is checked, so an action set with just a secondaryAction renders nothing
    // here.
    bottomSheetActions.primaryAction?.let {
        b0.d_2.a(modifier) {
            SheetActionsContent(bottomSheetActions, enabled)
        }
    }
}
