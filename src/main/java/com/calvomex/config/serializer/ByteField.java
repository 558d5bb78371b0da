/*
 * Runtime field annotation giving a field's position in a byte serialization, with an optional
 * byte length and description.
 */
package com.calvomex.config.serializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ByteField {
    int index();

    /**
     * Defaults to -1 when no length is given.
     */
    int bytes() default -1;

    String description() default "";
}
