package evdatix.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field as a union tag.
 *
 * Semantics differ when on fields and parameters.  On fields this
 * indicates that the field is required key.  On parameters this means
 * that the parameter identifies the type of object being changed, and
 * has semantics similar to moref/guid.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface UnionTag {
    // Optional, so @UnionTag may be written bare; its meaning on fields and parameters differs as
    // described above.
    String value() default "";
}
