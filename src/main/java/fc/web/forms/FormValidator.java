package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

/**
 * Validates several fields of a form together. A new validator registers itself with its
 * form, and Form.handleSubmit runs it after the field validators.
 */
public abstract class FormValidator {
    protected final Form form;
    protected final String msg;
    protected final String name;

    public FormValidator (Form form, String msg, String name) {
        Argcheck.notnull (form, "form param was null");
        this.form = form;
        this.msg = msg;
        this.name = name;
        // This runs before any subclass constructor body, so the form already holds this validator
        // while subclass fields are still unset.
        form.addFormValidator (this);
    }

    /** The message for the user when validation fails. */
    public String getMessage () {
        return msg;
    }

    public abstract boolean validate (FormData data, HttpServletRequest request);
}
