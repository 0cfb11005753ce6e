/*
 * Interface for writing a described field's value as an object, int or long; each call returns a
 * FieldWriter, so calls can be chained.
 */
package app.codec;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeObject(FieldInfo fieldInfo, Object object) throws IOException;

    FieldWriter writeInt(FieldInfo fieldInfo, int i) throws IOException;

    FieldWriter writeLong(FieldInfo fieldInfo, long j) throws IOException;
}
