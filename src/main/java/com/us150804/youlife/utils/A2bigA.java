/*
 * Maps each lowercase letter to the capital at the same index, for display only:
 * ReplacementTransformationMethod changes what is shown, not the text kept in the field.
 */
package com.us150804.youlife.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters typed into a field as capitals (plate numbers).
 */
public class A2bigA extends ReplacementTransformationMethod {

    @Override
    protected char[] getOriginal() {
        // The two arrays must match in length and order. Characters not listed, such as digits,
        // are shown unchanged.
        return new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    }

    @Override
    protected char[] getReplacement() {
        return new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    }
}
