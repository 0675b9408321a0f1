package androidx.core.view.inputmethod

import com.evlavio.clean.app.dialog.FiveStarDialog
import com.evlavio.clean.app.fc.ui.result.ResultActivity

/** The app's outlined rating-submit listeners, chosen by kind. */
class ResultRatingSubmitListener(private val target: Any, private val kind: Int) : FiveStarDialog.RatingSubmitListener {
    override fun onSubmit() {
        when (kind) {
            // The store opens over the result page: coming back is no reason to go to the main screen
            17 -> (target as ResultActivity).flagSaved = true
        }
    }
}
