package com.quavovel.com.studentapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 基于BigDecimal的浮点数加减乘除运算工具类
 */
public class Arith {

    /**
     * 提供加法运算
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    public static double add(double value1,double value2){
        // new BigDecimal(double) takes the exact binary value of the double, not its decimal text.
        // Each result is therefore the exact operation on the two doubles, rounded once back to
        // double.
        BigDecimal b1=new BigDecimal(Double.valueOf(value1));
        BigDecimal b2=new BigDecimal(Double.valueOf(value2));
        return b1.add(b2).doubleValue();
    }
    /**
     * 提供减法运算
     * @param value1 被减数
     * @param value2 减数
     * @return 两个参数的差
     */
    public static double sub(double value1,double value2){
        BigDecimal b1=new BigDecimal(Double.valueOf(value1));
        BigDecimal b2=new BigDecimal(Double.valueOf(value2));
        return b1.subtract(b2).doubleValue();
    }
    /**
     * 提供乘法运算
     * @param value1 被乘数
     * @param value2 乘数
     * @return 两个参数的积
     */
    public static double mul(double value1,double value2){
        BigDecimal b1=new BigDecimal(Double.valueOf(value1));
        BigDecimal b2=new BigDecimal(Double.valueOf(value2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供除法运算，结果按四舍五入保留scale位小数
     * @param value1 被除数
     * @param value2 除数
     * @param scale 精确范围
     * @return 两个参数的商，scale小于0时返回0
     */
    public static double div(double value1, double value2, int scale) {
        try {
            if (scale < 0) {
                // A negative scale is caught just below, so the caller gets 0 instead of an
                // exception.
                throw new IllegalAccessException("精确度不能小于0");
            }
            BigDecimal b1 = new BigDecimal(Double.valueOf(value1));
            BigDecimal b2 = new BigDecimal(Double.valueOf(value2));
            // Rounds half up to scale decimal places, so div(2, 3, 2) is 0.67. A zero divisor
            // throws ArithmeticException, which is not caught here.
            double doubleValue = b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
            LogUtil.e("b1.divide(b2, scale).doubleValue():"+doubleValue);
            return doubleValue;

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
