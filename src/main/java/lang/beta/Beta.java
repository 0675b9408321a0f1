/*
 * Memberless annotation kept in class files but not visible to runtime reflection.
 */
package lang.beta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;

@kotlin.annotation.Retention
@Retention(RetentionPolicy.CLASS)
@Metadata
public @interface Beta {
}
