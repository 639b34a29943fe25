package evdatix.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An exception type, but does not need to be implemented as a Java
 * exception (the implementing class name needn't reflect this
 * requirement).
 *
 * Must have at least one field.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ErrorType {
}
