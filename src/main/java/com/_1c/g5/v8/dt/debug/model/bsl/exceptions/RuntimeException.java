/*
 * Lombok data bean for a runtime error: its message, its source text, and a mutable list of stack
 * frames that starts empty, so callers add frames through the getter.
 */
package com._1c.g5.v8.dt.debug.model.bsl.exceptions;

import com._1c.g5.v8.dt.debug.model.core.GenericException;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class RuntimeException extends GenericException
{
    private String message;
    private String source;
    private List<StackTraceElement> stackTraceElement = new ArrayList<>();
}
