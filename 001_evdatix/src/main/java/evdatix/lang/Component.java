/*
 * Declares a package-level annotation that names a component; class-file retention keeps it out of
 * runtime reflection.
 */
package evdatix.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Assign a name to a component.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PACKAGE)
public @interface Component {
    String value() default "";
}
