/*
 * Checked exception wrapping the cause of a failed debug-client call, such as ping's IOException.
 */
package com._1c.g5.v8.dt.debug.core.runtime.client;

public class RuntimeDebugClientException extends Exception
{
    public RuntimeDebugClientException(Throwable cause)
    {
        super(cause);
    }
}
