/*
 * Parameter annotation naming a request parameter, kept in class files but not readable at
 * runtime.
 */
package evdatix.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface RequestParam {
    // There is no default, so each use must supply it.
    String value();
}
