/*
 * Traces two input classifiers through sample inputs and the int codes they return. For names,
 * only spaces give 1, a single letter or a name with a digit gives 2, and a two-word name or a
 * Cyrillic name gives 3. For contacts, an empty string gives 1, an address with nothing after the
 * at sign gives 2, and a full address gives 3. NameInputClassifier is used through an instance,
 * while ContactInputClassifier is called statically.
 */
package app.validation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputClassifierTest {

    @Test
    public void namesAreBlankInvalidOrValid() {
        NameInputClassifier names = new NameInputClassifier();
        assertEquals(1, names.classify("   "));
        assertEquals(2, names.classify("A"));
        assertEquals(2, names.classify("Anna1"));
        assertEquals(3, names.classify("Anna Maria"));
        assertEquals(3, names.classify("Ольга"));
    }

    @Test
    public void contactsAreBlankInvalidOrEmail() {
        assertEquals(1, ContactInputClassifier.classify(""));
        assertEquals(2, ContactInputClassifier.classify("anna@"));
        assertEquals(3, ContactInputClassifier.classify("anna@example.com"));
    }
}
