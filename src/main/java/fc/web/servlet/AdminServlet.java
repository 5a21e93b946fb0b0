/*
 * Serves an HTML admin page that lists the web app's connection managers and lets log levels be
 * changed. Both GET and POST end in showSQLForm, which reads the WebApp instance for appName and
 * writes the form. POST first applies any chosen levels, so the page it returns already shows
 * them. The select names are the contract between the two: "log.level" for the application log,
 * and "servlet.log." plus a servlet class name for each entry in allServletsMap. The value "n/a"
 * means leave the level unchanged.
 */
package fc.web.servlet;

import fc.io.Log;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

/**
 * AdminServlet. For now this is very simple. Just show installed connecitons
 * and allow log levels to be adjusted.
 */
public class AdminServlet extends FCBaseServlet {


    /*
     * init
     */
    public void init(ServletConfig config)
        throws ServletException {

        super.init(config);
    }

    /*
     * Handle http get
     */
    public void doGet(HttpServletRequest req,
                      HttpServletResponse res)
        throws ServletException, IOException {

        PrintWriter out = res.getWriter();
        // A GET only renders the form; no levels are changed here.
        try {
            showSQLForm(req, res);
            return;
        } catch(SQLException sqle) {
            // On an SQLException the stack trace is written into the page inside pre tags, then
            // rethrown wrapped in a ServletException. The partial page therefore still carries the
            // trace.
            out.print("<pre>");
            sqle.printStackTrace(out);
            out.print("</pre>");
            throw new ServletException(sqle);
        }
    }
    

    /*
     * Handle Post mehtod
     */
    public void doPost(HttpServletRequest req,
                       HttpServletResponse res)
        throws ServletException, IOException {
        
        // The content type is set before getWriter so that it applies to the writer obtained next.
        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        Log newLog = null;

        try {

            // first. update the default log level
            String levelStr = req.getParameter("log.level");
            // "n/a" is the value of the placeholder option that printLogSelect writes first, so a
            // select left untouched changes nothing. A missing parameter is skipped as well.
            if(levelStr != null && !levelStr.equals("n/a")) {
                log.bug("Adjusting log level for the application log; new level=", levelStr);
                // newLog is only a scratch reference, reused for each log whose level is set.
                newLog = WebApp.getInstance(appName).getAppLog();
                newLog.setLevel(levelStr);
            }

            Map all_servlets_map = WebApp.getInstance(appName).allServletsMap;

            // second. update each servlet logger...
            for(Enumeration eum = req.getParameterNames();eum.hasMoreElements();) {
                String name = (String)eum.nextElement();
                // Any parameter without this prefix, including "log.level" and "submit", is
                // ignored by this loop.
                if(name.startsWith("servlet.log.")) {
                    String value = req.getParameter(name);
                    if(value != null && value.equals("n/a") == false)  {
                        log.bug("Adjusting log level for: ",name,"; new level=", value);
                        // The key is the parameter name after its 12-character "servlet.log."
                        // prefix. For example, "servlet.log.com.x.Foo" looks up "com.x.Foo", which
                        // matches the select names showSQLForm builds from each servlet's class
                        // name.
                        FCBaseServlet servlet = (FCBaseServlet)all_servlets_map.
                            get(name.substring(12, name.length()));


                        // A name with no matching servlet is only logged, so one unknown entry
                        // does not stop the remaining levels from being applied.
                        if(servlet == null) {
                            log.bug("Error setting new level for", name, "; log not found in all_servlets map");
                        } else {
                            newLog = servlet.getLog();
                            newLog.setLevel(value);
                        }
                    }
                }
            }
                
            // The form is rendered after all levels are applied, so the "Current Level" column
            // reflects this post.
            showSQLForm(req, res);
            return;
        } catch(SQLException sqle) {
            out.print("<pre>");
            sqle.printStackTrace(out);
            out.print("</pre>");
            throw new ServletException(sqle);
        }
    }

    /**
     * Writes the admin form showing the installed connection managers and the
     * current log levels.
     */
    void showSQLForm(HttpServletRequest req, HttpServletResponse res) 
        throws ServletException, IOException, SQLException {

        // The form posts back to this same servlet path, so submitting it lands in doPost.
        String form_action = req.getServletPath();
        // send an HTML form and results...
        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        
        out.println("<html><head></head><body bgcolor='#FFFFFF'><center>");
        out.print("<form method=post action=" + form_action +">");
        out.println("<h1>Admin Servlet</h1><hr>");
        out.println("<h3>Installed Connection Managers Information</h3>");
        out.println(WebApp.getInstance(appName).connectionManagers);
        out.println("<hr>");
        out.println("Default Connection Manager");
        out.println(WebApp.getInstance(appName).getConnectionMgr());
        out.println("<hr>");
        out.println("<h3>Current Logging Information</h3>");
        out.println("<table border=1>");
        out.println("<tr bgcolor=#cdcdcd><td width=50%><b>Context/Default log</b></td><td>Current Level</td><td>Select a new level</td></tr>");
        
        Log default_log = WebApp.getInstance(appName).getAppLog();
        out.println("<tr><td>");
        out.println("This is the default log used by the fc framework and by the ServletContext (and stored in the context under the <tt>ContextInit.DEFAULT_LOG_KEY</tt> key)");
        out.println("</td><td>");
        out.println(default_log.getLevel());
        out.println("</td><td>");
        printLogSelect(out, "log.level");
        out.println("</td></tr>");

        out.println("<tr><td colspan=3>&nbsp</td></tr>");
        out.println("<tr bgcolor=#cdcdcd><td><b>Per Servlet/JSP logs</b></td><td>Current Level</td><td>Select a new level</td></tr>");

        for(Iterator iter = WebApp.getInstance(appName).allServletsMap.entrySet().iterator();
            iter.hasNext();) {
            Map.Entry entry = (Map.Entry)iter.next();
            FCBaseServlet servlet = (FCBaseServlet)entry.getValue();
            // This local log shadows the field: it is the servlet's own log whose level is shown
            // in this row. The option list in printLogSelect still comes from the field.
            Log log = servlet.getLog();
            out.print("<tr><td>[<font color=blue>");
            out.print(servlet);
            out.print("</font>]<br>");
            out.print(servlet.stats());
            out.print("</td><td>");
            out.print(log.getLevel());
            out.print("</td><td>");
            // The select name includes the class name, which doPost strips back out to find this
            // servlet in allServletsMap.
            printLogSelect(out, "servlet.log." + servlet.getClass().getName());
            out.println("</td></tr>");

        }

        out.println("</table>");
        out.println("<hr>");
        // final button
        out.print("<INPUT TYPE=submit name=submit value=submit></INPUT>");
        out.print("</form></center></body></html>");
        out.flush();

    }

    /**
     * Writes a select named by name. Its first option, "n/a", is the no-change marker that doPost
     * checks for. It is followed by one option per level name from this servlet's log, with the
     * same text used as both value and label; that text is what setLevel later receives.
     */
    void printLogSelect(PrintWriter out, Object name) {

        out.print("<select name='");
        out.print(name);
        out.print("'>");
        out.println("<option value='n/a'>--[select]--</option>");
        for(Iterator iter = log.getLevelNames();iter.hasNext();) {
            Object val = iter.next();
            out.print("<option value='");
            out.print(val);
            out.print("'>");
            out.print(val);
            out.println("</option>");
        }
        out.println("</select>");        
    }

}
