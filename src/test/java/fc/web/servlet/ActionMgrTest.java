/*
 * Checks that ActionMgr refuses an action whose name matches a registered one ignoring case, and
 * that dispatch finds the first action by a parameter value in any case.
 */
package fc.web.servlet;

import static org.junit.Assert.*;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class ActionMgrTest {

    static Action action(String name, StringBuilder ran) {
        return new Action(name) {
            public void handle(HttpServletRequest req, HttpServletResponse res) {
                // Each run appends the action's name, so the builder records which action ran.
                ran.append(name);
            }
        };
    }

    @Test
    public void duplicateNamesAreRefusedAndTheFirstActionStays() throws Exception {
        StringBuilder ran = new StringBuilder();
        // The empty braces create an anonymous subclass to get an instance.
        ActionMgr mgr = new ActionMgr() {};
        mgr.addAction(action("Login", ran));
        assertThrows(IllegalArgumentException.class, () -> mgr.addAction(action("Login", ran)));
        assertThrows(IllegalArgumentException.class, () -> mgr.addAction(action("login", ran)));
        // This proxy answers every getParameter call with "lOGIN" and every other method with
        // null.
        HttpServletRequest req = (HttpServletRequest)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getParameter") ? "lOGIN" : null);
        mgr.handleWebRequest(req, null);
        // Exactly one "Login" shows the first action ran, once.
        assertEquals("Login", ran.toString());
    }
}
