/*
 * Parameter annotation holding one string, kept in class files but not readable by reflection at
 * runtime.
 */
package evdatix.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface PathVariable {
    // There is no default, so each use must give the name.
    String value();
}
