/*
 * Marker annotation for types, recorded in class files but not readable through reflection at
 * runtime.
 */
package evdatix.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface Export {
}
