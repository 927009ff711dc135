/*
 * Empty base type for exceptions carried in error-view data; it does not extend Throwable.
 */
package com._1c.g5.v8.dt.debug.model.core;

public class GenericException
{
}
