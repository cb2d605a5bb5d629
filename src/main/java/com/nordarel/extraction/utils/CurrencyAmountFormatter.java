/*
 * Converts amount strings that use a comma or a dot as the decimal mark into plain dot-decimal
 * text that Double.parseDouble accepts. cleanAmountString finds the decimal separator, rewrites
 * the separators, then strips currency markers, whitespace and trailing dashes. parseDoubleAmount
 * parses that cleaned text.
 */
package com.nordarel.extraction.utils;

public class CurrencyAmountFormatter {


    public static double parseDoubleAmount(String amount) throws NumberFormatException {
        String cleanedAmount = cleanAmountString(amount);
        return  Double.parseDouble(cleanedAmount);
    }

    public static String cleanAmountString(String amount) {
        Separator firstSepFound = Separator.NONE;
        Separator decimalSeparator = Separator.NONE;
        // The scan stops at the second separator: a repeat of the first marks thousands, and a
        // different one becomes the decimal mark. So in "1.234,56" the comma is the decimal mark.
        for (int i = 0; i < amount.length(); i++) {
            char c = amount.charAt(i);
            if (c == ',') {
                if (firstSepFound == Separator.NONE) {
                    firstSepFound = Separator.COMMA;
                } else if (firstSepFound == Separator.COMMA) { // thousand separator
                    decimalSeparator = Separator.DOT;
                    break;
                } else if (firstSepFound == Separator.DOT) { // decimal separator
                    decimalSeparator = Separator.COMMA;
                    break;
                }
            } else if (c == '.') {
                if (firstSepFound == Separator.NONE) {
                    firstSepFound = Separator.DOT;
                } else if (firstSepFound == Separator.DOT) { // thousand separator
                    decimalSeparator = Separator.COMMA;
                    break;
                } else if (firstSepFound == Separator.COMMA) { // decimal separator
                    decimalSeparator = Separator.DOT;
                    break;
                }
            }

        }

        // A single separator kind is taken as decimal, so "12,50" yields "12.50".
        if (decimalSeparator == Separator.NONE && firstSepFound != Separator.NONE) {
            decimalSeparator = firstSepFound;
        }

        String result = amount;
        if (decimalSeparator == Separator.DOT) {
            // Thousand separators become spaces, and the whitespace removal below deletes them:
            // "1.234,56" gives "1 234.56", then "1234.56".
            result = amount.replace(',', ' ');
        } else if (decimalSeparator == Separator.COMMA) {
            result = amount.replace('.', ' ');
            result = result.replace(',', '.');
        }

        result = result.replaceAll("(?i)EUR[O]?|\\u20ac|€|\\$|\\s", "");

        // Amounts such as "12,-" or "12,--": drop the dashes together with the preceding decimal point.
        if (result.endsWith("--")) {
            // "12,--" has become "12.--" by now, so cutting three characters leaves "12".
            result = result.substring(0, result.length() - 3);
        } else if (result.endsWith("-")) {
            result = result.substring(0, result.length() - 2);
        }

        return result;
    }

    public static String removeCurrencySymbols(String amount) {
        // Only euro markers are removed here; whitespace and dollar signs stay.
        return amount.replaceAll("(?i)EUR[O]?|\\u20ac|€", "");
    }

    private enum Separator {
        COMMA,
        DOT,
        NONE
    }
}
