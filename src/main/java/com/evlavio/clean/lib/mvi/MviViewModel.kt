package com.evlavio.clean.lib.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A screen model fed by intents: each dispatched intent is handled off the caller and may set a new state. */
abstract class MviViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(initialState())
    val state: StateFlow<MviState> = mutableState

    abstract fun initialState(): MviState

    abstract suspend fun handleAction(action: MviIntent)

    private val error = MutableSharedFlow<Throwable>()

    /** Failures the model reports besides its state. */
    fun getError(): MutableSharedFlow<Throwable> = error

    fun dispatch(intent: MviIntent) {
        viewModelScope.launch { handleAction(intent) }
    }

    protected fun setState(state: MviState) {
        mutableState.value = state
    }
}
