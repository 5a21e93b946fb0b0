/*
 * Serves one page for the alltypes table, with an entry form and a listing of every row. init
 * builds the form and registers both actions once, before any request. The single Form is shared
 * by all requests, while each submit's values and messages live in its own FormData. Each database
 * use borrows a connection from the web app's ConnectionMgr and gives it back in a finally block.
 */
package fc.web.example;

import fc.jdbc.dbo.generated.alltypes;
import fc.jdbc.dbo.generated.alltypesMgr;
import fc.web.forms.Form;
import fc.web.forms.FormData;
import fc.web.forms.Text;
import fc.web.servlet.Action;
import fc.web.servlet.ActionMgr;
import fc.web.servlet.FCBaseServlet;
import fc.web.servlet.WebApp;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.List;

/**
An example of a web app's own servlet using the library parts: an {@link ActionMgr} picks the
action by the <tt>act</tt> parameter; <tt>act=show</tt> shows a {@link Form} of Text fields named
after alltypes columns, with the validators of {@link alltypesMgr#addValidators(Form)}, and lists
the rows; <tt>act=save</tt> takes that form's submit and, when every validator passes, saves a new
alltypes row.
*/
public class ExampleServlet extends FCBaseServlet {

    /**
     * Names of the form's fields, in the order showPage writes them; the save action reads the
     * same names from the form.
     */
    static final String[] COLUMNS = { "int_val", "smallint_val", "varchar_val" };

    private final Form form = new Form("alltypes");

    private final ActionMgr actions = new ActionMgr() {};

    public void init(ServletConfig config) throws ServletException {
	super.init(config);
	for(int i = 0; i < COLUMNS.length; i++) {
	    form.add(new Text(COLUMNS[i]));
	}
	alltypesMgr.addValidators(form);

	actions.addAction(new Action("show") {
		public void handle(HttpServletRequest req, HttpServletResponse res) throws Exception {
		    showPage(res, null);
		}
	    });
	actions.addAction(new Action("save") {
		public void handle(HttpServletRequest req, HttpServletResponse res) throws Exception {
		    FormData fd = form.handleSubmit(req);
		    // Only a submit with no failed validator is saved; otherwise the page is shown again
		    // with fd, so that its messages appear.
		    if(fd.getValidateErrors().isEmpty()) {
			alltypes row = new alltypes();
			row.set_int_val(((Text)form.get("int_val")).getIntValue(fd));
			// smallint_val and varchar_val are set only when filled, so an empty input leaves that
			// bean value unset.
			if(form.get("smallint_val").isFilled(fd)) {
			    row.set_smallint_val(((Text)form.get("smallint_val")).getShortValue(fd));
			}
			if(form.get("varchar_val").isFilled(fd)) {
			    row.set_varchar_val(((Text)form.get("varchar_val")).getValue(fd));
			}
			Connection con = WebApp.getInstance(appName).getConnectionMgr().getConnection();
			try {
			    alltypesMgr.save(con, row);
			} finally {
			    // Runs even when save throws, so the connection always goes back to the pool.
			    con.close();
			}
			// With fd cleared after a save, showPage writes the form without the submitted values
			// or messages.
			fd = null;
		    }
		    showPage(res, fd);
		}
	    });
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
	throws ServletException, IOException {
	try {
	    actions.handleWebRequest(req, res);
	} catch(ServletException | IOException e) {
	    throw e;
	} catch(Exception e) {
	    throw new ServletException(e);
	}
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res)
	throws ServletException, IOException {
	// The form posts, so POST goes through the same action dispatch as GET.
	doGet(req, res);
    }

    /** writes the form, with the submitted values and the failed validators' messages if fd is given, and the rows */
    void showPage(HttpServletResponse res, FormData fd) throws Exception {
	res.setContentType("text/html; charset=utf-8");
	PrintWriter out = res.getWriter();
	out.println("<html><body><h1>alltypes</h1>");
	// Messages are written only after a submit; the show action passes null.
	if(fd != null) {
	    for(int i = 0; i < fd.getValidateErrors().size(); i++) {
		out.println("<p style='color:red'>" + fd.getValidateErrors().get(i) + "</p>");
	    }
	}
	// The hidden act=save field sends the submit to the save action.
	out.println("<form method=post action=example><input type=hidden name=act value=save>");
	for(int i = 0; i < COLUMNS.length; i++) {
	    out.print(COLUMNS[i] + " ");
	    form.get(COLUMNS[i]).renderImpl(fd, out);
	    out.println("<br>");
	}
	out.println("<input type=submit value=save></form>");

	out.println("<table border=1><tr><th>id</th><th>int_val</th><th>smallint_val</th><th>varchar_val</th></tr>");
	Connection con = WebApp.getInstance(appName).getConnectionMgr().getConnection();
	try {
	    List rows = alltypesMgr.getAll(con, "ORDER BY id");
	    for(int i = 0; i < rows.size(); i++) {
		alltypes row = (alltypes)rows.get(i);
		// A database NULL in smallint_val shows as blank, and varchar_val has & escaped before <,
		// so the ampersand of &lt; is not escaped again.
		out.println("<tr><td>" + row.get_id() + "</td><td>" + row.get_int_val() + "</td><td>"
			    + (row.isNullInDB_smallint_val() ? "" : String.valueOf(row.get_smallint_val())) + "</td><td>"
			    + (row.get_varchar_val() == null ? "" : row.get_varchar_val().replace("&", "&amp;").replace("<", "&lt;"))
			    + "</td></tr>");
	    }
	} finally {
	    con.close();
	}
	out.println("</table></body></html>");
    }
}
