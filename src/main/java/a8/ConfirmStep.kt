package a8

import androidx.fragment.app.FragmentManager

/** A confirmation shown once before a feature runs; true when the feature may go on. */
interface ConfirmStep {
    suspend fun showFirstConfirm(manager: FragmentManager): Boolean
}
