/*
 * Factory with one shared instance, eINSTANCE, whose methods each return a new, empty calculation
 * bean for the caller to fill in.
 */
package com._1c.g5.v8.dt.debug.model.calculations;

public class CalculationsFactory
{
    public static final CalculationsFactory eINSTANCE = new CalculationsFactory();

    public CalculationSourceDataStorage createCalculationSourceDataStorage()
    {
        return new CalculationSourceDataStorage();
    }

    public DbgPresentationOptionsOfStringValue createDbgPresentationOptionsOfStringValue()
    {
        return new DbgPresentationOptionsOfStringValue();
    }
}
