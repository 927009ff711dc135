/*
 * Empty common supertype of the command infos that ping returns as a list.
 */
package com._1c.g5.v8.dt.debug.model.dbgui.commands;

public class DBGUIExtCmdInfoBase
{
}
