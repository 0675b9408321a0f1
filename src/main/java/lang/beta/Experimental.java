package lang.beta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;

import meta.RetentionMeta;

@RetentionMeta
@Retention(RetentionPolicy.CLASS)
@Metadata
public @interface Experimental {
}
