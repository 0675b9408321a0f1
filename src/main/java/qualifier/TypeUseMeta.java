package qualifier;

/** Meta-annotation on the nullness qualifiers in lang.annotation; it carries no data. */
public @interface TypeUseMeta {
}
