/*
 * Immutable module details; a non-null extension name marks the module as belonging to an
 * extension.
 */
package com._1c.g5.v8.dt.internal.debug.core.model.breakpoints;

import lombok.Data;

@Data
public class BslModuleInformation
{
    private final String extensionName;

    public boolean isExtension()
    {
        return extensionName != null;
    }
}
