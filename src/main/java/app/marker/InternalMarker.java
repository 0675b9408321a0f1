/*
 * Documented marker annotation with no members, kept in class files but not visible at runtime.
 * With no @Target, it can go on declarations generally.
 */
package app.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.f1_2;
import kotlin.j1_2;
import kotlin.Metadata;

import meta.DocumentedMeta;
import meta.RetentionMeta;

@DocumentedMeta
@RetentionMeta
@Documented
@Retention(RetentionPolicy.CLASS)
@Metadata
@f1_2
@j1_2
public @interface InternalMarker {
}
