/*
 * Drives AuthFilter and JDBCAuthFilter without a container, using proxies built by stub. The
 * filter config is a map of init parameters. The request answers its URL and query, and the
 * response and chain share one map recording calls. The tests check required settings, the login
 * redirect and a failing check.
 */
package fc.web.servlet;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** AuthFilter's settings and redirect, without a container. */
public class AuthFilterTest {

    /** a proxy answering each method by its name from answers (a map for getInitParameter), recording the calls' first args in seen */
    static <T> T stub(Class<T> c, Map answers, Map seen) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, a) -> {
            // Only the first argument of the latest call for each method name is kept.
            seen.put(m.getName(), a == null ? null : a[0]);
            Object v = answers.get(m.getName());
            // A map answer is looked up by the call's first argument, as getInitParameter needs.
            return v instanceof Map ? ((Map)v).get(a[0]) : v;
        }));
    }

    static FilterConfig config(String... kv) {
        Map params = new HashMap();
        for(int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        return stub(FilterConfig.class, Map.of("getInitParameter", params), new HashMap());
    }

    @Test
    public void initNeedsLoginPageAndAppName() {
        // Each config lacks either login_page or appName, and init refuses both with
        // ServletException.
        for(FilterConfig fc : new FilterConfig[] {config("appName", "backend"), config("login_page", "/login")}) {
            assertThrows(ServletException.class, () -> new JDBCAuthFilter().init(fc));
        }
    }

    @Test
    public void redirectsWithTargetInUrlAndFailsClosed() throws Exception {
        Exception[] fail = {null};
        AuthFilter f = new AuthFilter() {
            public boolean isUserLoggedIn(HttpServletRequest req, HttpServletResponse res) throws Exception {
                // The check throws the stored exception once one is set, otherwise reports not
                // logged in.
                if(fail[0] != null) throw fail[0];
                return false;
            }
        };
        // Setting use_cookie to false makes the target travel in the redirect URL.
        f.init(config("login_page", "/login", "appName", "backend", "use_cookie", "false"));
        HttpServletRequest req = stub(HttpServletRequest.class,
            Map.of("getRequestURL", new StringBuffer("http://h/admin"), "getQueryString", "a=1&b=2"), new HashMap());
        Map seen = new HashMap();
        HttpServletResponse res = stub(HttpServletResponse.class, Map.of(), seen);
        FilterChain chain = stub(FilterChain.class, Map.of(), seen);
        f.doFilter(req, res, chain);
        // The target is the request URL plus "?" and the query string, URL-encoded as UTF-8.
        assertEquals("/login?target=" + URLEncoder.encode("http://h/admin?a=1&b=2", UTF_8), seen.get("sendRedirect"));
        // Only sendRedirect was recorded, so no cookie was added and the chain's doFilter never
        // ran.
        assertEquals(Map.of("sendRedirect", seen.get("sendRedirect")), seen); // no cookie, chain not run

        // a failing check fails the request: no redirect, no chain
        seen.clear();
        fail[0] = new IllegalStateException("db down");
        // The check's exception comes back as the cause of a ServletException. With nothing
        // recorded, no redirect was sent and the chain did not run.
        assertSame(fail[0], assertThrows(ServletException.class, () -> f.doFilter(req, res, chain)).getCause());
        assertTrue(seen.isEmpty());
    }
}
