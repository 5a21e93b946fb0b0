package fc.web.servlet;

import fc.io.Log;
import fc.jdbc.ConnectionMgr;

import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;

/**
Starts a web application: registered as a listener in web.xml, it runs before the filters and
servlets start. It reads the context parameters <tt>appName</tt>, <tt>jdbc.driver</tt>,
<tt>jdbc.url</tt>, <tt>jdbc.user</tt> and <tt>jdbc.password</tt>, makes the default
ConnectionMgr and the {@link WebApp}, and keeps the default log in the context under
{@link #DEFAULT_LOG_KEY}.
*/
public class ContextInit implements ServletContextListener {

    public static final String DEFAULT_LOG_KEY = "fc.web.servlet.ContextInit.defaultLog";

    public void contextInitialized(ServletContextEvent event) {
	ServletContext context = event.getServletContext();
	String appName = context.getInitParameter("appName");
	// The appName keys the WebApp that FCBaseServlet.init looks up, so the start is refused
	// without it.
	if(appName == null) {
	    throw new IllegalStateException("ContextInit: the appName context parameter was missing");
	}
	ConnectionMgr cmgr;
	try {
	    cmgr = new ConnectionMgr(context.getInitParameter("jdbc.driver"),
				     context.getInitParameter("jdbc.url"),
				     context.getInitParameter("jdbc.user"),
				     context.getInitParameter("jdbc.password"));
	} catch(ClassNotFoundException e) {
	    throw new IllegalStateException("ContextInit: JDBC driver not found", e);
	}
	Log log = Log.getDefault();
	context.setAttribute(DEFAULT_LOG_KEY, log);
	// This must run before any servlet init, because each FCBaseServlet registers itself in this
	// WebApp.
	WebApp.create(appName, log, cmgr);
	log.bug("ContextInit: started app=", appName, "; ", cmgr);
    }
}
