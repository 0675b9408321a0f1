package meta;

/** Meta-annotation on the marker annotations in app.marker; it carries no data. */
public @interface DocumentedMeta {
}
