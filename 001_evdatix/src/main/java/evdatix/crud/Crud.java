package evdatix.crud;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Designates a class as being something that can be CRUDed (created,
 * read, updated, deleted).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Crud {
    /**
     * Read and write style.
     */
    Style value() default Style.UNSPECIFIED;
}
