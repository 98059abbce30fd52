/*
 * Pairs the email and name classifiers so the view model can pass them around as one validators
 * object; both name watchers read nameValidator from it.
 */
package signup;

import app.validation.ContactInputClassifier;
import app.validation.NameInputClassifier;

public final class FormValidators {
    public final ContactInputClassifier emailValidator;
    public final NameInputClassifier nameValidator;

    public FormValidators(ContactInputClassifier contactInputClassifier, NameInputClassifier nameInputClassifier) {
        this.emailValidator = contactInputClassifier;
        this.nameValidator = nameInputClassifier;
    }
}
