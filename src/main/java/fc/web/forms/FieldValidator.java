package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

/**
 * Validates the data of one field. A new validator registers itself with its field, and
 * Form.handleSubmit runs it.
 */
public abstract class FieldValidator {
    protected final Field field;
    protected final String msg;

    public FieldValidator (Field field, String msg) {
        Argcheck.notnull (field, "field param was null");
        this.field = field;
        this.msg = msg;
        // Registering here means that creating a validator is enough for Form.handleSubmit to run
        // it.
        field.addValidator (this);
    }

    /** The message for the user when validation fails. */
    public String getMessage () {
        return msg;
    }

    public abstract boolean validate (FormData data, HttpServletRequest request);
}
