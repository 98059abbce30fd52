/*
 * Checks DeviceNameValidator's limits. A name of only spaces gives EMPTY. Sixty-four characters
 * with spaces around them give null, so the spaces are not counted toward the length. Sixty-five
 * characters give TOO_LONG.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DeviceNameValidatorTest {

    private final DeviceNameValidator validator = new DeviceNameValidator();

    @Test
    public void aNameOfOnlySpacesIsEmpty() {
        assertEquals(DeviceNameValidator.Error.EMPTY, validator.validate("   "));
    }

    @Test
    public void aNameMayHave64CharactersBesideSurroundingSpaces() {
        String longest = "d".repeat(64);
        assertNull(validator.validate("  " + longest + "  "));
        assertEquals(DeviceNameValidator.Error.TOO_LONG, validator.validate(longest + "d"));
    }
}
