/*
 * Stand-in for androidx.viewbinding.ViewBindings (the view binding runtime of the Android Gradle plugin),
 * which no registry serves: the one lookup that the generated-style bindings and the screens call.
 */
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

object ViewBindings {
    /** The first view with [id] under the children of [rootView] (not [rootView] itself), or null. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }
}
