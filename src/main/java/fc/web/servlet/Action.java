package fc.web.servlet;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
A simple "Action" interface, designed for use with ActionMgr.
<p>
An action is a simple wrapper around a name and a method that can actually service a
<tt>HttpServletRequest</tt> and write to the <tt>HttpServletResponse</tt>.
<p>
The 'invocation' of the actions is based on a simple string name,
typically a short string provided as an HTTP param.
<p>
An action is essentially immutable, as it takes its name in its constructor,
once set this is the action key and it cannot be changed.
<p>
For more on making use of the Action framework, please see <a href="fc.web.servlet.ActionMgr.html">ActionMgr</a>
*/
public abstract class Action {

    /** The simple name used to identify and install this actions its ActionMgr */
    protected final String name;

    /** controlled access */
    protected Action(String name) {

	// The name must not be null. ActionMgr lower-cases it to form the lookup key, so names that
	// differ only in case count as the same action there.
	Argcheck.notnull(name, "name param was null");
	this.name = name;

    }


    /**
    abstract handler method that does all the work for this action.
    */
    public abstract  void handle(HttpServletRequest req,
				 HttpServletResponse rep)
	throws 
	Exception;

    /** retrieve the action name, this does not change */
    public String getName() {
	return name;
    }


    public String toString() {
	// Includes the concrete subclass name, so log output shows which implementation is bound to
	// the action name.
	return this.getClass().getName() + "; action=" + name;
    }
}
