package callback

/** Handed one value; what it hands back is the implementer's. */
interface ValueCallback : (Any?) -> Any?
