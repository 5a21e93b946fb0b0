package fc.jdbc.dbo;

import java.sql.SQLException;

/**
 * Thrown when a bean fails validation before a query or save.
 */
public class ValidateException extends SQLException {
    public ValidateException(String msg) {
        // Being an SQLException, it passes through methods that declare only SQLException.
        super(msg);
    }
}
