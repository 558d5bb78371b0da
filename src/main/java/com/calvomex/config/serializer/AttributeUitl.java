package com.calvomex.config.serializer;

/**
 * Reads the protocol annotations of message classes.
 */
public class AttributeUitl {

    /**
     * The class's SignalCode, or null when it has none (it is then no message).
     */
    public static SignalCode getMessageAttribute(Class clazz) {
        return clazz == null ? null : (SignalCode) clazz.getAnnotation(SignalCode.class);
    }
}
