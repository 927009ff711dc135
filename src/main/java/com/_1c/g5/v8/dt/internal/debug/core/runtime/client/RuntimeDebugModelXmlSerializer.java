/*
 * Reads one object from a java.beans XML stream, closes the stream, and casts the object unchecked
 * to whatever type the caller expects.
 */
package com._1c.g5.v8.dt.internal.debug.core.runtime.client;

import java.beans.XMLDecoder;
import java.io.InputStream;

public class RuntimeDebugModelXmlSerializer
{
    public <T> T deserialize(InputStream stream)
    {
        try (XMLDecoder decoder = new XMLDecoder(stream))
        {
            return (T)decoder.readObject();
        }
    }
}
