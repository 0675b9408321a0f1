package j9

/** Builds a screen's launch intent from a context, the source and an extra value. */
interface IntentFactory : (Any?, Any?, Any?) -> Any?
