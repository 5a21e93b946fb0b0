package fc.web.forms;

import jakarta.servlet.http.HttpServletRequest;

/**
 * Fails when its field is not filled.
 */
public final class VFilled extends FieldValidator {

    public VFilled (Field field, String msg) {
        super (field, msg);
    }

    public boolean validate (FormData data, HttpServletRequest request) {
        // What counts as filled is decided by each field's isFilled. For a Select, that means at
        // least one selected option.
        return field.isFilled (data);
    }
}
