/*
 * Declares a type-level annotation that lists classes to include; class-file retention keeps it
 * out of runtime reflection.
 */
package evdatix.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Includes the given {@link Includable} classes.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Include {
    Class[] value();
}
