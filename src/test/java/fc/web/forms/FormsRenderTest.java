/*
 * Renders fields through Req.html, which calls renderImpl, and compares the exact HTML. With null
 * FormData a field shows the state it was constructed with. With FormData it shows the
 * per-submission value, enabled flag and selection. The expected strings fix the attribute order:
 * name, value, disabled, checked or selected, style, then the arbitrary strings in the order they
 * were added. A field-level setEnabled(false) wins over an enabled flag in FormData.
 */
package fc.web.forms;

import static fc.web.forms.Req.html;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;

public class FormsRenderTest {

    @Test
    public void textAndPasswordRenderTheirValueAndAttributes () throws Exception {
        // The default value holds an apostrophe, a less-than sign and a greater-than sign, to show
        // which characters get escaped.
        Text text = new Text ("name", "it's <b>");
        // The apostrophe becomes &#39; and < becomes &lt;, while > is written as is.
        assertEquals ("<input type='text' name='name' value='it&#39;s &lt;b>'>", html (text, null));
        assertEquals ("<input type='password' name='pw' value='s'>", html (new Password ("pw", "s"), null));

        FormData fd = new FormData ();
        // An empty FormData renders an empty value, not the constructor default.
        assertEquals ("<input type='text' name='name' value=''>", html (text, fd));
        // The ampersand in the FormData value is written as &amp;.
        text.setValue (fd, "a&b");
        text.setStyleTag ("width:9em");
        text.addArbitraryString ("id='n'");
        text.addArbitraryString ("tabindex='2'");
        assertEquals ("<input type='text' name='name' value='a&amp;b' style='width:9em' id='n' tabindex='2'>",
                      html (text, fd));
        text.setEnabled (fd, false);
        // Disabling through the FormData puts disabled right after the value and before the style.
        assertTrue (html (text, fd).endsWith ("' disabled style='width:9em' id='n' tabindex='2'>"));
    }

    /**
     * While enabled, the submitted value is shown. Once the field itself is disabled, the
     * constructor value is shown instead, even though the FormData still holds the submitted
     * value.
     */
    @Test
    public void disabledTextRendersItsOriginalValueNotTheSubmittedOne () throws Exception {
        Text text = new Text ("city", "Oslo");
        FormData fd = new Form ("f").add (text).handleSubmit (Req.of ("city", "Rome"));
        assertEquals ("<input type='text' name='city' value='Rome'>", html (text, fd));
        text.setEnabled (false);
        assertEquals ("<input type='text' name='city' value='Oslo' disabled>", html (text, fd));
    }

    @Test
    public void checkboxRendersCheckedFromItsOriginalStateOrTheFormData () throws Exception {
        Checkbox box = new Checkbox ("agree", "yes", true);
        // With no FormData, checked comes from the constructor's true.
        assertEquals ("<input type='checkbox' name='agree' value='yes' checked></input>", html (box, null));
        FormData fd = new FormData ();
        // An empty FormData leaves the box unchecked whatever its constructor state.
        assertEquals ("<input type='checkbox' name='agree' value='yes'></input>", html (box, fd));
        box.setValue (fd, true);
        box.setEnabled (false);
        box.setStyleTag ("s");
        box.addArbitraryString ("id='a'");
        assertEquals ("<input type='checkbox' name='agree' value='yes' disabled checked style='s' id='a'></input>",
                      html (box, fd));
        // This checkbox has no value attribute. It is not checked with fd, since fd holds no value
        // for it.
        Checkbox plain = new Checkbox ("x", true);
        plain.setEnabled (fd, false);
        assertEquals ("<input type='checkbox' name='x' disabled></input>", html (plain, fd));
    }

    @Test
    public void checkboxGroupRendersItsChoices () throws Exception {
        CheckboxGroup group = new CheckboxGroup ("color");
        group.add (new ChoiceGroup.Choice ("Red", "r", true));
        group.add (new ChoiceGroup.Choice ("Blue", "b"));
        // Each choice is followed by &nbsp;, and its label follows the tag after a space.
        assertEquals ("<input type='checkbox' name='color' value='r' checked> Red</input>&nbsp;"
                      + "<input type='checkbox' name='color' value='b'> Blue</input>&nbsp;", html (group, null));

        // After submitting "b", only Blue is checked. Style, extra attributes and disabled are
        // applied to every choice.
        FormData fd = new Form ("f").add (group).handleSubmit (Req.of ("color", "b"));
        group.setEnabled (fd, false);
        group.setStyleTag ("s");
        group.addArbitraryString ("id='c'");
        assertEquals ("<input type='checkbox' name='color' value='r' disabled style='s' id='c'> Red</input>&nbsp;"
                      + "<input type='checkbox' name='color' value='b' disabled checked style='s' id='c'> Blue</input>&nbsp;",
                      html (group, fd));
        StringWriter out = new StringWriter ();
        // Rendered alone with false as the third argument, the choice has no disabled attribute
        // and no trailing &nbsp;.
        group.getChoice (1).render (fd, out, false);
        assertEquals ("<input type='checkbox' name='color' value='b' checked style='s' id='c'> Blue</input>", out.toString ());

        // Re-enabling in the FormData does not undo the field-level disable.
        group.setEnabled (fd, true);
        group.setEnabled (false);
        assertTrue (html (group, fd).startsWith ("<input type='checkbox' name='color' value='r' disabled"));
    }

    @Test
    public void selectRendersItsOptionsSelectedFromOriginalStateOrTheFormData () throws Exception {
        Select size = new Select ("size");
        size.add (new Select.Option ("Small", "s", false)).add (new Select.Option ("Large", "l", true));
        // Each option sits on its own line. With no FormData, Large is selected from its
        // constructor flag.
        assertEquals ("<select name='size'>\n<option value='s'>Small</option>\n"
                      + "<option value='l' selected>Large</option>\n</select>\n", html (size, null));

        // After the submit, only the submitted option "s" is selected, overriding the options' own
        // flags.
        FormData fd = new Form ("f").add (size).handleSubmit (Req.of ("size", "s"));
        size.setEnabled (fd, false);
        size.setStyleTag ("w");
        size.addArbitraryString ("id='x'");
        assertEquals ("<select name='size' disabled style='w' id='x'>\n<option value='s' selected>Small</option>\n"
                      + "<option value='l'>Large</option>\n</select>\n", html (size, fd));
        size.setEnabled (fd, true);
        size.setEnabled (false);
        assertTrue (html (size, fd).startsWith ("<select name='size' disabled style"));
    }

    @Test
    public void reverseRenderWalksTheChoicesBackwards () throws Exception {
        CheckboxGroup group = new CheckboxGroup ("n");
        group.add (new ChoiceGroup.Choice ("A", "a", true));
        group.add (new ChoiceGroup.Choice ("B", "b"));
        // Reversed rendering writes the last choice first, and the checked state stays with choice
        // A.
        group.reverseRender (true);
        assertEquals ("<input type='checkbox' name='n' value='b'> B</input>&nbsp;"
                      + "<input type='checkbox' name='n' value='a' checked> A</input>&nbsp;", html (group, null));
        group.add (new ChoiceGroup.Choice ("C", "c"));
        // Calling reverseRender(true) again after adding C still gives reversed order, so the flag
        // sets the order rather than flipping it.
        group.reverseRender (true);
        assertEquals (" C B A", labels (group));
        group.reverseRender (false);
        assertEquals (" A B C", labels (group));
    }

    private static String labels (Field field) throws Exception {
        // Removing every tag and &nbsp; leaves only the labels, each with its leading space.
        return html (field, null).replaceAll ("<[^>]*>|&nbsp;", "");
    }
}
