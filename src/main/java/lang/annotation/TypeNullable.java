/*
 * Type-use annotation allowed on any use of a type and on type parameters. Without @Retention, it
 * defaults to class retention.
 */
package lang.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import qualifier.QualifierMeta;
import qualifier.TypeUseMeta;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierMeta
@TypeUseMeta
public @interface TypeNullable {
}
