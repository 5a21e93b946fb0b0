/*
 * Submits fake requests through Form.handleSubmit and checks how each field stores what it
 * receives. This covers typed getters over text, the submission order of a multi-valued select,
 * and the choices of a checkbox group. Values the field never offered are written to standard
 * error, captured by Req.stderr at warn level, and left out, while the known values and later
 * fields are still read. Also covers text trimming, the missing-parameter warning, and a
 * DependentSelect whose options and extra data come from a Dependency.
 */
package fc.web.forms;

import static fc.web.forms.Req.html;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class FormsSubmitTest {

    @Test
    public void submitGivesEachFieldItsValues () throws Exception {
        Text s = new Text ("s"), i = new Text ("i"), sh = new Text ("sh"), f = new Text ("f"), d = new Text ("d");
        Text b = new Text ("b"), none = new Text ("none");
        Checkbox box = new Checkbox ("box");
        Select.Option a = new Select.Option ("a"), c = new Select.Option ("c");
        Select sel = new Select ("sel").add (a).add (new Select.Option ("b")).add (c);
        CheckboxGroup group = new CheckboxGroup ("g");
        group.add (new ChoiceGroup.Choice ("One", "1"));
        group.add (new ChoiceGroup.Choice ("Two", "2"));
        // The field named none gets no parameter in the request.
        Form form = new Form ("f").add (s).add (i).add (sh).add (f).add (d).add (b).add (none).add (box).add (sel).add (group);

        FormData fd = form.handleSubmit (Req.of ("s", "hi", "i", "42", "sh", "-7", "f", "1.5", "d", "2.25", "b", "TRUE",
                                                 "box", "On", "sel", "c", "sel", "a", "g", "2"));
        assertEquals ("hi", s.getValue (fd));
        assertEquals (42, i.getIntValue (fd));
        assertEquals (-7, sh.getShortValue (fd));
        assertEquals (1.5f, f.getFloatValue (fd), 0);
        assertEquals (2.25, d.getDoubleValue (fd), 0);
        assertTrue (b.getBooleanValue (fd));
        assertTrue (box.getBooleanValue (fd));
        // The select's value keeps submission order, c then a, not the order the options were
        // added.
        assertEquals (Arrays.asList (c, a), sel.getValue (fd));
        // Copying into an ArrayList makes this a list comparison whatever collection getValue
        // returns. The submitted "2" maps to the second choice.
        assertEquals (Arrays.asList (group.getChoice (1)), new ArrayList (group.getValue (fd)));
        // A field with no parameter reads as null and not filled.
        assertNull (none.getValue (fd));
        assertFalse (none.isFilled (fd));
        assertTrue (fd.getValidateErrors ().isEmpty ());
    }

    @Test
    public void valuesNeverOfferedAreReportedAndSkipped () throws Exception {
        Select.Option a = new Select.Option ("a");
        Select sel = new Select ("sel").add (a);
        CheckboxGroup group = new CheckboxGroup ("g");
        group.add (new ChoiceGroup.Choice ("One", "1"));
        // The submitted "Other" is matched to this choice, which is built from a label and a flag.
        group.add (new ChoiceGroup.Choice ("Other", false));
        Text after = new Text ("after");
        Form form = new Form ("f").add (sel).add (group).add (after);
        // A one-element array lets the lambda store the result, since a lambda can only capture
        // effectively final locals.
        FormData[] fd = new FormData[1];

        String log = Req.stderr (() -> fd[0] = form.handleSubmit (
            Req.of ("sel", "zz", "sel", "a", "g", "9", "g", "1", "g", "Other", "g", "1", "after", "ok")));
        // The warning names the remote address returned by the fake request, the field and the
        // rejected value.
        assertTrue (log, log.contains ("WARN: Possible tampered submit from 10.0.0.7; field [sel]: submitted value [zz]"));
        assertTrue (log, log.contains ("field [g]: ") && log.contains ("submited value='9'"));
        assertEquals (Arrays.asList (a), sel.getValue (fd[0]));
        // "1" is sent twice but counts once, so the group holds two choices.
        assertEquals (2, group.getValue (fd[0]).size ());
        assertTrue (group.isSelected (fd[0], group.getChoice (1), false));
        assertEquals ("ok", after.getValue (fd[0]));

        // When every submitted value is unknown, each is logged and neither field counts as
        // filled.
        log = Req.stderr (() -> fd[0] = form.handleSubmit (Req.of ("sel", "zz", "g", "9", "after", "ok")));
        assertTrue (log, log.contains ("[zz]") && log.contains ("'9'"));
        assertFalse (sel.isFilled (fd[0]));
        assertFalse (group.isFilled (fd[0]));
    }

    @Test
    public void checkboxReportsAValueOtherThanItsOwnAndKeepsIt () throws Exception {
        Checkbox box = new Checkbox ("box", "yes");
        Form form = new Form ("f").add (box);
        // Submitting the checkbox's own value logs nothing.
        assertEquals ("", Req.stderr (() -> form.handleSubmit (Req.of ("box", "yes"))));
        FormData[] fd = new FormData[1];
        // A different value is logged, yet it is kept and the box counts as filled.
        String log = Req.stderr (() -> fd[0] = form.handleSubmit (Req.of ("box", "no")));
        assertTrue (log, log.contains ("field [box]: submitted value: [no] does not equal the value [yes]"));
        assertEquals ("no", box.getValue (fd[0]));
        assertTrue (box.isFilled (fd[0]));
    }

    @Test
    public void aMissingTextIsReportedOnlyWhenEnabled () throws Exception {
        Text text = new Text ("t");
        // An enabled text with no parameter logs "Did not find" with its name.
        assertTrue (Req.stderr (() -> text.setValueFromSubmit (new FormData (), Req.of ())).contains ("Did not find [t]"));
        FormData fd = new FormData ();
        // Disabling through the FormData or on the field itself silences that warning.
        text.setEnabled (fd, false);
        assertEquals ("", Req.stderr (() -> text.setValueFromSubmit (fd, Req.of ())));
        text.setEnabled (false);
        assertEquals ("", Req.stderr (() -> text.setValueFromSubmit (new FormData (), Req.of ())));
    }

    @Test
    public void textTrimsSubmittedValuesUnlessToldNot () throws Exception {
        Text text = new Text ("t");
        Form form = new Form ("f").add (text);
        // Surrounding spaces are trimmed by default, and an all-space value becomes null.
        assertEquals ("ab", text.getValue (form.handleSubmit (Req.of ("t", " ab "))));
        assertNull (text.getValue (form.handleSubmit (Req.of ("t", "  "))));
        // Without trimming, spaces are kept and count as filled, but an empty string still is not
        // filled.
        text.trimValues (false);
        assertEquals (" ab ", text.getValue (form.handleSubmit (Req.of ("t", " ab "))));
        assertTrue (text.isFilled (form.handleSubmit (Req.of ("t", "  "))));
        assertFalse (text.isFilled (form.handleSubmit (Req.of ("t", ""))));
    }

    /** A caller's dependency: fixed cities; keeps the submitted country and writes it out. */
    static class Cities implements Dependency {
        /**
         * This dependency keeps no per-request values.
         */
        public void updateValues (FormData fd, HttpServletRequest request) {}

        public void setDependencyDataFromSubmit (FormData fd, HttpServletRequest request) {
            // It copies the request's country parameter into the FormData's extra data, where
            // rendering reads it back.
            fd.putData ("country", request.getParameter ("country"));
        }

        public void renderDependencyData (FormData fd, Writer writer) throws IOException {
            // With no FormData, an empty country is written.
            writer.write ("<script>country='" + (fd == null ? "" : fd.getData ("country")) + "'</script>");
        }

        /**
         * It returns the same two options on every call, with Rome marked selected.
         */
        public Object getInitialValues (Field field) {
            DependentSelect.Data data = new DependentSelect.Data ();
            data.addOption (new Select.Option ("Oslo", "osl", false));
            data.addOption (new Select.Option ("Rome", "rom", true));
            return data;
        }

        public boolean isSubmitDataValid (FormData fd) {
            return true;
        }
    }

    @Test
    public void dependentSelectTakesOptionsAndDataFromItsDependency () throws Exception {
        DependentSelect city = new DependentSelect ("city");
        city.addDependency (new Cities ());
        // With no FormData, the dependency's initial options are rendered, followed by its script
        // with an empty country.
        assertEquals ("<select name='city'>\n<option value='osl'>Oslo</option>\n<option value='rom' selected>Rome</option>\n"
                      + "</select>\n<script>country=''</script>", html (city, null));

        // The submit runs the dependency, so the country lands in FormData data while the select
        // takes "rom".
        FormData fd = new Form ("f").add (city).handleSubmit (Req.of ("country", "it", "city", "rom"));
        assertEquals ("it", fd.getData ("country"));
        assertEquals ("rom", city.getStringValue (fd));
        assertTrue (city.isFilled (fd));

        // The options are replaced in the field's data object with Oslo flagged. Rendering still
        // shows Rome selected, as the submitted value decides.
        city.setValue (city.getDataObject (fd), Arrays.asList (new Select.Option ("Oslo", "osl", true),
                                                               new Select.Option ("Rome", "rom", false)));
        // Each setter returns the field, and the output lists size, multiple and disabled in that
        // order before style.
        city.setSize (fd, 2).allowMultiple (fd, true).setEnabled (fd, false);
        city.setStyleTag ("s");
        city.addArbitraryString ("id='c'");
        assertEquals ("<select name='city' size='2' multiple disabled style='s' id='c'>\n<option value='osl'>Oslo</option>\n"
                      + "<option value='rom' selected>Rome</option>\n</select>\n<script>country='it'</script>", html (city, fd));

        city.setEnabled (false);
        // Fresh FormData shows the options with none selected, and the field-level disable still
        // applies.
        assertTrue (html (city, new FormData ()).contains (" disabled style='s' id='c'>\n<option value='osl'>Oslo</option>\n"
                                                           + "<option value='rom'>Rome</option>\n"));
    }
}
