/*
 * Decides whether a user is logged in by looking up the request's session id cookie in the
 * database through JDBCSession, using the application's default connection manager.
 */
package fc.web.servlet;

import fc.jdbc.ConnectionMgr;

import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.sql.Connection;
import java.sql.SQLException;

/**
Authetication filter that utilizes a datatbase connection for authentication.
@see fc.web.servlet.AuthFilter
*/
public class JDBCAuthFilter extends AuthFilter {

    /**
     * cmgr and session are static, so every instance shares them and each init overwrites them.
     */
    private static final boolean dbg = false;

    //connection manager
    private static ConnectionMgr cmgr;

    //session
    private static JDBCSession session;


    public JDBCAuthFilter() {
    }

    public void init(FilterConfig config) throws ServletException {

	// The base init runs first because it reads appName, which the WebApp lookup below needs.
	super.init(config);

	cmgr = WebApp.getInstance(appName).getConnectionMgr();
	
	session = JDBCSession.getInstance();
    }

    public boolean isUserLoggedIn(HttpServletRequest req, HttpServletResponse res)
	throws SQLException {

	Cookie sid = LoginServlet.getSIDCookie(req);
	
	// Without the cookie the user counts as logged out and no database connection is taken.
	if(sid==null) {
	    return false;
	}

	Connection con = null;
	try {
	    con = cmgr.getConnection();
	    
	    //try and locate the session in the database...
	    return session.exists(con, sid.getValue());
	} finally {
	    // The connection is closed in finally even if exists throws. The null check covers a
	    // failed getConnection.
	    if(con != null) {
	        con.close();
	    }
	}
    }
}
