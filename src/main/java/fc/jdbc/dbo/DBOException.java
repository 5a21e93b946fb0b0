package fc.jdbc.dbo;

import java.sql.SQLException;

/**
 * Thrown when a bean operation cannot be carried out, e.g. when a delete does not affect
 * exactly one row.
 */
public class DBOException extends SQLException {
    public DBOException(String msg) {
        // Carries only a message; the SQL state is null and the vendor code is 0.
        super(msg);
    }
}
