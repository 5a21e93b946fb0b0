package fc.web.servlet;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;

/**
Web utilities.
*/
public final class WebUtil {

    private WebUtil() {}

    /**
    returns the value of the named request parameter.
    @throws ServletException if it is missing or empty
    */
    public static String getRequiredParam(HttpServletRequest req, String name)
	throws ServletException {
	String value = req.getParameter(name);
	// An empty value, as sent by a blank form field, counts as missing.
	if(value == null || value.length() == 0) {
	    throw new ServletException("Missing or empty required parameter: " + name);
	}
	return value;
    }

    /** returns the URL of the request, with its query string if it has one */
    public static String getRequestURL(HttpServletRequest req) {
	// getRequestURL returns a new buffer on each call, so appending to it leaves the request
	// unchanged. For example, /app/p with query a=1 gives .../app/p?a=1.
	StringBuffer sb = req.getRequestURL();
	if(req.getQueryString() != null) {
	    sb.append('?').append(req.getQueryString());
	}
	return sb.toString();
    }
}
