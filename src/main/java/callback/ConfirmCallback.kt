package callback

/** A deferred step: runs when invoked and gives back its result. */
interface ConfirmCallback<R> : () -> R
