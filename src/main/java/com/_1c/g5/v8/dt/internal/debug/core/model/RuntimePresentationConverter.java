/*
 * Encodes a presentation string as UTF-8 bytes; a null argument throws NullPointerException.
 */
package com._1c.g5.v8.dt.internal.debug.core.model;

import java.nio.charset.StandardCharsets;

public class RuntimePresentationConverter
{
    public static byte[] fromPresentation(String presentation)
    {
        return presentation.getBytes(StandardCharsets.UTF_8);
    }
}
