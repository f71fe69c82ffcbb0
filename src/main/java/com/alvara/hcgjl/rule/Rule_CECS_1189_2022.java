/*
 * Holds two public float constants and a lookup table that maps integer keys to pairs of doubles:
 * 5 through 50 in steps of one, then 60 through 120 in steps of ten. The table is filled lazily on
 * the first getK call and stored as text, which getK parses back into a two-element array on every
 * lookup.
 */
package com.alvara.hcgjl.rule;

import java.util.Arrays;
import java.util.HashMap;

public class Rule_CECS_1189_2022 {

    /**
     * Public, static and not final, so other code reads it directly and any assignment changes it
     * for every caller.
     */
    public static float a = 4.7341f;

    /**
     * Same access rules as a: public, static and writable from anywhere.
     */
    public static float b = 0.0051f;

    /**
     * Key is the decimal text of the integer and value is the Arrays.toString form of a
     * two-element double array, for example "[0.58, 0.437]"; the table stays empty until initK
     * runs.
     */
    private static HashMap<String, Object> kValues = new HashMap<>();

    /**
     * Keys between 50 and 120 that are not multiples of ten, such as 55, are never entered, and
     * nothing is stored below 5 or above 120.
     */
    private static void initK() {
        kValues.put("5", Arrays.toString(new double[]{0.953, 0.686}));
        kValues.put("6", Arrays.toString(new double[]{0.823, 0.603}));
        kValues.put("7", Arrays.toString(new double[]{0.734, 0.544}));
        kValues.put("8", Arrays.toString(new double[]{0.670, 0.500}));
        kValues.put("9", Arrays.toString(new double[]{0.620, 0.466}));
        kValues.put("10", Arrays.toString(new double[]{0.580, 0.437}));
        kValues.put("11", Arrays.toString(new double[]{0.546, 0.414}));
        kValues.put("12", Arrays.toString(new double[]{0.518, 0.394}));
        kValues.put("13", Arrays.toString(new double[]{0.494, 0.376}));
        kValues.put("14", Arrays.toString(new double[]{0.473, 0.361}));
        kValues.put("15", Arrays.toString(new double[]{0.455, 0.347}));
        kValues.put("16", Arrays.toString(new double[]{0.438, 0.335}));
        kValues.put("17", Arrays.toString(new double[]{0.423, 0.324}));
        kValues.put("18", Arrays.toString(new double[]{0.410, 0.314}));
        kValues.put("19", Arrays.toString(new double[]{0.398, 0.305}));
        kValues.put("20", Arrays.toString(new double[]{0.387, 0.297}));
        kValues.put("21", Arrays.toString(new double[]{0.376, 0.289}));
        kValues.put("22", Arrays.toString(new double[]{0.367, 0.282}));
        kValues.put("23", Arrays.toString(new double[]{0.358, 0.276}));
        kValues.put("24", Arrays.toString(new double[]{0.350, 0.269}));
        kValues.put("25", Arrays.toString(new double[]{0.342, 0.264}));
        kValues.put("26", Arrays.toString(new double[]{0.335, 0.258}));
        kValues.put("27", Arrays.toString(new double[]{0.328, 0.253}));
        kValues.put("28", Arrays.toString(new double[]{0.322, 0.248}));
        kValues.put("29", Arrays.toString(new double[]{0.316, 0.244}));
        kValues.put("30", Arrays.toString(new double[]{0.310, 0.239}));
        kValues.put("31", Arrays.toString(new double[]{0.305, 0.235}));
        kValues.put("32", Arrays.toString(new double[]{0.300, 0.231}));
        kValues.put("33", Arrays.toString(new double[]{0.295, 0.228}));
        kValues.put("34", Arrays.toString(new double[]{0.290, 0.224}));
        kValues.put("35", Arrays.toString(new double[]{0.286, 0.221}));
        kValues.put("36", Arrays.toString(new double[]{0.282, 0.218}));
        kValues.put("37", Arrays.toString(new double[]{0.278, 0.215}));
        kValues.put("38", Arrays.toString(new double[]{0.274, 0.212}));
        kValues.put("39", Arrays.toString(new double[]{0.270, 0.209}));
        kValues.put("40", Arrays.toString(new double[]{0.266, 0.206}));
        kValues.put("41", Arrays.toString(new double[]{0.263, 0.204}));
        kValues.put("42", Arrays.toString(new double[]{0.260, 0.201}));
        kValues.put("43", Arrays.toString(new double[]{0.257, 0.199}));
        kValues.put("44", Arrays.toString(new double[]{0.253, 0.196}));
        kValues.put("45", Arrays.toString(new double[]{0.250, 0.194}));
        kValues.put("46", Arrays.toString(new double[]{0.248, 0.192}));
        kValues.put("47", Arrays.toString(new double[]{0.245, 0.190}));
        kValues.put("48", Arrays.toString(new double[]{0.242, 0.188}));
        kValues.put("49", Arrays.toString(new double[]{0.240, 0.186}));
        kValues.put("50", Arrays.toString(new double[]{0.237, 0.184}));
        kValues.put("60", Arrays.toString(new double[]{0.216, 0.167}));
        kValues.put("70", Arrays.toString(new double[]{0.199, 0.155}));
        kValues.put("80", Arrays.toString(new double[]{0.186, 0.144}));
        kValues.put("90", Arrays.toString(new double[]{0.175, 0.136}));
        kValues.put("100",Arrays.toString(new double[]{0.166, 0.129}));
        kValues.put("110", Arrays.toString(new double[]{0.158, 0.123}));
        kValues.put("120", Arrays.toString(new double[]{0.151, 0.118}));
    }

    /**
     * k must match a stored key exactly, for example "10" and not "10.0" or " 10"; an absent key
     * makes get return null, and the replace call then throws NullPointerException.
     */
    public static double[] getK(String k){
        // Size zero means initK has not run yet; nothing clears the table afterwards, so it is
        // filled only once.
        if (kValues.size() == 0){
            initK();
        }
        // For "10" the stored text "[0.58, 0.437]" loses its brackets and splits on the comma into
        // "0.58" and " 0.437".
        String[] split = ((String)kValues.get(k)).replace("[", "").replace("]", "").split(",");
        // Double.valueOf ignores the leading space, so the result is {0.58, 0.437}; a new array is
        // built on each call, so callers may change it freely.
        return new double[]{Double.valueOf(split[0]), Double.valueOf(split[1])};
    }

}
