package threading;

import java.lang.annotation.Documented;

/** Marks a method that blocks and is to be called off the main thread. */
@Documented
public @interface BackgroundOnly {
}
