/*
 * Command info carrying a mutable list of error-view entries, initially empty, each pairing an
 * exception with its presentation.
 */
package com._1c.g5.v8.dt.debug.model.dbgui.commands;

import com._1c.g5.v8.dt.debug.model.rte.info.ErrorViewInfoData;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class DBGUIExtCmdInfoErrorViewInfo extends DBGUIExtCmdInfoBase
{
    private List<ErrorViewInfoData> errorInfo = new ArrayList<>();
}
