/*
 * Memberless marker annotation for types and methods. Class retention keeps it in compiled class
 * files but hides it from runtime reflection, and @Documented puts it in generated docs.
 */
package app.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.f1_2;
import kotlin.j1_2;
import kotlin.Metadata;

import meta.DocumentedMeta;
import meta.RetentionMeta;
import meta.TargetMeta;

@DocumentedMeta
@RetentionMeta
@TargetMeta
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@Metadata
@f1_2
@j1_2
public @interface ApiMarker {
}
