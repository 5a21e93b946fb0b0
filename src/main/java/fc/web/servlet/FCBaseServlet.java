package fc.web.servlet;

import fc.io.Log;
import fc.io.SystemLog;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
Base class of the servlets of a {@link WebApp}. <tt>init</tt> reads the app name from the
<tt>appName</tt> init parameter (or else the context parameter of that name), gives the servlet a
log of its own and registers the servlet with its WebApp, where the admin page finds it.
*/
public abstract class FCBaseServlet extends HttpServlet {

    /** the name of the WebApp this servlet belongs to */
    protected String appName;

    /** this servlet's own log, named after its class */
    protected Log log;

    /**
     * This stays null until init runs.
     */
    private Date started;
    /**
     * This is atomic because one servlet instance serves concurrent requests.
     */
    private final AtomicLong requests = new AtomicLong();

    public void init(ServletConfig config) throws ServletException {
	super.init(config);
	appName = config.getInitParameter("appName");
	if(appName == null) {
	    // The servlet's own init parameter wins over the context-wide one.
	    appName = config.getServletContext().getInitParameter("appName");
	}
	if(appName == null) {
	    throw new ServletException("FCBaseServlet: the appName parameter was missing");
	}
	log = new SystemLog(getClass().getName());
	started = new Date();
	// This throws a NullPointerException if no WebApp exists under appName. The map is keyed by
	// class name, so two mappings of one servlet class keep only the instance that started last.
	WebApp.getInstance(appName).allServletsMap.put(getClass().getName(), this);
    }

    /** counts the request, then dispatches it as HttpServlet does */
    protected void service(HttpServletRequest req, HttpServletResponse res)
	throws ServletException, IOException {
	requests.incrementAndGet();
	super.service(req, res);
    }

    public Log getLog() {
	return log;
    }

    /** when this servlet started, and how many requests it has served since */
    public String stats() {
	return "started: " + started + "; requests served: " + requests.get();
    }
}
