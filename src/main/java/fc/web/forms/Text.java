package fc.web.forms;

import java.io.IOException;
import java.io.Writer;

/**
 * A text input field.
 */
public class Text extends MaxSizable {

    public Text (String name) {
        super (name);
    }

    public Text (String name, String value) {
        super (name, value);
    }

    public Field.Type getType () {
        return Field.Type.TEXT;
    }

    /**
     * Writes an input tag of this field's type whose value is getRenderValue(fd).
     */
    public void renderImpl (FormData fd, Writer writer) throws IOException {
        writer.write ("<input type='");
        // Subclasses such as Password change only getType, and that type is written here.
        writer.write (getType ().toString ());
        writer.write ("' name='");
        writer.write (name);
        writer.write ("' value='");
        // the value may come from the user, so it is escaped to stay inside the attribute
        writer.write (getRenderValue (fd).replace ("&", "&amp;").replace ("'", "&#39;").replace ("<", "&lt;"));
        writer.write ("'");

        renderAttributes (fd, writer);

        writer.write (">");
    }
}
