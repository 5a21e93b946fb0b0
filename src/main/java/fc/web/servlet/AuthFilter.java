package fc.web.servlet;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URLEncoder;

/**
BASE (no implementation) authentication filter. implements generic filter
functioning.
*/

public abstract class AuthFilter implements Filter {
    private static final boolean dbg = false;

    boolean use_cookie = true;

    FilterConfig config;

    ServletContext context;
    
    String login_page;

    String appName;

    /** default constructor */
    public AuthFilter() {

	
    }

    public void init(FilterConfig config) throws ServletException {

	
	this.config = config;
	this.context = config.getServletContext();
	// login_page and appName are required. init throws without them, so the filter does not go
	// into service half-configured.
	this.login_page = config.getInitParameter("login_page");
	if(login_page==null) {
	    throw new ServletException("AuthFilter: the login_page parameter was missing");
	}
	appName = config.getInitParameter("appName");
	if(this.appName==null) {
	    throw new ServletException("AuthFilter: the appName parameter was missing");
	} 
	String uc = config.getInitParameter("use_cookie");
	if(uc!=null) {
	    // Per Boolean.valueOf, any value other than "true" (ignoring case) turns cookies off.
	    this.use_cookie = Boolean.valueOf(uc).booleanValue();
	}

    }

    public void destroy() {

	this.config = null;
	this.context = null;

    }

    public void doFilter ( ServletRequest  request,
			   ServletResponse response,
			   FilterChain     chain )
	throws java.io.IOException, ServletException { 

	if(!(request instanceof HttpServletRequest) || !(response instanceof HttpServletResponse)) {
	    throw new ServletException("Request type was not HTTP/HTTPS");
	}

	HttpServletRequest hreq = (HttpServletRequest)request;
	HttpServletResponse hres = (HttpServletResponse)response;
	
	boolean loggedin = false;
	try {
	    // Any exception from the subclass check is wrapped, so the request fails instead of
	    // passing through or redirecting.
	    loggedin = isUserLoggedIn(hreq, hres);
	} catch(Exception e) {
	    throw new ServletException(e);
	}

	//user is not logged in, show login page.
	if(!loggedin) {
	    // A request that is not logged in never reaches the chain; the client is redirected
	    // instead.
	    showLoginPage(hreq, hres);
	} else {
	    //continue processing request, user is logged in.
	    chain.doFilter(request, response);
	}
    }

    /**
    this method will display the login page.
    */
    protected void showLoginPage(HttpServletRequest  req,
				 HttpServletResponse res)
	throws ServletException, java.io.IOException {

	StringBuffer sb = req.getRequestURL();
	String qs = req.getQueryString();
	if(qs != null) {
	    sb.append('?');
	    sb.append(qs);
	}

	// the original request url (with its query string) is passed on as the target
	String target=URLEncoder.encode(sb.toString());

	String redirect_page = this.login_page;

	if(use_cookie) {
	    Cookie c = new Cookie("target", target);
	    c.setPath("/");
	    // Max age -1 keeps the cookie only for the browser session. Path "/" makes it visible to
	    // the login page wherever that page is mapped.
	    c.setMaxAge(-1);
	    res.addCookie(c);
	} else {
	    //Modify the login page url to explicitly ask for a target
	    redirect_page = login_page + "?target=" + target;
	}

	res.sendRedirect(redirect_page);
    }

    /**
    Simple interface that allows sub-classes to register custom web 
    authorization schemes with thi base class structure.

    @param req the http servlet request received
    @param res the http servlet response 

    @returns true if the user is logged in or not.
    */
    public abstract boolean isUserLoggedIn(HttpServletRequest req,
					   HttpServletResponse res)
	throws Exception;
	
}
