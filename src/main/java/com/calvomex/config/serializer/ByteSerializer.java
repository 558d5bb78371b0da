/*
 * Turns a message into bytes and back by reflection. wrap builds the head from the body's
 * SignalCode; toBytes writes head then body through write, and fromBytes reads the head first,
 * looks up the body class by its code, then fills a new instance through read. Both directions use
 * fields() for the same index-sorted field list, so the encoder and decoder stay in step only
 * while both sides' classes declare the same indices and types. Example: a GetCommonConfigReq with
 * serial 1, appId "ab", channelId "" and cpId "7" is 00 00 01 01 00 00 00 01, 00 02 61 62, 00 00,
 * 00 01 37, 17 bytes.
 */
package com.calvomex.config.serializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Byte encoding of an MFCom_Message: its head, then its body, each as its @ByteField fields in
 * index order, big-endian. int 4 bytes, long 8, short 2, byte and boolean 1; a String is UTF-8
 * after a 2-byte length, or exactly bytes() bytes (zero-padded) when the field gives them. The
 * body's class is found again by the head's code through MessageRecognizer.
 */
public class ByteSerializer {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** A message carrying body, with the head taken from the body's SignalCode. */
    public static MFCom_Message wrap(Object body, int serialNo) {
        // The head code comes only from the annotation, so a class without SignalCode cannot be
        // sent.
        SignalCode code = AttributeUitl.getMessageAttribute(body.getClass());
        if (code == null) {
            throw new IllegalArgumentException(body.getClass().getName() + " has no SignalCode");
        }
        MFCom_Message message = new MFCom_Message();
        message.head = new MFCom_MessageHead();
        message.head.messageCode = code.messageCode();
        message.head.serialNo = serialNo;
        message.message = body;
        return message;
    }

    public static byte[] toBytes(MFCom_Message message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // Head before body: fromBytes needs the head's code before it knows which class to
            // read the body into.
            write(message.head, out);
            write(message.message, out);
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
        // DataOutputStream writes straight through to the byte array, and flush makes sure nothing
        // is left buffered before the copy.
        out.flush();
        return bytes.toByteArray();
    }

    public static MFCom_Message fromBytes(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        MFCom_Message message = new MFCom_Message();
        try {
            message.head = read(new MFCom_MessageHead(), in);
            // An unknown code fails here, before any body byte is read; a truncated buffer fails
            // in read with an EOFException.
            Class type = MessageRecognizer.getClassByCode(message.head.messageCode);
            if (type == null) {
                throw new IOException("unknown message code " + message.head.messageCode);
            }
            // newInstance needs an accessible no-argument constructor; reflection failures are
            // rethrown as IOException so callers handle one exception type.
            message.message = read(type.newInstance(), in);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IOException(e);
        }
        // Bytes left after the last field mean the sender's class has fields this side does not,
        // so the message is refused.
        if (in.available() > 0) {
            throw new IOException("trailing bytes after message " + message.head.messageCode);
        }
        return message;
    }

    private static List<Field> fields(Class type) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up to, but not including, Object, so inherited @ByteField fields
        // are sent too and are merged into the same index order.
        for (Class c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields such as RESULT_OK are skipped even when annotated; setAccessible
                // lets private fields be read and written.
                if (f.isAnnotationPresent(ByteField.class) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        // Collections.sort is stable, so two fields with the same index keep the order reflection
        // lists them in, which the JVM does not fix; indices should be distinct within a class.
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return a.getAnnotation(ByteField.class).index() - b.getAnnotation(ByteField.class).index();
            }
        });
        return fields;
    }

    private static void write(Object object, DataOutputStream out) throws IOException, IllegalAccessException {
        for (Field f : fields(object.getClass())) {
            Class type = f.getType();
            if (type == int.class) {
                out.writeInt(f.getInt(object));
            } else if (type == long.class) {
                out.writeLong(f.getLong(object));
            } else if (type == short.class) {
                out.writeShort(f.getShort(object));
            } else if (type == byte.class) {
                out.writeByte(f.getByte(object));
            } else if (type == boolean.class) {
                out.writeBoolean(f.getBoolean(object));
            } else if (type == String.class) {
                String value = (String) f.get(object);
                // A null String is written like an empty one and reads back as "", not null.
                byte[] text = value == null ? new byte[0] : value.getBytes(UTF8);
                int width = f.getAnnotation(ByteField.class).bytes();
                // A fixed width always takes exactly that many bytes: "ab" in a 4-byte field is 61
                // 62 00 00, and a 5-byte text fails.
                if (width > 0) {
                    if (text.length > width) {
                        throw new IOException(f.getName() + " is longer than " + width + " bytes");
                    }
                    out.write(text);
                    out.write(new byte[width - text.length]);
                } else {
                    // 0xFFFF is the largest length the 2-byte prefix can carry, matching
                    // readUnsignedShort on the reading side.
                    if (text.length > 0xFFFF) {
                        throw new IOException(f.getName() + " is too long");
                    }
                    out.writeShort(text.length);
                    out.write(text);
                }
            } else {
                throw new IOException("no byte form for " + type.getName() + " " + f.getName());
            }
        }
    }

    private static <T> T read(T object, DataInputStream in) throws IOException, IllegalAccessException {
        for (Field f : fields(object.getClass())) {
            Class type = f.getType();
            if (type == int.class) {
                f.setInt(object, in.readInt());
            } else if (type == long.class) {
                f.setLong(object, in.readLong());
            } else if (type == short.class) {
                f.setShort(object, in.readShort());
            } else if (type == byte.class) {
                f.setByte(object, in.readByte());
            } else if (type == boolean.class) {
                f.setBoolean(object, in.readBoolean());
            } else if (type == String.class) {
                int width = f.getAnnotation(ByteField.class).bytes();
                // Either the fixed width or the unsigned length prefix decides how many bytes
                // readFully must get; too few throws EOFException.
                byte[] text = new byte[width > 0 ? width : in.readUnsignedShort()];
                in.readFully(text);
                int end = text.length;
                // Trailing zero bytes are padding only in fixed-width fields, so 61 62 00 00 reads
                // back as "ab"; length-prefixed text is taken as it is.
                while (width > 0 && end > 0 && text[end - 1] == 0) {
                    end--;
                }
                f.set(object, new String(text, 0, end, UTF8));
            } else {
                throw new IOException("no byte form for " + type.getName() + " " + f.getName());
            }
        }
        return object;
    }
}
