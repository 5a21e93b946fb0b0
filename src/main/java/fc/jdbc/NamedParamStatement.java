package fc.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A statement whose SQL names its parameters, as in
 * <tt>select * from t where a = :a and b = :b</tt>. Values are set by name and bound as
 * parameters. A <tt>::</tt> cast, or a colon in a quoted string, is not a parameter.
 */
public final class NamedParamStatement {

    /** a quoted string, which is passed over, or a parameter name (group 1) */
    private static final Pattern PARAM = Pattern.compile("'[^']*'|(?<!:):(\\w+)");

    private final String sql;
    /** the parameter names, in the order of their '?' in the prepared statement */
    private final List names = new ArrayList();
    private final PreparedStatement ps;

    public NamedParamStatement(Connection con, String sql) throws SQLException {
        this.sql = sql;
        Matcher m = PARAM.matcher(sql);
        StringBuffer jdbcSql = new StringBuffer();
        while (m.find()) {
            // A quoted string has no group 1. appendReplacement is skipped for it, so its text is
            // copied unchanged by the next append.
            if (m.group(1) == null) {
                continue;
            }
            // Each occurrence adds a name, so a repeated name takes several '?' positions.
            // Example: ":a and :b or :a" gives names a, b, a.
            names.add(m.group(1));
            m.appendReplacement(jdbcSql, "?");
        }
        m.appendTail(jdbcSql);
        // Prepared once here; each setObject binds into this same statement.
        ps = con.prepareStatement(jdbcSql.toString());
    }

    /**
     * Sets every parameter with this name.
     * @throws SQLException if the SQL has no such parameter
     */
    public void setObject(String name, Object value) throws SQLException {
        if (!names.contains(name)) {
            throw new SQLException("No parameter named [" + name + "] in: " + sql);
        }
        // Sets every position that has this name; JDBC parameter indexes start at 1.
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name)) {
                ps.setObject(i + 1, value);
            }
        }
    }

    public ResultSet executeQuery() throws SQLException {
        return ps.executeQuery();
    }

    public String toString() {
        return getClass().getName() + "; sql=" + sql;
    }
}
