package fc.web.forms;

import fc.io.Log;

import jakarta.servlet.http.HttpServletRequest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test helpers: a request from name, value pairs; a field's HTML; what a call logs. */
final class Req {
    /**
     * Lets a test body throw checked exceptions.
     */
    interface Body { void run () throws Exception; }

    /** A request whose parameters are the given name, value pairs (a name may repeat). */
    static HttpServletRequest of (String... pairs) {
        Map<String, List<String>> params = new HashMap<> ();
        // Pairs must come in even numbers. Values of a repeated name keep their submitted order.
        for (int i = 0; i < pairs.length; i += 2) {
            params.computeIfAbsent (pairs[i], k -> new ArrayList<> ()).add (pairs[i + 1]);
        }
        return (HttpServletRequest) Proxy.newProxyInstance (Req.class.getClassLoader (),
            new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
                // args is null for methods without arguments, such as getRemoteAddr.
                List<String> values = (args == null) ? null : params.get (args[0]);
                switch (method.getName ()) {
                    case "getParameter": return (values == null) ? null : values.get (0);
                    case "getParameterValues": return (values == null) ? null : values.toArray (new String[0]);
                    // This address appears in the submit warnings the tests check.
                    case "getRemoteAddr": return "10.0.0.7";
                    // Any other request method throws, so a call the tests did not expect
                    // surfaces.
                    default: throw new UnsupportedOperationException (method.getName ());
                }
            });
    }

    static String html (Field field, FormData fd) throws Exception {
        StringWriter out = new StringWriter ();
        field.renderImpl (fd, out);
        return out.toString ();
    }

    /** Runs body and returns what it wrote to System.err, with the default log at warn. */
    static String stderr (Body body) throws Exception {
        // The level stays at warn after the call.
        Log.getDefault ().setLevel ("warn");
        PrintStream old = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream ();
        System.setErr (new PrintStream (err, true));
        try {
            body.run ();
        } finally {
            // System.err is restored even when body throws.
            System.setErr (old);
        }
        return err.toString ();
    }
}
