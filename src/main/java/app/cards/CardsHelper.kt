/*
 * A dialog fragment with a plain AlertDialog: a title, a missing-app message, and an OK button
 * whose null listener only dismisses it. show adds it under its class's simple name as the
 * fragment tag.
 */
package app.cards

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evlavio.clean.mark.R

/** Shown instead of the messenger-clean screen when the messenger is not installed. */
class CardsHelper : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.p5)
            .setMessage(R.string.cards_app_missing)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
