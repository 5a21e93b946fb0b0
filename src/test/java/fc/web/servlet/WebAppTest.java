/*
 * Starts the webapp under src/main/webapp in embedded Jetty on a free port and exercises it over
 * HTTP with a shared client. A session row inserted into a local PostgreSQL database before the
 * server starts lets requests carrying SID pass the login filter. Tests also read the log levels
 * and servlets that the deployed app registered through WebApp.getInstance. Changed state, such as
 * log levels, database rows and temporary files, is restored in finally blocks or after the class.
 */
package fc.web.servlet;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import fc.io.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Deploys src/main/webapp (its web.xml) in an embedded Jetty and drives it over HTTP. */
public class WebAppTest {

    static final String ADMIN = "fc.web.servlet.AdminServlet", EXAMPLE = "fc.web.example.ExampleServlet";
    /**
     * nanoTime makes the session id differ per run, and substring(4) strips "sid=" to get the
     * stored id.
     */
    static final String SID = "sid=webtest" + System.nanoTime();
    static final HttpClient http = HttpClient.newHttpClient(); // follows no redirects
    static Server server;
    static String base;

    @BeforeClass
    public static void start() throws Exception {
        // The row exists before the server starts, so the first request already finds it.
        sql("insert into sessions values (?)", SID.substring(4));
        // Port 0 lets the system choose a free port, which is read back from the connector.
        server = new Server(0);
        WebAppContext ctx = new WebAppContext("src/main/webapp", "/");
        // Cross-context dispatch is turned on here, while the gzip test contrasts a deployment
        // with it off.
        ctx.setCrossContextDispatchSupported(true);
        // Parent-first loading makes the webapp use the test classpath's classes, so
        // WebApp.getInstance in the test sees the same static instances.
        ctx.setParentLoaderPriority(true);
        server.setHandler(ctx);
        server.start();
        base = "http://localhost:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        sql("delete from sessions where session_id=?", SID.substring(4));
        // The server may be null if setup failed before it was created.
        if(server != null) server.stop();
    }

    static HttpResponse<byte[]> send(String path, String cookie, String form) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path));
        if(cookie != null) b.header("Cookie", cookie);
        // A form body makes the request a URL-encoded POST; without one, it is a GET.
        if(form != null) b.header("Content-Type", "application/x-www-form-urlencoded")
                             .POST(HttpRequest.BodyPublishers.ofString(form));
        return http.send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    static String ok(HttpResponse<byte[]> r) {
        // The URI is the failure message, so a wrong status names the request.
        assertEquals(r.uri().toString(), 200, r.statusCode());
        return new String(r.body(), UTF_8);
    }

    /**
     * Each call opens its own connection. It returns the update count for statements without a
     * result set, otherwise the first column of the first row, such as a count.
     */
    static int sql(String q, Object... args) throws Exception {
        try(Connection c = DriverManager.getConnection("jdbc:postgresql://localhost:5432/backend", "backend", "backend");
            PreparedStatement ps = c.prepareStatement(q)) {
            for(int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            if(!ps.execute()) return ps.getUpdateCount();
            ResultSet rs = ps.getResultSet();
            rs.next();
            return rs.getInt(1);
        }
    }

    /** the current level the admin page shows next to the select of this name */
    static String level(String page, String select) {
        // Captures the word just before the cell that holds the select with this exact name.
        Matcher m = Pattern.compile("(\\w+)\\s*</td><td>\\s*<select name='" + Pattern.quote(select) + "'>").matcher(page);
        assertTrue(select, m.find());
        return m.group(1);
    }

    static Log servletLog(String cls) {
        // The cast reaches getLog on the servlet the app registered under this class name.
        return ((FCBaseServlet)WebApp.getInstance("backend").allServletsMap.get(cls)).getLog();
    }

    @Test
    public void adminPageShowsManagersLogsAndServlets() throws Exception {
        String page = ok(send("/admin", SID, null)); // a known session passes the filter
        assertTrue(page, page.contains("{default=fc.jdbc.ConnectionMgr; url=jdbc:postgresql://localhost:5432/backend"));
        assertTrue(page, page.contains("Default Connection Manager\nfc.jdbc.ConnectionMgr; url=jdbc:postgresql"));
        assertEquals(WebApp.getInstance("backend").getAppLog().getLevel(), level(page, "log.level"));
        for(String cls : new String[] {ADMIN, EXAMPLE}) {
            // Each servlet is listed by class and an identifier, with its start time and request
            // count.
            assertTrue(cls, Pattern.compile(Pattern.quote(cls) + "@\\w+</font>]<br>started: [^<]+; requests served: \\d+</td>")
                       .matcher(page).find());
            assertEquals(servletLog(cls).getLevel(), level(page, "servlet.log." + cls));
        }
        assertTrue(page.contains("<option value='n/a'>--[select]--</option>\n<option value='error'>error</option>\n"
                                 + "<option value='warn'>warn</option>\n<option value='debug'>debug</option>"));
    }

    @Test
    public void adminPostSetsLogLevels() throws Exception {
        // Levels are saved first because they belong to the running app and outlast this test.
        Log app = WebApp.getInstance("backend").getAppLog(), admin = servletLog(ADMIN);
        String appWas = app.getLevel(), adminWas = admin.getLevel(), example = servletLog(EXAMPLE).getLevel();
        try {
            // an unknown servlet name is skipped; the other parameters still apply
            String page = ok(send("/admin", SID, "servlet.log.no.Such=debug&log.level=error&servlet.log." + ADMIN
                                  + "=debug&servlet.log." + EXAMPLE + "=n/a"));
            assertEquals("error", level(page, "log.level"));
            assertEquals("debug", level(page, "servlet.log." + ADMIN));
            assertEquals(example, level(page, "servlet.log." + EXAMPLE));
            // Posting "n/a" for both keeps the levels set by the previous post.
            page = ok(send("/admin", SID, "log.level=n/a&servlet.log." + ADMIN + "=n/a"));
            assertEquals("error", level(page, "log.level"));
            assertEquals("debug", level(page, "servlet.log." + ADMIN));
        } finally {
            app.setLevel(appWas);
            admin.setLevel(adminWas);
        }
    }

    @Test
    public void loginFilterRedirectsWithoutKnownSession() throws Exception {
        // Both no cookie and an unknown session redirect to the bare login page.
        for(String cookie : new String[] {null, "sid=no-such-session"}) {
            HttpResponse<byte[]> r = send("/admin?x=1", cookie, null);
            assertEquals(302, r.statusCode());
            assertEquals("/login", r.headers().firstValue("Location").get());
            // The original URL and query go into a target cookie with Path=/, not into the
            // redirect URL.
            assertTrue(r.headers().allValues("Set-Cookie").toString(), r.headers().allValues("Set-Cookie")
                       .contains("target=" + URLEncoder.encode(base + "/admin?x=1", UTF_8) + "; Path=/"));
        }
    }

    static String gunzip(byte[] b) throws Exception {
        return new String(new GZIPInputStream(new ByteArrayInputStream(b)).readAllBytes(), UTF_8);
    }

    @Test
    public void gzipServletSendsPreGzippedFiles() throws Exception {
        byte[] gz = Files.readAllBytes(Paths.get("src/main/webapp/js/hello.js.gz"));
        // A plain file path with mimetype and encoding gives a Content-Type with that charset.
        // Spaces are removed before comparing.
        HttpResponse<byte[]> r = send("/gz?file=js/hello.js&mimetype=text/plain&encoding=iso-8859-1", null, null);
        ok(r);
        assertEquals("gzip", r.headers().firstValue("Content-Encoding").get());
        assertEquals("text/plain;charset=iso-8859-1", r.headers().firstValue("Content-Type").get().replace(" ", ""));
        // Bodies are compared after decompressing, so only the content has to match.
        assertEquals(gunzip(gz), gunzip(r.body()));
        // A js parameter naming the .gz file directly gives text/javascript in UTF-8.
        r = send("/gz?js=js/hello.js.gz", null, null);
        ok(r);
        assertEquals("gzip", r.headers().firstValue("Content-Encoding").get());
        assertEquals("text/javascript;charset=utf-8", r.headers().firstValue("Content-Type").get().replace(" ", ""));
        assertEquals(gunzip(gz), gunzip(r.body()));

        Path outside = Files.write(Paths.get("target/outside.js.gz"), gz);
        try {
            // Checking that the traversal path reaches a real file makes the 500 a refusal, not a
            // missing file.
            assertTrue(new File("src/main/webapp", "../../../target/outside.js.gz").isFile());
            // No parameter, a path outside the webapp, a missing file and a file without mimetype
            // each give 500.
            for(String q : new String[] {"", "?js=../../../target/outside.js", "?js=js/none.js", "?file=js/hello.js"}) {
                assertEquals(q, 500, send("/gz" + q, null, null).statusCode());
            }
        } finally {
            Files.delete(outside);
        }

        // deployed at another path with cross-context dispatch off, it serves its own webapp's files
        Server other = new Server(0);
        ServletContextHandler app = new ServletContextHandler("/app");
        app.setBaseResourceAsString("src/main/webapp");
        app.addServlet(GzipFileServlet.class, "/gz");
        other.setHandler(app);
        other.start();
        try {
            int port = ((ServerConnector)other.getConnectors()[0]).getLocalPort();
            r = http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/app/gz?js=js/hello.js")).build(),
                          HttpResponse.BodyHandlers.ofByteArray());
            ok(r);
            assertEquals(gunzip(gz), gunzip(r.body()));
        } finally {
            other.stop();
        }
    }

    @Test
    public void exampleServletDispatchesByAct() throws Exception {
        String page = ok(send("/example?act=SHOW", null, null));
        assertTrue(page, page.contains("<input type=hidden name=act value=save>\nint_val <input type='text' name='int_val' value=''>"));

        // The tag and number come from nanoTime so rows from this run can be told apart. The
        // cleanup's "like tag%" also removes any row with the "x" suffix.
        String tag = "w" + System.nanoTime() % 100000000L;
        int n = (int)(System.nanoTime() % 1000000000L);
        try {
            page = ok(send("/example", null, "act=save&smallint_val=&int_val=" + n + "&varchar_val=" + tag));
            // The empty smallint value shows as an empty cell between the number and the tag.
            assertTrue(page, page.contains("</td><td>" + n + "</td><td></td><td>" + tag + "</td></tr>"));
            assertEquals(1, sql("select count(*) from alltypes where varchar_val=?", tag));
            // "1x" is not a number, so the page shows the error and no row is stored.
            page = ok(send("/example", null, "act=save&smallint_val=&int_val=1x&varchar_val=" + tag + "x"));
            assertTrue(page, page.contains("<p style='color:red'>Error: Please enter only numbers in this field</p>"));
            assertEquals(0, sql("select count(*) from alltypes where varchar_val=?", tag + "x"));
        } finally {
            sql("delete from alltypes where varchar_val like ?", tag + "%");
        }
        // An unknown act and a missing act both end in a 500.
        assertEquals(500, send("/example?act=nope", null, null).statusCode());
        assertEquals(500, send("/example", null, null).statusCode());
    }
}
