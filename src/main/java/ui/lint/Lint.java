/*
 * Meta-annotation kept in class files that may be placed only on other annotation types. It nests
 * a Severity enum with two levels, WARNING and ERROR.
 */
package ui.lint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;
import kotlin.m_2;

import meta.RetentionMeta;
import meta.TargetMeta;

@RetentionMeta
@TargetMeta
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@Metadata
@m_2
public @interface Lint {

    @Metadata
    public enum Severity {
        WARNING,
        ERROR;

        Severity() {}
    }
}
