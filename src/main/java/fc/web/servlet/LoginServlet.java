package fc.web.servlet;

import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;

/**
Base of an application's login servlet, which sets the session id cookie ({@link #SID_COOKIE_NAME})
after a login. The login handling itself is the application's.
*/
public abstract class LoginServlet extends FCBaseServlet {

    /** the name of the cookie that holds the session id */
    public static final String SID_COOKIE_NAME = "sid";

    /** returns the session id cookie of the request, or null if it has none */
    public static Cookie getSIDCookie(HttpServletRequest req) {
	Cookie[] cookies = req.getCookies();
	// getCookies returns null, not an empty array, when the request carries no cookies.
	for(int i = 0; cookies != null && i < cookies.length; i++) {
	    // The name match is case-sensitive, and if several sid cookies are sent, the first one is
	    // used.
	    if(cookies[i].getName().equals(SID_COOKIE_NAME)) {
		return cookies[i];
	    }
	}
	return null;
    }
}
