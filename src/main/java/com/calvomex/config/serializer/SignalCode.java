/*
 * Runtime class annotation carrying a message's numeric code, plus flags for automatic retry (on
 * by default) and encryption (off by default).
 */
package com.calvomex.config.serializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SignalCode {
    int messageCode() default 0;

    boolean autoRetry() default true;

    boolean encrypt() default false;
}
