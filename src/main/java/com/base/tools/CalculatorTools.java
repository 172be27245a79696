package com.base.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确计算: decimal arithmetic on doubles. A zero divisor, or an operand that is not a finite
 * number, gives NaN, which the caller's "over 0.01" test rejects.
 */
public class CalculatorTools {

    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return calculate(v1, '+', v2);
    }

    public static double sub(double v1, double v2) {
        return calculate(v1, '-', v2);
    }

    public static double mul(double v1, double v2) {
        return calculate(v1, '*', v2);
    }

    public static double div(double v1, double v2) {
        return calculate(v1, '/', v2);
    }

    /**
     * The value with two decimals, e.g. 1.005 gives "1.01"; NaN and infinities as Java writes them.
     */
    public static String doubleToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double calculate(double v1, char operator, double v2) {
        if (Double.isNaN(v1) || Double.isNaN(v2) || Double.isInfinite(v1) || Double.isInfinite(v2)
                || (operator == '/' && v2 == 0)) {
            return Double.NaN;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        switch (operator) {
            case '+':
                return b1.add(b2).doubleValue();
            case '-':
                return b1.subtract(b2).doubleValue();
            case '*':
                return b1.multiply(b2).doubleValue();
            default:
                return b1.divide(b2, DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
        }
    }
}
