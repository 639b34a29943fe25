package evdatix.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that the object is designed to be one of a set of related
 * objects.
 *
 * On fields and parameters, denotes that the actual object of that
 * field or parameter is one of the object's "known" subclasses, as
 * understood for the particular version.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface IsOneOf {
    // Subclasses are given as strings rather than Class literals, so no name is checked at compile
    // time.
    String[] value();
}
