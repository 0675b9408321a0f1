package kotlin;

/** Meta-annotation on the marker annotations in app.marker; it carries no data. */
public @interface f1_2 {
}
