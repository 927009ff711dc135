/*
 * Lombok data bean identifying a module; its type defaults to CONFIG_MODULE.
 */
package com._1c.g5.v8.dt.debug.model.base.data;

import lombok.Data;

@Data
public class BSLModuleIdInternal
{
    private BSLModuleType type = BSLModuleType.CONFIG_MODULE;
    private String extensionName;
}
