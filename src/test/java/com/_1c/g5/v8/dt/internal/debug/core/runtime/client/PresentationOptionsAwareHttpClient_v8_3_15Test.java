/*
 * Tests a Guice-built debug client in three ways: a ping against a local HTTP server that streams
 * one encoded error command, module-id creation for an extension, and the line-end option of
 * evaluation settings. The ping test fixes the exact presentation text and checks that a stopped
 * server makes ping throw.
 */
package com._1c.g5.v8.dt.internal.debug.core.runtime.client;

import com._1c.g5.v8.dt.debug.core.runtime.client.RuntimeDebugClientException;
import com._1c.g5.v8.dt.debug.model.base.data.BSLModuleType;
import com._1c.g5.v8.dt.debug.model.bsl.exceptions.RuntimeException;
import com._1c.g5.v8.dt.debug.model.bsl.exceptions.StackTraceElement;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmdInfoErrorViewInfo;
import com._1c.g5.v8.dt.debug.model.rte.info.ErrorViewInfoData;
import com._1c.g5.v8.dt.internal.debug.core.model.breakpoints.BslModuleInformation;
import com.google.inject.Guice;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

import java.beans.XMLEncoder;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class PresentationOptionsAwareHttpClient_v8_3_15Test
{
    /**
     * Built by an injector with no modules, so Guice resolves the class through just-in-time
     * binding.
     */
    private final PresentationOptionsAwareHttpClient_v8_3_15 client =
            Guice.createInjector().getInstance(PresentationOptionsAwareHttpClient_v8_3_15.class);

    @Test
    public void pingPresentsRuntimeErrorWithStack() throws Exception
    {
        RuntimeException exception = new RuntimeException();
        exception.setMessage("Ошибка");
        exception.setSource("  x = 1;  ");
        // Frames are added as Form and then Common, and each line number equals the length of its
        // module name: 4 and 6.
        for (String module : List.of("Form", "Common"))
        {
            StackTraceElement frame = new StackTraceElement();
            frame.setModule(module);
            frame.setLine(new BigDecimal(module.length()));
            frame.setSource(module);
            exception.getStackTraceElement().add(frame);
        }
        ErrorViewInfoData errorInfo = new ErrorViewInfoData();
        errorInfo.setException(exception);
        DBGUIExtCmdInfoErrorViewInfo command = new DBGUIExtCmdInfoErrorViewInfo();
        command.getErrorInfo().add(errorInfo);

        // stands in for the 1C:Enterprise debug server
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Each request, whatever its path or query, receives the same encoded list holding the one
        // command.
        server.createContext("/", exchange ->
        {
            // A length of 0 means a chunked body of unknown size; closing the encoder ends it.
            exchange.sendResponseHeaders(200, 0);
            try (XMLEncoder encoder = new XMLEncoder(exchange.getResponseBody()))
            {
                // Lets the encoder write the BigDecimal line numbers by reusing the delegate it
                // has for Integer.
                encoder.setPersistenceDelegate(BigDecimal.class, encoder.getPersistenceDelegate(Integer.class));
                encoder.writeObject(new ArrayList<>(List.of(command)));
            }
        });
        server.start();
        // Port 0 chose a free port, so the client is pointed at the port actually bound.
        client.connect("http://localhost:" + server.getAddress().getPort());
        String n = System.lineSeparator();
        // Expected: the message, then one line per frame in the form {module(line)}:source,
        // last-added frame first, each ending with the platform separator; the exception's own
        // source text does not appear.
        assertEquals("Ошибка" + n + "{Common(6)}:Common" + n + "{Form(4)}:Form" + n,
                new String(((DBGUIExtCmdInfoErrorViewInfo)client.ping().get(0)).getErrorInfo().get(0)
                        .getLongPresentation(), "UTF-8"));
        server.stop(0);
        // Once the server is stopped the connection fails, and ping must wrap that IOException.
        assertThrows(RuntimeDebugClientException.class, client::ping);
    }

    @Test
    public void extensionModuleIdNamesItsExtension()
    {
        // An extension name with a null module reference must yield an extension-module id
        // carrying that name.
        var id = client.createBslModuleId(new BslModuleInformation("E"), null);
        assertEquals(BSLModuleType.EXTENSION_MODULE, id.getType());
        assertEquals("E", id.getExtensionName());
    }

    @Test
    public void evaluationSourceStopsOnFirstLineEndUnlessMultiLine()
    {
        // Only the multi-line flag differs between the two calls, and stop-on-first-line-end must
        // be its inverse.
        assertTrue(client.createCalculationSourceDataStorage(2, 100, false).getPresOptions().isStopOnFirstEOL());
        assertFalse(client.createCalculationSourceDataStorage(2, 100, true).getPresOptions().isStopOnFirstEOL());
    }
}
