/*
 * Checks that alltypesMgr.addValidators puts validators on form fields named after the table's
 * columns, choosing each one by column type. It also checks how the fields are found through a
 * prefix, a suffix, a map of names or "*". Forms are made only of Text fields. They are submitted
 * through a proxied request that answers getParameter, getParameterValues and getRemoteAddr, and
 * each test compares the list of error messages that comes back, in order.
 */
package fc.jdbc.dbo.generated;

import static org.junit.Assert.assertEquals;

import fc.web.forms.Form;
import fc.web.forms.Text;
import jakarta.servlet.http.HttpServletRequest;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class AlltypesValidatorsTest {
    /**
     * Error messages the validators report: for a non-number, for an empty required field, and for
     * a length out of range.
     */
    static final String NUM = "Error: Please enter only numbers in this field";
    static final String REQ = "Error: Required field, please enter a value";
    static final String LEN = "Not enough or too many characters";

    static Form form(String... fields) {
        Form form = new Form("f");
        for (String name : fields) {
            form.add(new Text(name));
        }
        return form;
    }

    /** submits the parameters to the form and returns its validators' messages */
    static List submit(Form form, Map params) throws Exception {
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(
            Form.class.getClassLoader(), new Class[] {HttpServletRequest.class},
            (p, m, a) -> switch (m.getName()) {
                case "getParameter" -> params.get(a[0]);
                case "getParameterValues" ->
                    params.containsKey(a[0]) ? new String[] {(String) params.get(a[0])} : null;
                case "getRemoteAddr" -> "127.0.0.1";
                // Any other request method throws, so a test fails if handleSubmit starts to need
                // one.
                default -> throw new UnsupportedOperationException(m.getName());
            });
        return form.handleSubmit(req).getValidateErrors();
    }

    @Test
    public void addValidatorsChecksFieldsByColumnType() throws Exception {
        Form f = form("int_val", "varchar_val", "float_val");
        alltypesMgr.addValidators(f);
        assertEquals(List.of(),
            submit(f, Map.of("int_val", " 42 ", "varchar_val", "1234567890", "float_val", "x")));
        assertEquals(List.of(NUM, LEN),
            submit(f, Map.of("int_val", "4a", "varchar_val", "12345678901", "float_val", "")));
        assertEquals(List.of(REQ),
            submit(f, Map.of("int_val", "", "varchar_val", "", "float_val", "")));
    }

    @Test
    public void addValidatorsFindsFieldsByPrefixSuffixMapAndWildcard() throws Exception {
        Form p = form("p_int_val", "int_val");
        Form s = form("int_val_2");
        Form t = form("amount");
        Form w = form("a_int_val", "b_int_val", "other");
        // With the prefix "p_", only p_int_val is checked, so the plain int_val field gives no
        // error.
        alltypesMgr.addValidators(p, "p_");
        alltypesMgr.addValidators(s, null, "_2", null);
        // a mapped name wins over the prefix
        alltypesMgr.addValidators(t, "p_", null, Map.of("int_val", "amount"));
        // "*" attaches the int_val check to each field whose name ends in int_val; "other" gets
        // none.
        alltypesMgr.addValidators(w, "*");
        assertEquals(List.of(NUM), submit(p, Map.of("p_int_val", "x", "int_val", "x")));
        assertEquals(List.of(NUM), submit(s, Map.of("int_val_2", "x")));
        assertEquals(List.of(NUM), submit(t, Map.of("amount", "x")));
        assertEquals(List.of(NUM, NUM),
            submit(w, Map.of("a_int_val", "x", "b_int_val", "x", "other", "x")));
    }
}
