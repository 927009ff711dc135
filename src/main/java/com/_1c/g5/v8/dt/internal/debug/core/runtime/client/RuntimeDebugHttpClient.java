/*
 * Client for a debug server reached over HTTP. connect stores the base URL, and ping requests that
 * URL with a ping command, then hands the response body to the XML serializer, which rebuilds a
 * list of command infos. connect must run before ping.
 */
package com._1c.g5.v8.dt.internal.debug.core.runtime.client;

import com._1c.g5.v8.dt.debug.core.model.BslModuleReference;
import com._1c.g5.v8.dt.debug.core.runtime.client.RuntimeDebugClientException;
import com._1c.g5.v8.dt.debug.model.base.data.BSLModuleIdInternal;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmdInfoBase;
import com._1c.g5.v8.dt.internal.debug.core.model.breakpoints.BslModuleInformation;

import java.io.IOException;
import java.net.URL;
import java.util.List;

public class RuntimeDebugHttpClient
{
    private final RuntimeDebugModelXmlSerializer serializer;
    private String debugServerUrl;

    public RuntimeDebugHttpClient(RuntimeDebugModelXmlSerializer serializer)
    {
        this.serializer = serializer;
    }

    public void connect(String debugServerUrl)
    {
        this.debugServerUrl = debugServerUrl;
    }

    /**
     * Returns an id with default values (CONFIG_MODULE, no extension name); it is protected, so
     * subclasses can override it.
     */
    protected BSLModuleIdInternal createBslModuleId(BslModuleInformation information, BslModuleReference reference)
    {
        return new BSLModuleIdInternal();
    }

    public List<? extends DBGUIExtCmdInfoBase> ping() throws RuntimeDebugClientException
    {
        try
        {
            // Without a prior connect, the URL reads null?cmd=ping, which fails as malformed and
            // is caught below.
            return serializer.deserialize(new URL(debugServerUrl + "?cmd=ping").openStream());
        }
        catch (IOException e)
        {
            // Any I/O failure, such as an unreachable server or a malformed URL, surfaces as the
            // checked client exception.
            throw new RuntimeDebugClientException(e);
        }
    }
}
