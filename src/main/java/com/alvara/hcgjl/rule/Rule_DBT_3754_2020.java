/*
 * Holds two public, static, non-final float constants, a and b.
 */
package com.alvara.hcgjl.rule;

public class Rule_DBT_3754_2020 {

    public static float a = 3.0463f;

    public static float b = 0.0057f;

}
