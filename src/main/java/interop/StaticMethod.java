package interop;

/** Marks a static member of a Kotlin file facade (what Kotlin's @JvmStatic marks). */
public @interface StaticMethod {
}
