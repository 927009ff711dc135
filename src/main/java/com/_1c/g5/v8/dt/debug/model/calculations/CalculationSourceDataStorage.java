/*
 * Settings for an evaluation request: a stack level and string-presentation options.
 */
package com._1c.g5.v8.dt.debug.model.calculations;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class CalculationSourceDataStorage
{
    private BigDecimal stackLevel;
    private DbgPresentationOptionsOfStringValue presOptions;
}
