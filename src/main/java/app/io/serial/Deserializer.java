/*
 * Turns a string whose characters each carry one byte back into a Deserializer object through Java
 * serialization. A subclass of ObjectInputStream checks every class descriptor read from the
 * stream and resolves only Deserializer itself, so any other class in the stream ends the read
 * with an InvalidClassException.
 */
package app.io.serial;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;

public class Deserializer implements Serializable{
    public Deserializer()
    {
        new ArrayList<>();
    }

    public static Deserializer deserialize (String val)
            throws IOException, ClassNotFoundException {
        // ISO-8859-1 maps each character from U+0000 to U+00FF to the single byte of the same
        // value, so serialized bytes carried in a string this way come back exactly.
        byte[] b = val.getBytes("ISO-8859-1");
        ByteArrayInputStream byteIn = new ByteArrayInputStream(b);
        ObjectInputStream in = new ObjectInputStream(byteIn) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                if (!Deserializer.class.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in stream");
                }
                return super.resolveClass(desc);
            }
        };
        // A null in the stream passes the cast and is returned as null.
        Deserializer obj = (Deserializer) (in.readObject());
        in.close();
        byteIn.close();
        return obj;
    }
}
