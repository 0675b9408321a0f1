/*
 * Stores the given owner in the view's tag under R.id.a0m, the same key h_2 reads back.
 */
@file:JvmName("i_2")

package androidx.savedstate

import android.view.View
import com.evlavio.clean.mark.R
import androidx.savedstate.SavedStateRegistryOwner as e_2

fun View.a(savedState: e_2) {
    setTag(R.id.a0m, savedState)
}
