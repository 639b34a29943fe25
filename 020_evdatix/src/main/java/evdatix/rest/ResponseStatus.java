/*
 * Method annotation pairing a number with a reason text; both must be given, as neither has a
 * default.
 */
package evdatix.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface ResponseStatus {
    int value();
    String reason();
}
