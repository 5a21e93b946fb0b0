package fc.web.forms;

import fc.io.Log;
import fc.io.SystemLog;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The base class of all form fields. A field keeps no submitted data itself: that is kept per
 * submit in a {@link FormData}, under the field's name.
 */
public abstract class Field {

    /**
     * The HTML types of fields; toString gives the type written into <tt>type='...'</tt>.
     */
    public static enum Type {
        /**
         * toString gives the lowercase HTML type, not the constant name.
         */
        TEXT ("text"), PASSWORD ("password"), CHECKBOX ("checkbox"), SELECT ("select");

        private final String html;

        Type (String html) {
            this.html = html;
        }

        public String toString () {
            return html;
        }
    }

    protected static final SystemLog log = Log.getDefault();

    protected final String name;

    /** A disabled field renders disabled and is not expected in a submit. */
    boolean enabled = true;
    /**
     * setStyleTag keeps this flag in step with styleTag.
     */
    boolean renderStyleTag = false;
    String styleTag;
    /** Attribute strings written as they are inside the field's tag, e.g. "onclick='f()'" */
    List arbitraryString = new ArrayList ();
    /** The FieldValidators of this field, run by Form.handleSubmit */
    List validators = new ArrayList ();

    protected Field (String name) {
        this.name = name;
    }

    public String getName () {
        return name;
    }

    public abstract Type getType ();

    public abstract boolean isFilled (FormData fd);

    public abstract void setValueFromSubmit (FormData fd, HttpServletRequest request) throws SubmitHackedException;

    public abstract void renderImpl (FormData fd, Writer writer) throws SQLException, IOException;

    public void setEnabled (boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the state of this field for the given form data: false if it was disabled with
     * setEnabled(false), or for that form data with setEnabled(fd, false). A null fd only checks
     * the first.
     */
    public boolean isEnabled (FormData fd) {
        // Example: with the field enabled but its name in fd's disabled set, the result is false.
        return enabled && (fd == null || !fd.disabledFields.contains (name));
    }

    /**
     * Changes only this FormData; the field's own enabled flag stays as it is. fd must not be
     * null.
     */
    public void setEnabled (FormData fd, boolean enabled) {
        if (enabled) {
            fd.disabledFields.remove (name);
        } else {
            fd.disabledFields.add (name);
        }
    }

    /** Writes the style as a style attribute, or no style attribute if null. */
    public void setStyleTag (String style) {
        this.styleTag = style;
        // A null style turns the style attribute off.
        this.renderStyleTag = (style != null);
    }

    public void addArbitraryString (String attribute) {
        arbitraryString.add (attribute);
    }

    /**
     * Writes the disabled, style and extra attributes into the field's tag, as the renderers do.
     */
    void renderAttributes (FormData fd, Writer writer) throws IOException {
        // isEnabled(fd) already checks the field-wide flag; with a null fd only that flag counts.
        if (enabled == false || isEnabled (fd) == false) {
            writer.write (" disabled");
        }

        if (renderStyleTag == true) {
            // The style is written as given, inside single quotes.
            writer.write (" style='");
            writer.write (this.styleTag);
            writer.write ("'");
        }

        for (int i = 0; i < arbitraryString.size (); i++) {
            // Each extra attribute is preceded by a space and written in the order it was added.
            writer.write (" ");
            writer.write (arbitraryString.get (i).toString ());
        }
    }

    /**
     * Called from the FieldValidator constructor, so a field's validators run in the order they
     * were created.
     */
    void addValidator (FieldValidator validator) {
        validators.add (validator);
    }

    /**
     * Reports a submit that the form could not have sent, such as a value it never offered.
     * The report is logged; the submit goes on.
     */
    protected void hacklert (HttpServletRequest request, String msg) {
        // Log joins the parts with no separator, hence the spaces and brackets inside the
        // literals. This only logs; nothing is thrown.
        log.warn ("Possible tampered submit from ", request.getRemoteAddr (), "; field [", name, "]: ", msg);
    }

    public String toString () {
        return getClass ().getName () + "; name: [" + name + "]; enabled: [" + enabled + "]";
    }
}
