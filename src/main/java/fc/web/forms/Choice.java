/*
 * Implements a single checkbox or radio input. The field itself holds the expected value and an
 * original selected flag, while the submitted value lives in FormData as a Data holder under the
 * field name. setValueFromSubmit and the setValue(fd, ...) overloads create that holder, and
 * getValue and the typed getters read it. renderImpl writes the input tag, marking it checked from
 * the submitted data when form data is given and from the original flag otherwise. Subclasses only
 * supply the type written into the tag.
 */
package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;

/**
 * The base class for checkboxes and radiobuttons.  Radiobuttons and checkboxes
 * share the same requirements, so common code is abstracted out into this base
 * class.
 * <p>
 * The submitted value is null if the field did not show up in the request.
 */
public abstract class Choice extends Field {
    /**
     * Expected submitted value, also written as the value attribute on render. Null means no value
     * attribute is written and no mismatch check is made.
     */
    private String value;
    private boolean orig_selected;
    
    protected Choice (String name, String value, boolean selected) {
        super (name);
        
        this.value = value;
        this.orig_selected = selected;
    }

    public abstract Field.Type getType();

    //------------------------------------------------------------------------
    // Field implementation code
    //------------------------------------------------------------------------

    public String getValue (FormData fd) {
        Data data = (Data)fd.getData (this.name);
        if (data == null) {
            return null;

        } else {
            return data.submit_value;
        }
    }
    
    /**
     * Sets the submitted value
     */
    public void setValue (FormData fd, String submit_value) {
        Argcheck.notnull (fd, "specified fd param was null");

        // A null value stores nothing, so fd keeps whatever it already held for this field.
        if (submit_value == null) {
            return;
        }

        Data data = new Data ();
        fd.putData (this.name, data);
        data.submit_value = submit_value;
    }
    
    /**
     * Sets the submitted value
     */
    public void setValue (FormData fd, boolean selected) {
        Argcheck.notnull (fd, "specified fd param was null");
    
        // Only true stores data, using the string "on". False leaves fd unchanged, so a box that
        // was unselected still reads as unselected.
        if (selected) {
            Data data = new Data ();
            fd.putData (this.name, data);
            data.submit_value = "on";
        }
    }
    
    /**
     * Sets the render value
     */
    public void setValue (String value, boolean selected) {
        Argcheck.notnull (value, "specified value was null");

        this.value = value;
        this.orig_selected = selected;
    }


    public int getIntValue (FormData fd) {
        String value = getValue (fd);

        if (value != null) {
            value = value.trim ();
        }
        
        return Integer.parseInt (value);
    }

    public short getShortValue (FormData fd) {
        String value = getValue (fd);

        if (value != null) {
            value = value.trim ();
        }

        return Short.parseShort (value);
    }

    /**
     * Missing data means unchecked, so the result is false. "on" in any case is mapped to true, so
     * "ON" gives true, while "yes" gives false.
     */
    public boolean getBooleanValue (FormData fd) {
        String value = getValue (fd);

        if (value == null) {
            return false;
        }

        // if the option was a checkbox, javascript or the browser may have
        // submitted the string on or true.  treat the case sensitivity of on.
        if (value.equalsIgnoreCase ("on")) {
            value = "true";
        }
        
        return Boolean.valueOf (value);
    }

    public void setValueFromSubmit (FormData fd, HttpServletRequest request) throws SubmitHackedException {
        // Browsers omit unchecked boxes from a submit, so absence is read as unchecked and nothing
        // is stored.
        String result = request.getParameter (name);
                                
        if (result == null) {
            return;
        }

        // The holder is stored before the mismatch check, so a mismatching value is still recorded
        // unless hacklert throws.
        Data data = new Data ();
        fd.putData (this.name, data);
        
        // check for submitted value mismatch.
        if (this.value != null && !this.value.equals(result)) {
            hacklert (request, "submitted value: [" + result + "] does not equal the value ["
                      + this.value + "]of this field.");
        }
        
        data.submit_value = result;
    }

    /**
     * Renders this checkbox or radiobutton.
     */
    public void renderImpl (FormData fd, Writer writer) throws IOException {
        // Without form data, the original selected flag decides. With form data, any stored
        // submitted value counts as checked, whatever its text.
        boolean value_selected = false;
        
        if (fd == null) {
            value_selected = orig_selected;
            
        } else {
            if (getValue(fd) != null) {
                value_selected = true;
            }
        }

        writer.write ("<input");
        writer.write (" type='");
        writer.write (getType().toString ());
        writer.write ("'");
        writer.write (" name='");
        writer.write (name);
        writer.write ("'");
        
        if (this.value != null) {
            writer.write (" value='");
            writer.write (this.value);
            writer.write ("'");
        }
        
        // The field renders disabled if the field-wide flag is off or if isEnabled rejects this
        // form data.
        if (enabled == false || isEnabled (fd) == false) {
            writer.write (" disabled");
        }

        if (value_selected == true) {
            writer.write (" checked");
        }
          
        if (renderStyleTag == true) { 
            writer.write (" style='");
            writer.write (this.styleTag); 
            writer.write ("'");
        }

        // Each extra attribute string is written after a single space, in list order.
        int arbitraryString_len = arbitraryString.size();
        if (arbitraryString_len > 0) {
            for (int i = 0; i < arbitraryString_len; i++) {
                writer.write (" ");
                writer.write (arbitraryString.get(i).toString());
            }
        }
                
        writer.write (">");
        writer.write ("</input>");
    }

    /**
     * A field counts as filled exactly when a submitted value is stored for it.
     */
    public boolean isFilled (FormData fd) {
        return (getValue (fd) == null) ? false : true;
    }

    /**
     * Changes only the original flag, which is used when rendering without form data.
     */
    public void setSelected (boolean selected) {
        this.orig_selected = selected;
    }

    public String toString () {
        return super.toString () + "; Orig. value: [" + value + "]; Orig. selected: [" + orig_selected + "]";
    }

    //------------------------------------------------------------------------
    // Inner Classes
    //------------------------------------------------------------------------

    /**
     * Holds the data for this field within a FormData object.
     */
    static class Data {
        private String submit_value;
    }
}
