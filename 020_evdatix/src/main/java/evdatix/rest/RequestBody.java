/*
 * Marker annotation for method parameters with no elements, recorded in class files but not
 * visible at runtime.
 */
package evdatix.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface RequestBody {}
