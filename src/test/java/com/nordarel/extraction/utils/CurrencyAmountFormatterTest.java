/*
 * Checks parseDoubleAmount on amounts with a comma or a dot as decimal mark, thousands separators,
 * currency text and a ",-" ending. It also checks that text with no number throws
 * NumberFormatException.
 */
package com.nordarel.extraction.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CurrencyAmountFormatterTest {

    @Test
    void parsesAmountsWithEitherDecimalSeparator() {
        assertEquals(1234.56, CurrencyAmountFormatter.parseDoubleAmount("1.234,56 EUR"));
        assertEquals(1234.56, CurrencyAmountFormatter.parseDoubleAmount("1,234.56"));
        // A single dot followed by three digits is expected to be read as a decimal point, giving
        // 1.234, not a thousands mark.
        assertEquals(1.234, CurrencyAmountFormatter.parseDoubleAmount("1.234"));
        assertEquals(12.0, CurrencyAmountFormatter.parseDoubleAmount("12,-"));
        assertEquals(12.5, CurrencyAmountFormatter.parseDoubleAmount("$12.50"));
    }

    @Test
    void rejectsTextThatIsNoNumber() {
        assertThrows(NumberFormatException.class, () -> CurrencyAmountFormatter.parseDoubleAmount("Total"));
    }
}
