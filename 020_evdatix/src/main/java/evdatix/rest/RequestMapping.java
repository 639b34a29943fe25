/*
 * Method annotation holding a path, a method, params, headers and two media-type strings, none
 * with a default.
 */
package evdatix.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface RequestMapping {
    String value();
    // Takes one of the eight RequestMethod constants.
    RequestMethod method();
    String[] params();
    String[] headers();
    // Media type the method accepts as input.
    String contentType(); //consumes
    String accept(); //produces
}
