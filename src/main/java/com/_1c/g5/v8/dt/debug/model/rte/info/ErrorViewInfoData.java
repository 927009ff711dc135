/*
 * Pairs an exception with its long presentation, held as raw bytes rather than as a string.
 */
package com._1c.g5.v8.dt.debug.model.rte.info;

import com._1c.g5.v8.dt.debug.model.core.GenericException;
import lombok.Data;

@Data
public class ErrorViewInfoData
{
    private GenericException exception;
    private byte[] longPresentation;
}
