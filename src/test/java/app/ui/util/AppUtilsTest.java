package app.ui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /** The national-code rule that profile editing rests on: mod-11 check digit, no repeated digit. */
    @Test
    public void nationalCodeNeedsItsCheckDigitAndMoreThanOneDigit() {
        assertTrue(AppUtils.isValidNationalCode("0084575948"));
        assertFalse(AppUtils.isValidNationalCode("0084575947"));
        assertFalse(AppUtils.isValidNationalCode("1111111111"));
        assertFalse(AppUtils.isValidNationalCode("008457594"));
    }
}
