/*
 * Two view helpers. One returns a mutated, wrapped drawable tinted and scaled to a target height.
 * The other enlarges a view's tappable area to a minimum size by installing a TouchDelegate on its
 * parent.
 */
package com.netflix.mediaclient.util;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.netflix.mediaclient.Log;

public final class UiUtils {
    @Nullable
    public static Drawable createTintedDrawable(@Nullable Drawable drawable, @Nullable ColorStateList tint, int targetSize) {
        if (drawable == null) {
            return null;
        }
        // mutate() keeps the tint and bounds changes from reaching other drawables that share the
        // same constant state.
        Drawable mutate = DrawableCompat.wrap(drawable.mutate());
        // The width keeps the intrinsic aspect ratio: a 48x24 drawable with targetSize 20 gets
        // bounds of 40x20. Bounds are left untouched when targetSize is 0 or less.
        int scaledWidth = (int) (targetSize * ((float) mutate.getIntrinsicWidth() / mutate.getIntrinsicHeight()));
        if (targetSize > 0) {
            mutate.setBounds(0, 0, scaledWidth, targetSize);
        }
        if (tint != null) {
            DrawableCompat.setTintList(mutate, tint);
        }
        return mutate;
    }

    public static void expandTouchArea(@Nullable View outView, final View view, final int minTouchAreaWidth) {
        final View parent;
        // Falls back to the view's own parent when outView is null, and gives up with only a debug
        // log when neither exists.
        if (outView == null && (outView = (View) view.getParent()) == null) {
            Log.debug("UiUtils", "no outview or parent while expanding touch area");
            return;
        }

        parent = outView;

        // Runs later on the parent's message queue, so the hit rect is read at that point rather
        // than at call time.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);

                // For example, minTouchAreaWidth 48 with a 30x40 hit rect grows the width by 9 on
                // each side and the height by 4 on each side. Because halving uses integer
                // division, an odd shortfall of 7 grows the rect by only 6.
                int pVerticalOverlap = minTouchAreaWidth - rect.height();
                int pHorizontalOverlap = minTouchAreaWidth - rect.width();

                if (pVerticalOverlap > 0) {
                    rect.top -= pVerticalOverlap / 2;
                    rect.bottom += pVerticalOverlap / 2;
                }

                if (pHorizontalOverlap > 0) {
                    rect.left -= pHorizontalOverlap / 2;
                    rect.right += pHorizontalOverlap / 2;
                }

                // A parent holds only one TouchDelegate, so expanding a second child of the same
                // parent replaces the first child's delegate.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
