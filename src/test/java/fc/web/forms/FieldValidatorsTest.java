/*
 * Tests the field validators VText, VTime, VSelectValue and VFilled. Most tests submit a form
 * through Form.handleSubmit with a request built by Req.of. VText's own rules are also checked
 * directly through results(), which puts one value into a fresh FormData and calls validate.
 * Making a validator is enough to attach it to its field: none of them is stored, yet the form
 * reports their messages in the order the fields were added.
 */
package fc.web.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import org.junit.Test;

public class FieldValidatorsTest {

    @Test
    public void failedFieldValidatorsReportTheirMessages () throws Exception {
        Text code = new Text ("code"), num = new Text ("num"), at = new Text ("at"), late = new Text ("late");
        Text must = new Text ("must");
        Select pick = new Select ("pick").add (new Select.Option ("-")).add (new Select.Option ("a"));
        // The validator is not kept: creating it attaches it to code.
        new VText (code, "code too long").setMaxSize (3);
        new VText (num, "num not an integer").allowIntegersOnly ();
        new VTime (at, "at not a time");
        new VTime (late, "late not a time");
        new VSelectValue (pick, "pick one", "-");
        new VFilled (must, "must is required");
        Form form = new Form ("f").add (code).add (num).add (at).add (late).add (pick).add (must);

        // "9:30 PM" parses to 21:30, and the Date is kept as the field's validated data. "late"
        // fails and has no validated data, and "must" fails because it was not sent.
        FormData fd = form.handleSubmit (Req.of ("code", "abcd", "num", "12", "at", "9:30 PM", "late", "soon", "pick", "-"));
        assertEquals (Arrays.asList ("code too long", "late not a time", "pick one", "must is required"),
                      fd.getValidateErrors ());
        Calendar time = Calendar.getInstance ();
        time.setTime ((Date) fd.getValidatedData ("at"));
        assertEquals (21, time.get (Calendar.HOUR_OF_DAY));
        assertEquals (30, time.get (Calendar.MINUTE));
        assertNull (fd.getValidatedData ("late"));

        // A time with no space before PM and one with lower-case "am" are both accepted.
        fd = form.handleSubmit (Req.of ("code", "abc", "num", "x", "at", "9:30PM", "late", "1:05 am", "pick", "a", "must", "y"));
        assertEquals (Arrays.asList ("num not an integer"), fd.getValidateErrors ());
    }

    @Test
    public void vTimeTakesOnlyAWholeTimeInRange () throws Exception {
        Text at = new Text ("at");
        VTime v = new VTime (at, "bad");
        Form form = new Form ("f").add (at);
        // These are rejected: hour 13 with PM, minute 75, extra words after the time, and letters
        // stuck to PM.
        for (String t : new String[] {"13:30PM", "9:75 PM", "9:30PM tomorrow", "9:30 PMx"}) {
            assertEquals (t, Arrays.asList ("bad"), form.handleSubmit (Req.of ("at", t)).getValidateErrors ());
        }
        // With AM/PM turned off, times are read on a 24-hour clock: 21:30 passes and 24:10 fails.
        v.useAM_PM (false);
        FormData fd = form.handleSubmit (Req.of ("at", "21:30"));
        assertTrue (fd.getValidateErrors ().isEmpty ());
        Calendar time = Calendar.getInstance ();
        time.setTime ((Date) fd.getValidatedData ("at"));
        assertEquals (21, time.get (Calendar.HOUR_OF_DAY));
        assertEquals (Arrays.asList ("bad"), form.handleSubmit (Req.of ("at", "24:10")).getValidateErrors ());
    }

    @Test
    public void selectValueFailsWithNothingOrTheErrorValueSelected () throws Exception {
        Select pick = new Select ("pick");
        pick.add (new Select.Option ("-")).add (new Select.Option ("a")).add (new Select.Option ("b"));
        new VSelectValue (pick, "pick one", "-");
        Form form = new Form ("f").add (pick);
        // Nothing selected fails. A selection that includes the error value "-" fails even with a
        // valid value beside it, while "a" and "b" together pass.
        assertEquals (Arrays.asList ("pick one"), form.handleSubmit (Req.of ()).getValidateErrors ());
        assertEquals (Arrays.asList ("pick one"), form.handleSubmit (Req.of ("pick", "a", "pick", "-")).getValidateErrors ());
        assertTrue (form.handleSubmit (Req.of ("pick", "a", "pick", "b")).getValidateErrors ().isEmpty ());
    }

    @Test
    public void vTextSettlesEmptiesBeforeItsOtherChecks () {
        VText v = vtext ().setLengthRange (1, 2);
        // Range 1..2 with no trimming: null and "" pass as empty, but "   " is three characters
        // and so fails the length check.
        assertEquals ("++-", results (v, null, "", "   "));
        v.trimSpaces (true);
        // With trimming, "   " becomes empty and passes, " ab " becomes "ab", and " abc " becomes
        // "abc", which is too long.
        assertEquals ("++-", results (v, "   ", " ab ", " abc "));
        v.allowEmpty (false);
        // Empty is no longer allowed, so null, "" and the trimmed "   " all fail.
        assertEquals ("---+", results (v, null, "", "   ", "ab"));
        v.trimSpaces (false);
        // Without trimming, "  " is not empty: its two characters pass the range.
        assertEquals ("+", results (v, "  "));
    }

    @Test
    public void vTextChecksLengthCharsAndPatterns () {
        // Both ends of the length range are inclusive.
        assertEquals ("-++-", results (vtext ().setLengthRange (2, 4), "a", "ab", "abcd", "abcde"));
        assertEquals ("+--", results (vtext ().setUnallowedChars ("<>"), "ab", "a<b", "ab>"));
        assertEquals ("+-", results (vtext ().setAllowedChars ("abc"), "cab", "abd"));
        // Integers only: spaces around the number are accepted, while a decimal point and a minus
        // sign are not.
        assertEquals ("++--", results (vtext ().allowIntegersOnly (), "42", " 7 ", "4.2", "-4"));
        // A leading or trailing point is accepted; an exponent and a minus inside the number are
        // not.
        assertEquals ("+++--", results (vtext ().allowFloatingOnly (), "-3.5", ".5", "3.", "1e5", "1-2"));
        assertEquals ("+-", results (vtext ().setAllowedPattern (Pattern.compile ("[a-z]+")), "abc", "abc1"));
        // every check that is on must pass; a later allowed pattern or allowed chars replaces the other
        assertEquals ("+-", results (vtext ().setMaxSize (3).setAllowedChars ("ab"), "aba", "abab"));
        // The order of the calls does not matter here, since the unallowed "0" and the integer
        // check both apply.
        assertEquals ("+--", results (vtext ().setUnallowedChars ("0").allowIntegersOnly (), "12", "10", "ab"));
        assertEquals ("+--", results (vtext ().allowIntegersOnly ().setUnallowedChars ("0"), "12", "10", "ab"));
        assertEquals ("+-", results (vtext ().allowIntegersOnly ().setAllowedChars ("ab"), "ab", "12"));
        assertEquals ("+-", results (vtext ().setAllowedChars ("ab").setAllowedPattern (Pattern.compile ("\\d+")), "12", "ab"));
    }

    private static VText vtext () {
        return new VText (new Text ("t"), "bad");
    }

    /** '+' or '-' for each value as v validates it (null: nothing submitted). */
    private static String results (VText v, String... values) {
        StringBuilder sb = new StringBuilder ();
        for (String value : values) {
            FormData fd = new FormData ();
            // A null value leaves the field unset in fd, so that nothing submitted can be tested.
            if (value != null) {
                ((AbstractText) v.field).setValue (fd, value);
            }
            // The request is passed as null, and these checks run without it.
            sb.append (v.validate (fd, null) ? '+' : '-');
        }
        return sb.toString ();
    }
}
