/*
 * Maps a view to its parent when that parent is a View, and returns null otherwise.
 */
package androidx.savedstate

import android.view.View

private class g_2 : (View) -> View? {
    override fun invoke(view: View): View? = when (val parent = view.parent) {
        is View -> parent
        else -> null
    }
}
