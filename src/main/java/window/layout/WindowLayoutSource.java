/*
 * Listeners are added with a Context and an Executor but removed by their Consumer alone.
 */
package window.layout;

import android.content.Context;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public interface WindowLayoutSource {
    void removeListener(Consumer callback);

    void addListener(Context context, Executor executor, Consumer callback);
}
