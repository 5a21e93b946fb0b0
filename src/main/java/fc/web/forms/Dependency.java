/*
 * Contract for a component that backs a dependent field. It reads and checks its own submitted
 * data, supplies initial values for rendering, and writes its own markup.
 */
package fc.web.forms;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;

public interface Dependency {
    public void updateValues (FormData parentFd, HttpServletRequest request) throws DependencyException ;

    public void setDependencyDataFromSubmit (FormData fd, HttpServletRequest request);
    
    public void renderDependencyData (FormData fd, Writer writer) throws SQLException, IOException;

    public Object getInitialValues (Field field);
    
    /**
     * @param fd is form data object with existing field data.
     */
    public boolean isSubmitDataValid (FormData fd);
}
