/*
 * Holds a marker annotation kept only in source and an empty Listener interface.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnnotationHolder {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained { }

    public interface Listener {
    }
}
