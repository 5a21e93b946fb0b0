/*
 * A Choice whose type renders as a checkbox. The shorter constructors default the value to null
 * and the checked state to false.
 */
package fc.web.forms;

public final class Checkbox extends Choice {
    public Checkbox (String name, String value, boolean checked) {
        super (name, value, checked);
    }

    public Checkbox (String name, String value) {
        this (name, value, false);
    }
    
    public Checkbox (String name, boolean checked) {
        this (name, null, checked);
    }
    
    public Checkbox (String name) {
        this (name, null, false);
    }

    public Type getType() {
        return Field.Type.CHECKBOX;
    }
}
