package fc.web.forms;

/**
 * A password input field. It renders like a Text field, with the password type.
 */
public final class Password extends Text {

    public Password (String name) {
        super (name);
    }

    public Password (String name, String value) {
        super (name, value);
    }

    /**
     * Only the type differs; Text.renderImpl writes it as the input type.
     */
    public Field.Type getType () {
        return Field.Type.PASSWORD;
    }
}
