package fc.web.forms;

import jakarta.servlet.http.HttpServletRequest;

/**
 * A form validator that applies only when its precondition is met: it passes when the
 * precondition is not met or the postcondition is.
 */
public abstract class VConditional extends FormValidator {

    public VConditional (Form form, String msg, String name) {
        super (form, msg, name);
    }

    public abstract boolean preConditionMet (FormData data, HttpServletRequest request);

    public abstract boolean postConditionMet (FormData data, HttpServletRequest request);

    public boolean validate (FormData data, HttpServletRequest request) {
        // When the precondition fails, postConditionMet is never called, so it may assume that the
        // precondition holds.
        return !preConditionMet (data, request) || postConditionMet (data, request);
    }
}
