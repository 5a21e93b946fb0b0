package fc.web.forms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The data of one form submit (or one rendering): each field's data by field name, the data
 * that validators derive from it, and the messages of the validators that failed.
 */
public final class FormData {
    /**
     * getData gives null for a field that put no data.
     */
    private final Map data = new HashMap ();
    /**
     * Kept apart from data so that a derived value never replaces the raw input.
     */
    private final Map validatedData = new HashMap ();
    private final List validateErrors = new ArrayList ();
    /** names of the fields disabled for this form data, see Field.setEnabled(FormData, boolean) */
    final Set disabledFields = new HashSet ();

    public Object getData (String fieldName) {
        return data.get (fieldName);
    }

    public void putData (String fieldName, Object fieldData) {
        data.put (fieldName, fieldData);
    }

    /** Keeps a value that a validator derived from the field's input, e.g. VTime's parsed time. */
    public void putValidatedData (String fieldName, Object value) {
        validatedData.put (fieldName, value);
    }

    public Object getValidatedData (String fieldName) {
        return validatedData.get (fieldName);
    }

    void addValidateError (String msg) {
        validateErrors.add (msg);
    }

    /** The messages of the validators that failed, in the order they ran. */
    public List getValidateErrors () {
        // Returns the list itself, not a copy; it is empty when every validator passed.
        return validateErrors;
    }
}
