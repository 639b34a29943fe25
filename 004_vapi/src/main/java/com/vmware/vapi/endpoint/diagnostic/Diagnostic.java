package com.vmware.vapi.endpoint.diagnostic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose execution time is recorded, by {@link DiagnosticInterceptor}, under the
 * counter named by {@link #value()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Diagnostic {

    /**
     * @return the counter name
     */
    String value();
}
