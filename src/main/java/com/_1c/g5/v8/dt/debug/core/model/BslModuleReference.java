/*
 * Empty type, used as the module reference parameter of createBslModuleId.
 */
package com._1c.g5.v8.dt.debug.core.model;

public class BslModuleReference
{
}
