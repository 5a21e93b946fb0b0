package fc.web.servlet;

import fc.io.IOUtil;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;

/**

<p>
File GZIP servlet. This servlet will send back a static file that has been gzipped and has its path listed in the doc
root
<p>

<h3>Restrictions</h3>

 - This servlet send back <i>preconpressed</i> files. That is, all files must be 
   <b>pre-compressed</b> using gzip prior to being sent back to the browser.
   The <tt>.gz</tt> suffix is added to the requested name if it is missing.
<p>
<h3>Usage</h3>

1. Call the servlet with the file path in a param named 'file' (together with the
'mimetype' and 'encoding' params), or with a javascript file path in a param named 'js'.
<p>

*/

public final class GzipFileServlet extends HttpServlet  {

    File docroot;

    String d_charset = "text/html; charset=ISO-8859-1";


    public void init(ServletConfig config)
        throws ServletException    {
	super.init();
	// Files are resolved under the root context's real path. Where the container gives no other
	// context (cross-context access off), this webapp's own root is used.
	ServletContext cntx = config.getServletContext().getContext("/");
	if(cntx == null) cntx = config.getServletContext();
	docroot = new File(cntx.getRealPath("/"));
    }


    public void doGet(HttpServletRequest  req,
		      HttpServletResponse res)
	throws 
        ServletException, IOException {
	
	String file = req.getParameter("file");

	if(file!=null) {
	    sendFile(file, req, res);
	    return;
	}
	
	String jsfile = req.getParameter("js");
	if(jsfile!=null) {
	    sendJSFile(jsfile, req, res);
	    return;
	}
	
	throw new ServletException("Bad request."
				   +" I need either the \"file\" or the "
				   + "\"jsfile\" parameter.");
    }	

    void sendFile(String file, HttpServletRequest req, HttpServletResponse res) 
	throws ServletException, IOException {

	// Both params are required and are combined, e.g. mimetype "text/css" with encoding "utf-8"
	// gives "text/css; charset=utf-8".
	String ct = WebUtil.getRequiredParam(req, "mimetype") +  "; charset="
	    + WebUtil.getRequiredParam(req, "encoding");

	res.setContentType(ct);
	// The bytes go out exactly as stored, so the file must already hold gzip data; nothing is
	// compressed here.
	res.setHeader("Content-Encoding", "gzip");
	push(res.getOutputStream(), file);
    }


    String js_content_type = "text/javascript; charset=utf-8";

    void sendJSFile(String file, HttpServletRequest req, HttpServletResponse res) 
	throws ServletException, IOException {
	res.setContentType(js_content_type);
	res.setHeader("Content-Encoding", "gzip");
	push(res.getOutputStream(), file);
    }

    void push(ServletOutputStream os, String file) 
	throws IOException {

	// The whole file is read into memory before any of it is written.
	byte[] data = IOUtil.fileToByteArray(makeFile(file));			   
	BufferedOutputStream out = new BufferedOutputStream(os);
	out.write(data, 0, data.length);
	out.flush();
	out.close();
    }

    File makeFile(String file) 
	throws IOException {

	// "a.js" and "a.js.gz" both resolve to a.js.gz.
	if(!file.endsWith(".gz")) {
	    file = file + ".gz";
	}

	File f = new File(this.docroot, file);

	//the file must stay inside the docroot
	String root = this.docroot.getCanonicalPath();
	if(!root.endsWith(File.separator)) {
	    root = root + File.separator;
	}

	//now test to see if the file exists and is a valid file...
	if(!f.exists() || !f.isFile() || !f.getCanonicalPath().startsWith(root)) {
	    throw new IOException("\nERROR: file: " +
                                  "[" + file + "] not found");
	}
	
	return f;
    }

}
