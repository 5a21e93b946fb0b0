package fc.web.servlet;

import fc.io.Log;
import fc.io.SystemLog;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.HashMap;
import java.util.Map;

/**

Action Manager.
<p>

This class servces two purposes. It acts as a generic request handler and it is an
"Action Factory". New Actions are permenantly added for an instance of this class,
then those actions are used to handle incomming web requests.

The action name is read from the required 'act' request parameter. If the action
can't be found then an Exception is thrown

*/
public abstract class ActionMgr {

    protected final SystemLog log = Log.getDefault();

    /**
     * Keys are lower-cased action names and values are Action instances.
     */
    protected final Map actionMap =  new HashMap(); 


    protected ActionMgr() {
    }

    /**
    Adds a new Action to the action map, keyed by its lower-cased name.
    Throws an IllegalArgumentException if an action with that name is already installed.
    */
    public final void addAction(Action action) {

	// Keys are lower-cased here and in handleWebRequest, so lookup ignores case. Adding "Login"
	// after "login" is a duplicate and throws.
	final String key = action.getName().toLowerCase();
	
	// A duplicate is rejected rather than replaced, so the first action installed under a name
	// stays in force.
	if(actionMap.containsKey(key)) {
	    throw new IllegalArgumentException("An action with the name '" + key + " already exists");
	}

	actionMap.put(key, action);

	log.bug("ActionMgr: installed new action=", key);

    }


    /**
    This method will be called by most of the servlet's simple service method. It takes
    the current request and uses it to find a correct Action and then handle() the 
    request/reponse using that action. The action name is retrieved
    from the required 'act' request parameter.
    */
    public void handleWebRequest(HttpServletRequest req,
				 HttpServletResponse rep)
	throws 
	Exception {
	
	log.bug("enter");

        if(log.canLog(SystemLog.DEBUG)) {
            log.bug("requested URL="+ WebUtil.getRequestURL(req),
                        "req=", req);
        }

	// Lower-cased to match the keys stored by addAction.
	String actName = WebUtil.getRequiredParam(req, "act").toLowerCase();
	Action act = null;

	//try and find an action handler. If found hand off the req/rep to it for handling
	if(actionMap.containsKey(actName)) {
	    act = (Action)actionMap.get(actName);
	    act.handle(req, rep);
	    log.bug("exit");
	    return;
	}

	//ok. give up. Could not find an action. Throw a servlet exception to indicate
	//that there was a problem
	log.warn("Could not find action for action=" + actName,
			 "installed actions=", actionMap);
	// An unknown action name always ends here, after the warning has listed the installed actions.
	throw new ServletException("ActionMgr: Could not understand the web request, request=" +  req);
    }


    public String toString() {
	return this.getClass().getName() + "; actions=" + actionMap;
    }

}
