package fc.web.forms;

/**
 * A group of checkboxes that share a single field name.
 */
public class CheckboxGroup extends ChoiceGroup {
    /**
     * All choices of this group render with this type under the group's single name.
     */
    public CheckboxGroup (String name) {
        super (name);
    }
    public Type getType() {
        return Field.Type.CHECKBOX;
    }
}
