package fc.web.forms;

/**
 * Thrown when a submitted form holds data that the form could not have sent.
 */
public class SubmitHackedException extends Exception {
    /**
     * Only a message is kept; no cause is chained.
     */
    public SubmitHackedException (String message) {
        super (message);
    }
}
