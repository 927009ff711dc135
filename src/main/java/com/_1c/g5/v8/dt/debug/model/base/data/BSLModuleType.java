/*
 * Distinguishes configuration modules from extension modules in a module id.
 */
package com._1c.g5.v8.dt.debug.model.base.data;

public enum BSLModuleType
{
    CONFIG_MODULE, EXTENSION_MODULE
}
