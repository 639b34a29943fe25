/*
 * Field annotation holding an alternate name string, kept in class files but not readable at
 * runtime.
 */
package evdatix.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface SerializationName {
    String value();
}
