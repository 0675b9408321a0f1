/*
 * Documented annotation that the compiler discards after compiling. Its empty @Target forbids
 * direct use on any program element, so it can serve only as a member type inside other
 * annotations.
 */
package lang.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.QualifierMeta;
import qualifier.SourceMeta;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@QualifierMeta
@SourceMeta
public @interface SuppressMarker {
}
