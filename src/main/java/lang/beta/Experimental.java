package lang.beta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.l0_2;

import meta.RetentionMeta;

@RetentionMeta
@Retention(RetentionPolicy.CLASS)
@l0_2
public @interface Experimental {
}
