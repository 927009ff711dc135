/*
 * Extends the runtime debug HTTP client with three adjustments: calculation requests carry string
 * presentation options, module ids for extension modules get the extension type and name, and
 * error-view commands returned by ping get a long presentation built from the runtime exception
 * message plus its stack trace. The ping results are changed in place and then returned to the
 * caller.
 */
package com._1c.g5.v8.dt.internal.debug.core.runtime.client;

import com._1c.g5.v8.dt.common.StringUtils;
import com._1c.g5.v8.dt.debug.core.model.BslModuleReference;
import com._1c.g5.v8.dt.debug.core.runtime.client.RuntimeDebugClientException;
import com._1c.g5.v8.dt.debug.model.base.data.BSLModuleIdInternal;
import com._1c.g5.v8.dt.debug.model.base.data.BSLModuleType;
import com._1c.g5.v8.dt.debug.model.bsl.exceptions.RuntimeException;
import com._1c.g5.v8.dt.debug.model.bsl.exceptions.StackTraceElement;
import com._1c.g5.v8.dt.debug.model.calculations.CalculationSourceDataStorage;
import com._1c.g5.v8.dt.debug.model.calculations.CalculationsFactory;
import com._1c.g5.v8.dt.debug.model.calculations.DbgPresentationOptionsOfStringValue;
import com._1c.g5.v8.dt.debug.model.core.GenericException;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmdInfoBase;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmdInfoErrorViewInfo;
import com._1c.g5.v8.dt.debug.model.rte.info.ErrorViewInfoData;
import com._1c.g5.v8.dt.internal.debug.core.model.RuntimePresentationConverter;
import com._1c.g5.v8.dt.internal.debug.core.model.breakpoints.BslModuleInformation;
import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PresentationOptionsAwareHttpClient_v8_3_15 extends RuntimeDebugHttpClient
{

    @Inject
    public PresentationOptionsAwareHttpClient_v8_3_15(RuntimeDebugModelXmlSerializer serializer)
    {
        super(serializer);
    }

    /**
     * Builds the request storage from the given stack level and a string presentation limit; for
     * example stackLevel 2, maxSize 1000, isMultiLine false gives level 2, max text size 1000 and
     * stop on first end of line set.
     */
    protected CalculationSourceDataStorage createCalculationSourceDataStorage(int stackLevel, int maxSize,
            boolean isMultiLine)
    {
        CalculationSourceDataStorage storage = CalculationsFactory.eINSTANCE.createCalculationSourceDataStorage();
        storage.setStackLevel(new BigDecimal(stackLevel));

        DbgPresentationOptionsOfStringValue options = CalculationsFactory.eINSTANCE.createDbgPresentationOptionsOfStringValue();
        options.setMaxTextSize(new BigDecimal(maxSize));
        // The flag is inverted, so a single-line request asks the runtime to cut the string at its
        // first line break.
        options.setStopOnFirstEOL(!isMultiLine);
        storage.setPresOptions(options);

        return storage;
    }

    @Override
    protected BSLModuleIdInternal createBslModuleId(BslModuleInformation information,
            BslModuleReference reference)
    {
        // The base id is built first, and only extension modules have their type and extension
        // name replaced; other modules keep what the superclass set.
        BSLModuleIdInternal bslModuleId = super.createBslModuleId(information, reference);
        if (information.isExtension())
        {
            bslModuleId.setType(BSLModuleType.EXTENSION_MODULE);
            bslModuleId.setExtensionName(information.getExtensionName());
        }
        return bslModuleId;
    }

    @Override
    public List<? extends DBGUIExtCmdInfoBase> ping() throws RuntimeDebugClientException
    {
        List<? extends DBGUIExtCmdInfoBase> extCmdInfoBases = super.ping();
        for (DBGUIExtCmdInfoBase extCmdInfoBase : extCmdInfoBases)
        {
            // Only error-view commands are rewritten; every other command passes through unchanged
            // in the same list.
            if (extCmdInfoBase instanceof DBGUIExtCmdInfoErrorViewInfo)
            {
                DBGUIExtCmdInfoErrorViewInfo extCmdInfoErrorViewInfo =
                        (DBGUIExtCmdInfoErrorViewInfo)extCmdInfoBase;
                for (ErrorViewInfoData errorInfo : extCmdInfoErrorViewInfo.getErrorInfo())
                {
                    convertLongPresentation(errorInfo);
                }
            }
        }
        return extCmdInfoBases;
    }

    private void convertLongPresentation(ErrorViewInfoData errorInfo)
    {
        GenericException exception = errorInfo.getException();
        // Exceptions that are not runtime exceptions keep whatever long presentation they already
        // had.
        if (exception instanceof RuntimeException)
        {
            RuntimeException runtimeException = (RuntimeException)exception;
            StringBuilder errorMessage = new StringBuilder(runtimeException.getMessage());
            // The stack trace is appended only when the exception source is non-blank after
            // trimming; otherwise the long presentation is just the message.
            String sourceLine = runtimeException.getSource().trim();
            if (StringUtils.isNotEmpty(sourceLine))
            {
                // Copied into an ArrayList so the loop below can index it from the end.
                List<StackTraceElement> stackTraceElements =
                        new ArrayList<StackTraceElement>(runtimeException.getStackTraceElement());
                errorMessage.append(System.lineSeparator());
                // Walks backwards, so the last stored element is printed first; for elements A
                // then B the text shows B's line, then A's.
                for (int i = stackTraceElements.size() - 1; i >= 0; i--)
                {
                    StackTraceElement stackTraceElement = stackTraceElements.get(i);
                    // {модуль(строка)}:исходный_текст_строки_если_он_есть
                    errorMessage.append('{');
                    errorMessage.append(stackTraceElement.getModule());
                    errorMessage.append('(');
                    // toPlainString keeps the line number free of exponent notation, so a value of
                    // 1E+2 prints as 100.
                    errorMessage.append(stackTraceElement.getLine().toPlainString());
                    errorMessage.append(')');
                    errorMessage.append('}');
                    errorMessage.append(':');
                    errorMessage.append(stackTraceElement.getSource());

                    // Every entry ends with a line separator, so the text ends with a trailing
                    // line break when any entry is written.
                    errorMessage.append(System.lineSeparator());
                }
            }

            // Set for every runtime exception, with or without stack lines, after conversion
            // through the runtime presentation converter.
            errorInfo.setLongPresentation(RuntimePresentationConverter.fromPresentation(errorMessage.toString()));
        }
    }
}
