/*
 * One stack frame of a runtime error: module name, line number and source text.
 */
package com._1c.g5.v8.dt.debug.model.bsl.exceptions;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class StackTraceElement
{
    private String module;
    private BigDecimal line;
    private String source;
}
