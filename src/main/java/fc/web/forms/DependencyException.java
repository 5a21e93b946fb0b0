/*
 * Servlet exception raised by Dependency.updateValues, carrying only a message.
 */
package fc.web.forms;

import jakarta.servlet.ServletException;

public class DependencyException extends ServletException {
    public DependencyException(String message) {
        super (message);
    }
}
