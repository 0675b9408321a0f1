package annotations;

/** Marks a value that may be null (as Kotlin's compiler marks its signatures). */
public @interface Nullable2 {
}
