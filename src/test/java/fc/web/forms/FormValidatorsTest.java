/*
 * Checks form-level validators together with a field validator. Each validator is constructed with
 * the form, or field, it guards. A fake request goes through Form.handleSubmit, and the messages
 * collected in FormData are compared in order. The rows helper reduces one validator to a
 * pass/fail string: it runs validate on fresh FormData with the first n texts filled, and with
 * each checkbox selection when a choice group is given.
 */
package fc.web.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class FormValidatorsTest {

    /**
     * The first submit breaks every rule at once. The expected list shows the field validator's
     * message first, then the form validators in the order they were constructed.
     */
    @Test
    public void failedFormValidatorsReportTheirMessagesAfterFieldValidators () throws Exception {
        Text mail = new Text ("mail"), mail2 = new Text ("mail2"), phone = new Text ("phone"), fax = new Text ("fax");
        Password pw = new Password ("pw"), pw2 = new Password ("pw2");
        CheckboxGroup contact = new CheckboxGroup ("contact");
        contact.add (new ChoiceGroup.Choice ("By phone", "phone"));
        Form form = new Form ("f").add (mail).add (mail2).add (pw).add (pw2).add (contact).add (phone).add (fax);
        new VSameText (form, "mails differ", "same", mail, mail2);
        new VPasswordGroup (form, "passwords differ", "pw", pw, pw2);
        new VFilledGroup (form, "phone and fax go together", "pf", new Field[] { phone, fax });
        new VFilledOnChoice (form, "phone needed", "cp", contact, "phone", new Field[] { phone });
        // The two inner groups belong to this separate form, so form's error list gets nothing
        // from them. Only the VFilledOnFilled that wraps them adds an entry.
        Form groups = new Form ("groups");
        // The anonymous subclass body is empty. With fax filled and mail empty, this rule fails
        // with "fax needs mail".
        new VFilledOnFilled (form, "fax needs mail", "fm",
                             new VFilledGroup (groups, null, "pre", new Field[] { fax }).oneOrMoreFilled (),
                             new VFilledGroup (groups, null, "post", new Field[] { mail }).oneOrMoreFilled ()) {};
        new VFilled (mail, "mail is required");

        // Here mail is missing and mail2 differs from it. The passwords are x and y. Fax is filled
        // while phone is empty, and the phone contact is chosen without a phone, so every message
        // appears.
        FormData fd = form.handleSubmit (Req.of ("mail2", "a@b", "pw", "x", "pw2", "y", "contact", "phone", "fax", "1"));
        assertEquals (Arrays.asList ("mail is required", "mails differ", "passwords differ", "phone and fax go together",
                                     "phone needed", "fax needs mail"), fd.getValidateErrors ());
        // Contact is not submitted, so the choice rule does not apply. Phone and fax are both
        // filled and mail is present, so nothing fails.
        fd = form.handleSubmit (Req.of ("mail", "a@b", "mail2", "a@b", "pw", "x", "pw2", "x", "phone", "1", "fax", "2"));
        assertTrue (fd.getValidateErrors ().isEmpty ());
    }

    @Test
    public void passwordMismatchResetsBothFieldsAndTextsMustMatchExactly () throws Exception {
        Password pw = new Password ("pw"), pw2 = new Password ("pw2");
        Text a = new Text ("a"), b = new Text ("b");
        Form form = new Form ("f").add (pw).add (pw2).add (a).add (b);
        new VPasswordGroup (form, "pw", "pw", pw, pw2);
        new VSameText (form, "same", "same", a, b);

        // The two sides differ only by case, and both validators fail, so comparison is
        // case-sensitive.
        FormData fd = form.handleSubmit (Req.of ("pw", "secret", "pw2", "Secret", "a", "x", "b", "X"));
        assertEquals (Arrays.asList ("pw", "same"), fd.getValidateErrors ());
        // After a mismatch both password values in the FormData are reset to the empty string.
        assertEquals ("", pw.getValue (fd));
        assertEquals ("", pw2.getValue (fd));
        // Once the values match, the submitted password stays in the FormData.
        fd = form.handleSubmit (Req.of ("pw", "secret", "pw2", "secret", "a", "x", "b", "x"));
        assertTrue (fd.getValidateErrors ().isEmpty ());
        assertEquals ("secret", pw2.getValue (fd));
        // nothing submitted never matches
        assertEquals (Arrays.asList ("pw", "same"), form.handleSubmit (Req.of ()).getValidateErrors ());
    }

    /**
     * Each string shows whether the group passes with 0, 1, 2 or 3 of its texts filled. By default
     * only none or all pass. The mode calls change which counts pass.
     */
    @Test
    public void filledGroupRules () throws Exception {
        Text[] t = { new Text ("a"), new Text ("b"), new Text ("c") };
        VFilledGroup g = new VFilledGroup (new Form ("f"), "m", "g", Arrays.asList (t));
        assertEquals ("+--+", rows (g, null, t));
        assertEquals ("--++", rows (g.onlyOneEmpty (), null, t));
        assertEquals ("++--", rows (g.onlyOneFilled (), null, t));
        assertEquals ("-+++", rows (g.oneOrMoreFilled (), null, t));
        // Calling allFilledOrEmpty after onlyOneFilled gives back the default row, so the mode set
        // last is the one applied.
        assertEquals ("+--+", rows (g.onlyOneFilled ().allFilledOrEmpty (), null, t));
    }

    /**
     * There are four groups, one per selection, and each is tested with 0, 1 and 2 texts filled.
     * By default, choosing "mail" requires every text, and other selections always pass.
     */
    @Test
    public void filledOnChoiceRules () throws Exception {
        CheckboxGroup cg = new CheckboxGroup ("cg");
        cg.add (new ChoiceGroup.Choice ("Mail", "mail"));
        cg.add (new ChoiceGroup.Choice ("Other", "other"));
        Text[] t = { new Text ("a"), new Text ("b") };
        VFilledOnChoice v = new VFilledOnChoice (new Form ("f"), "m", "v", cg, "mail", t);
        // selected: nothing | other | mail | other and mail
        assertEquals ("+++ +++ --+ --+", rows (v, cg, t));
        // With anyFilled, one filled text is enough when "mail" is chosen.
        v.anyFilled (true);
        assertEquals ("+++ +++ -++ -++", rows (v, cg, t));
        // With onSelected(false), the rule applies only when "mail" is not chosen, and the "mail"
        // groups always pass.
        v.onSelected (false);
        assertEquals ("-++ -++ +++ +++", rows (v, cg, t));
        // With anyFilled off again, every text is required whenever "mail" is not chosen.
        v.anyFilled (false);
        assertEquals ("--+ --+ +++ +++", rows (v, cg, t));
    }

    /**
     * Whether v passes with the first 0, 1, ... of the texts filled ('+' or '-'); a group of these
     * for each selection in cg, or one group if cg is null.
     */
    private static String rows (FormValidator v, ChoiceGroup cg, Text[] t) throws Exception {
        // Each selection is a list of name, value pairs for Req.of. The empty one submits nothing
        // for the group.
        String[][] selections = (cg == null) ? new String[][] { {} }
            : new String[][] { {}, { "cg", "other" }, { "cg", "mail" }, { "cg", "other", "cg", "mail" } };
        StringBuilder sb = new StringBuilder ();
        for (String[] selection : selections) {
            // The count n goes up to t.length inclusive, so each group has t.length + 1
            // characters.
            for (int n = 0; n <= t.length; n++) {
                // A fresh FormData per count keeps values from an earlier row out of the next
                // check.
                FormData fd = new FormData ();
                if (cg != null) {
                    cg.setValueFromSubmit (fd, Req.of (selection));
                }
                for (int i = 0; i < n; i++) {
                    t[i].setValue (fd, "x");
                }
                // Passing null as the second argument shows validate works without it in these
                // cases.
                sb.append (v.validate (fd, null) ? '+' : '-');
            }
            sb.append (' ');
        }
        // The trim drops the space after the last group, so a single group has no spaces.
        return sb.toString ().trim ();
    }
}
