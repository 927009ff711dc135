/*
 * Tests whether a string is non-null and holds at least one character.
 */
package com._1c.g5.v8.dt.common;

public class StringUtils
{
    public static boolean isNotEmpty(String text)
    {
        return text != null && !text.isEmpty();
    }
}
