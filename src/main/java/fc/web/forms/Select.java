package fc.web.forms;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A select field. It holds its options, keyed by value in the order they were added; a submit
 * selects those of its options whose values were sent.
 */
public class Select extends Field {

    /**
     * One option of a select.
     */
    public static class Option {
        private final String label;
        private final String value;
        private final boolean orig_selected;

        /** An option whose label is its value, not selected. */
        public Option (String value) {
            this (value, value, false);
        }

        public Option (String label, String value, boolean selected) {
            this.label = label;
            this.value = value;
            this.orig_selected = selected;
        }

        public String getValue () {
            return value;
        }

        public boolean isOrigSelected () {
            return orig_selected;
        }

        /** Returns the HTML of this option. */
        public String render (boolean selected) {
            return "<option value='" + value + "'" + (selected ? " selected" : "") + ">" + label + "</option>";
        }

        public String toString () {
            return "Select.Option: [value=" + value + "; label=" + label + "]";
        }
    }

    /**
     * Keyed by option value. Insertion order is the render order.
     */
    private final Map options = new LinkedHashMap ();

    public Select (String name) {
        super (name);
    }

    public Field.Type getType () {
        return Field.Type.SELECT;
    }

    /** Adds an option; one with the same value replaces the earlier one. */
    public Select add (Option option) {
        // put keeps the old position of a repeated value but stores the new option, so the earlier
        // option is no longer rendered or matched.
        options.put (option.getValue (), option);
        return this;
    }

    /**
     * Returns the selected options in the order they were submitted, or an empty list.
     */
    public List getValue (FormData fd) {
        List selected = (List) fd.getData (this.name);
        // The empty list may be Form.empty_list, which all fields share, so callers should only
        // read the result.
        return (selected == null) ? Form.empty_list : selected;
    }

    public boolean isFilled (FormData fd) {
        return getValue (fd).size () > 0;
    }

    /**
     * A submitted value that is not the value of one of the options is reported and skipped.
     */
    public void setValueFromSubmit (FormData fd, HttpServletRequest request) throws SubmitHackedException {
        String[] result = request.getParameterValues (name);
        // With no parameter sent, nothing is stored, and getValue returns the empty list.
        if (result == null) {
            return;
        }

        List selected = new ArrayList ();
        // The list is stored before the loop, so a submit whose values are all unknown still
        // records an empty selection.
        fd.putData (this.name, selected);
        for (int i = 0; i < result.length; i++) {
            Option option = (Option) options.get (result[i]);
            if (option == null) {
                hacklert (request, "submitted value [" + result[i] + "] is not one of the options " + options.keySet ());
            } else {
                // A value sent twice adds the same option twice.
                selected.add (option);
            }
        }
    }

    /**
     * Without form data the originally selected options render selected; with form data, the
     * submitted ones.
     */
    public void renderImpl (FormData fd, Writer writer) throws IOException {
        writer.write ("<select name='");
        writer.write (name);
        writer.write ("'");

        renderAttributes (fd, writer);

        writer.write (">\n");
        // A null fd means no submit has happened yet, so the original selection is rendered.
        List selected = (fd == null) ? null : getValue (fd);
        Iterator it = options.values ().iterator ();
        while (it.hasNext ()) {
            Option option = (Option) it.next ();
            // Option does not override equals, so contains matches by identity against the options
            // held in this map.
            boolean isSelected = (selected == null) ? option.isOrigSelected () : selected.contains (option);
            writer.write (option.render (isSelected));
            writer.write ("\n");
        }
        writer.write ("</select>\n");
    }
}
