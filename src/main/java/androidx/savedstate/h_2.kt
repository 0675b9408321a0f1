/*
 * Reads the SavedStateRegistryOwner stored in a view's tag under R.id.a0m, returning null when the
 * tag is missing or holds another type.
 */
package androidx.savedstate

import android.view.View
import com.evlavio.clean.mark.R
import androidx.savedstate.SavedStateRegistryOwner as e_2

private class h_2 : (View) -> e_2? {
    override fun invoke(view: View): e_2? = view.getTag(R.id.a0m) as? e_2
}
