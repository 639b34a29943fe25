package evdatix.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Labels a field to be part of a union when the provided Labels are
 * present in the union tag.
 *
 * Semantics differ when on fields and parameters.  On fields this
 * indicates that the optional field may only be present when the union
 * tag indicates a certain value.  On parameters this means that the
 * parameter value is only allowed to send as a certain value if the
 * union tag indicates a certain value.  If no Union tag is provided,
 * it is assumed to be the enclosing type and name.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface UnionCase {
    // If left unset, the tag is taken to be the enclosing type and name.
    String tag() default "";
    // Required labels of the tag under which this field or parameter may be present.
    String[] value();
}
