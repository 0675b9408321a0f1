package annotations;

/** Marks a value that is never null (as Kotlin's compiler marks its signatures). */
public @interface NonNull2 {
}
