package annotations;

/** Marks a field whose value the screen keeps. */
public @interface Persisted {
}
