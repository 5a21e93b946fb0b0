/*
 * Static data-access helper for the alltypes table. It builds SQL for selects, inserts, updates,
 * deletes and counts, binds values taken from an alltypes bean, and turns result rows back into
 * beans. Reads go through prepareStatement, which reuses cached statements on a PooledConnection,
 * and then through decodeFromRS or a getFromRS variant, which rebuilds one bean per row and marks
 * it as loaded and unmodified. Writes and the *Using queries look only at the bean's per-column
 * modified and set-null flags, so they act on exactly the columns touched since the bean was
 * created or loaded. Class-wide counters record how often each public operation runs, and stats()
 * prints them as a table.
 */
package fc.jdbc.dbo.generated;

import fc.io.IOUtil;
import fc.io.TablePrinter;
import fc.jdbc.NamedParamStatement;
import fc.jdbc.PooledConnection;
import fc.jdbc.QueryUtil;
import fc.jdbc.dbo.DBO;
import fc.jdbc.dbo.DBOException;
import fc.jdbc.dbo.DBOMgr;
import fc.jdbc.dbo.ValidateException;
import fc.util.Argcheck;
import fc.web.forms.AbstractText;
import fc.web.forms.Choice;
import fc.web.forms.Field;
import fc.web.forms.Form;
import fc.web.forms.MaxSizable;
import fc.web.forms.VFilled;
import fc.web.forms.VText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, and every operation takes the Connection to use, so the class keeps
 * no connection or transaction state of its own. The only shared mutable state is the set of call
 * counters below and the load timestamp shown by stats().
 */
public final class alltypesMgr extends DBOMgr {

    /**
     * Per-operation call counters. Each is incremented at the top of its method and reported by
     * stats(). They are plain static ints shared by all callers and are never reset. getFromRS,
     * getFromRS(prefix) and getFromRS1Table share one counter, and so do both getUsing overloads
     * that take a caller-prepared statement.
     */
    private static int __getall_called = 0;
    private static int __getlimited_called = 0;
    private static int __getbykey_called = 0;
    private static int __getwhere_called = 0;
    private static int __getusing_called = 0;
    private static int __getusing_ps_called = 0;
    private static int __getfromrs_called = 0;
    private static int __save_called = 0;
    private static int __delete_called = 0;
    private static int __deletebykey_called = 0;
    private static int __deletewhere_called = 0;
    private static int __deleteusing_called = 0;
    private static int __count_called = 0;
    private static int __countwhere_called = 0;
    private static int __countusing_called = 0;
    private static int __exists_called = 0;

    /**
     * Both delete statements match a single row by the integer id. delete() binds the bean's
     * current id and deleteByKey() binds the value the caller passes.
     */
    private static final String deleteStmt = "DELETE  from alltypes WHERE id=?";
    private static final String deleteByPKStmt = "DELETE  from alltypes WHERE id=?";
    /**
     * countStmt takes no parameters and existsStmt takes the key. Each returns a single count(*)
     * row, which count() and exists() read with getInt(1).
     */
    private static final String countStmt = "SELECT count(*) from alltypes";
    private static final String existsStmt = "SELECT count(*) from alltypes WHERE id=?";

    /**
     * Private so that the class is used only through its static methods.
     */
    private alltypesMgr() {} //cannot be instantiated


    /**
     * The column order here fixes the positions 1 to 19 that decodeFromRS and getFromRS1Table
     * read. A column added to or moved in this list must be added or moved in those readers too,
     * or values land in the wrong bean fields.
     */
    private static final String getAllStmt = "SELECT id, smallint_val, int_val, bigint_val, float_val, double_val, numeric_val, char_val, varchar_val, longvarchar_val, date_val, time_val, timestamp_val, bit_val, array_val, boolean_val, varbinary_val, json_val, jsonb_val from alltypes";

    /**
     * Same select list as getAllStmt. getLimited appends the caller's clause and then LIMIT and
     * OFFSET, so any clause passed there must supply its own WHERE keyword.
     */
    private static final String getLimitedStmt = "SELECT id, smallint_val, int_val, bigint_val, float_val, double_val, numeric_val, char_val, varchar_val, longvarchar_val, date_val, time_val, timestamp_val, bit_val, array_val, boolean_val, varbinary_val, json_val, jsonb_val from alltypes";

    /**
     * Returns every row, optionally narrowed or ordered by limiting_clause. That clause is pasted
     * into the SQL verbatim after a single space, for example "WHERE int_val > 3 ORDER BY id". The
     * list is empty when no rows match, and each element is a fresh alltypes bean.
     */
    public static List getAll(Connection con, String limiting_clause) throws SQLException {
        __getall_called++;
        // Raw List of alltypes beans, filled in result-set order.
        List _v = new ArrayList();
        PreparedStatement _ps;
        // A null clause selects the whole table. Each distinct clause yields a different SQL
        // string, so on a pooled connection each one is requested from the cache separately.
        if (limiting_clause == null) {
            _ps = prepareStatement(con,getAllStmt);
        } else {
            _ps = prepareStatement(con,getAllStmt + " " + limiting_clause);
        }
        log.bug("Query to run: ", _ps);
        // The statement carries no parameters, so it can run as soon as it is prepared.
        ResultSet _rs = _ps.executeQuery();
        alltypes _bk;
        // decodeFromRS advances the cursor itself and returns null after the last row, which ends
        // the loop. Calling rs.next() here as well would skip every other row.
        while((_bk = decodeFromRS(_rs)) != null) {
            _v.add(_bk);
        }
        // Closing the result set frees the cursor once every row has been turned into a bean. The
        // list then stands on its own.
        _rs.close();
        return _v;
    }

    public static List getAll(Connection con) throws ValidateException, SQLException {
        return getAll(con,null);
    }

    /**
     * Pages through rows. The SQL is the select list, a space, where_clause, then LIMIT and
     * OFFSET. For where_clause "WHERE int_val > 3", limit 10 and begin 20, the statement ends
     * "from alltypes WHERE int_val > 3 LIMIT 10 OFFSET 20". That skips the first 20 matches and
     * returns at most 10. where_clause sits right after the table name, so any clause valid there
     * may be used.
     */
    public static List getLimited(Connection con, String where_clause, int limit, int begin) throws SQLException {
        __getlimited_called++;
        List _v = new ArrayList();
        String stmt = getLimitedStmt + " " + where_clause + " LIMIT " + limit + " OFFSET " + begin;
        // The whole statement, LIMIT and OFFSET values included, is built as text. Each page size
        // and offset therefore gives different SQL.
        PreparedStatement _ps = prepareStatement(con,stmt);
        log.bug("Query to run: ", _ps);
        ResultSet _rs = _ps.executeQuery();
        alltypes _bk;
        while((_bk = decodeFromRS(_rs)) != null) {
            _v.add(_bk);
        }
        _rs.close();
        return _v;
    }

    private static final String getByPKStmt = "SELECT id, smallint_val, int_val, bigint_val, float_val, double_val, numeric_val, char_val, varchar_val, longvarchar_val, date_val, time_val, timestamp_val, bit_val, array_val, boolean_val, varbinary_val, json_val, jsonb_val from alltypes WHERE id=?";
    /**
     * Looks up one row by id and returns its bean, or null when no row has that id, because
     * decodeFromRS returns null on an empty result. Only the first row is decoded, and with id as
     * the key at most one row matches.
     */
    public static alltypes getByKey(Connection con, int param1) throws SQLException {
        __getbykey_called++;
        alltypes bk = null;
        // The key is bound as the only parameter of getByPKStmt.
        PreparedStatement _ps = prepareStatement(con,getByPKStmt);
        StringBuilder _sb = null;
        _ps.setInt(1,param1); // primary key is not null
        if (_sb != null) throw new ValidateException(_sb.toString());
        ResultSet _rs = _ps.executeQuery();
        log.bug("Query to run: ", _ps);
        // A single decodeFromRS call reads at most one row, which is all an id lookup needs.
        bk = decodeFromRS(_rs);
        _rs.close();
        return bk;
    }

    /**
     * Runs a free-form filter. where_clause is appended after " WHERE ", so callers pass only the
     * condition, such as "int_val = 5 and char_val is NULL". The text goes into the SQL unchanged,
     * and a plain Statement is used rather than a prepared one.
     */
    public static List getWhere(Connection con,String where_clause) throws SQLException {
        __getwhere_called++;
        Argcheck.notnull(where_clause,"the where parameter was null (and should not be null)");
        List _v = new ArrayList();
        String stmt = getAllStmt + " WHERE " + where_clause;
        // The statement comes from QueryUtil.getRewindableStmt rather than from prepareStatement,
        // so the pooled statement cache is not involved for this query.
        Statement _stmt = QueryUtil.getRewindableStmt(con);
        log.bug("Query to run: ", _stmt, " ", stmt);
        // The SQL text is passed at execution time, because a plain Statement is not bound to one
        // query in advance.
        ResultSet _rs = _stmt.executeQuery(stmt);
        alltypes _bk;
        while((_bk = decodeFromRS(_rs)) != null) {
            _v.add(_bk);
        }
        // Under JDBC rules, closing the statement also closes its result set. The loop above has
        // already decoded every row before this point.
        _stmt.close();
        return _v;
    }

    /**
     * Query by example. Each column flagged as modified in srcBean becomes one condition, and all
     * conditions are joined with AND. Columns set to null become "col is NULL"; every other column
     * becomes "col=?" and is bound afterwards. A bean with no modified column is rejected with
     * ValidateException before any SQL is built.
     */
    public static List getUsing(Connection con, alltypes srcBean, String limiting_clause) throws ValidateException, SQLException {
        __getusing_called++;
        Argcheck.notnull(srcBean,"the bean parameter was null (and should not be null)");
        // isModified covers the whole bean. An unmodified bean would leave no condition after
        // WHERE, so it is refused up front.
        if (!srcBean.isModified()) throw new ValidateException("bean=" + srcBean + " not modified, ignoring query");

        // _i counts placeholders while the SQL is built. It is reset to 0 later and reused as the
        // JDBC parameter index during binding.
        int _i=0;
        PreparedStatement _ps;
        // 512 is only the starting capacity; the builder grows as conditions are added.
        StringBuilder _sb = new StringBuilder(512);
        _sb.append(getAllStmt);
        _sb.append(" WHERE ");
        // id and int_val are compared by value only. Unlike the other primitive columns there is
        // no set-null check for them, so when modified they always add a placeholder.
        if (srcBean.isModified_id()){
            _sb.append("id");
            _sb.append("=");
            _sb.append("? and ");
            _i++;
        }        // end if modified
        // For the primitive columns smallint, bigint, float and double, a null is detected through
        // the isModifiedSetNull flag, because their getters return primitives that cannot
        // themselves be null.
        if (srcBean.isModified_smallint_val()){
            if (srcBean.isModifiedSetNull_smallint_val()) {
                _sb.append("smallint_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("smallint_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_int_val()){
            _sb.append("int_val");
            _sb.append("=");
            _sb.append("? and ");
            _i++;
        }        // end if modified
        if (srcBean.isModified_bigint_val()){
            if (srcBean.isModifiedSetNull_bigint_val()) {
                _sb.append("bigint_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("bigint_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_float_val()){
            if (srcBean.isModifiedSetNull_float_val()) {
                _sb.append("float_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("float_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_double_val()){
            if (srcBean.isModifiedSetNull_double_val()) {
                _sb.append("double_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("double_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        // From numeric_val onward the columns hold object values, so a null getter result is what
        // selects "is NULL" instead of a placeholder.
        if (srcBean.isModified_numeric_val()){
            if (srcBean.get_numeric_val() == null) {
                _sb.append("numeric_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("numeric_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_char_val()){
            if (srcBean.get_char_val() == null) {
                _sb.append("char_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("char_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_varchar_val()){
            if (srcBean.get_varchar_val() == null) {
                _sb.append("varchar_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("varchar_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_longvarchar_val()){
            if (srcBean.get_longvarchar_val() == null) {
                _sb.append("longvarchar_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("longvarchar_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_date_val()){
            if (srcBean.get_date_val() == null) {
                _sb.append("date_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("date_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_time_val()){
            if (srcBean.get_time_val() == null) {
                _sb.append("time_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("time_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_timestamp_val()){
            if (srcBean.get_timestamp_val() == null) {
                _sb.append("timestamp_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("timestamp_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_bit_val()){
            if (srcBean.get_bit_val() == null) {
                _sb.append("bit_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("bit_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_array_val()){
            if (srcBean.get_array_val() == null) {
                _sb.append("array_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("array_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_boolean_val()){
            if (srcBean.get_boolean_val() == null) {
                _sb.append("boolean_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("boolean_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_varbinary_val()){
            if (srcBean.get_varbinary_val() == null) {
                _sb.append("varbinary_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("varbinary_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_json_val()){
            if (srcBean.get_json_val() == null) {
                _sb.append("json_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("json_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        if (srcBean.isModified_jsonb_val()){
            if (srcBean.get_jsonb_val() == null) {
                _sb.append("jsonb_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("jsonb_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++;
            }
        }        // end if modified
        // Every condition ends in "and ", so dropping the last four characters leaves a valid
        // expression. Example: smallint_val set to null plus int_val modified gives "smallint_val
        // is NULL and int_val=? and ", which becomes "smallint_val is NULL and int_val=? ".
        _sb.setLength(_sb.length()-4); // cut off the trailing 'and '
        // limiting_clause, such as "ORDER BY id LIMIT 5", follows the AND conditions and is copied
        // verbatim.
        if (limiting_clause != null) {
            _sb.append(" ");
            _sb.append(limiting_clause);
        }
        // The SQL text depends on which columns are modified and which are null, so different
        // beans can produce different cached statements on a pooled connection.
        _ps = prepareStatement(con,_sb.toString());
        // Binding walks the columns in the same order, with the same null tests, as the building
        // pass above, so the nth placeholder receives the nth non-null modified column. Changing
        // either pass alone shifts every later parameter onto the wrong column.
        _i=0;
        if (srcBean.isModified_id()) {
            _i++;
            _ps.setInt(_i,srcBean.get_id());
        }
        // A set-null primitive produced "is NULL" and no placeholder, so it must be skipped here
        // as well. Binding it would use up an index meant for the next column.
        if (srcBean.isModified_smallint_val() && !srcBean.isModifiedSetNull_smallint_val()) {
            _i++;
            _ps.setShort(_i,srcBean.get_smallint_val());
        }
        if (srcBean.isModified_int_val()) {
            _i++;
            _ps.setInt(_i,srcBean.get_int_val());
        }
        if (srcBean.isModified_bigint_val() && !srcBean.isModifiedSetNull_bigint_val()) {
            _i++;
            _ps.setLong(_i,srcBean.get_bigint_val());
        }
        if (srcBean.isModified_float_val() && !srcBean.isModifiedSetNull_float_val()) {
            _i++;
            _ps.setFloat(_i,srcBean.get_float_val());
        }
        if (srcBean.isModified_double_val() && !srcBean.isModifiedSetNull_double_val()) {
            _i++;
            _ps.setDouble(_i,srcBean.get_double_val());
        }
        if (srcBean.isModified_numeric_val() && (srcBean.get_numeric_val() != null)) {
            _i++;
            _ps.setBigDecimal(_i,srcBean.get_numeric_val());
        }
        if (srcBean.isModified_char_val() && (srcBean.get_char_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_char_val());
        }
        if (srcBean.isModified_varchar_val() && (srcBean.get_varchar_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_varchar_val());
        }
        if (srcBean.isModified_longvarchar_val() && (srcBean.get_longvarchar_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_longvarchar_val());
        }
        if (srcBean.isModified_date_val() && (srcBean.get_date_val() != null)) {
            _i++;
            _ps.setDate(_i,srcBean.get_date_val());
        }
        if (srcBean.isModified_time_val() && (srcBean.get_time_val() != null)) {
            _i++;
            _ps.setTime(_i,srcBean.get_time_val());
        }
        if (srcBean.isModified_timestamp_val() && (srcBean.get_timestamp_val() != null)) {
            _i++;
            _ps.setTimestamp(_i,srcBean.get_timestamp_val());
        }
        // bit_val and boolean_val are Boolean objects bound with setObject, which leaves the SQL
        // type choice to the driver.
        if (srcBean.isModified_bit_val() && (srcBean.get_bit_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_bit_val());
        }
        if (srcBean.isModified_array_val() && (srcBean.get_array_val() != null)) {
            _i++;
            _ps.setArray(_i,srcBean.get_array_val());
        }
        if (srcBean.isModified_boolean_val() && (srcBean.get_boolean_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_boolean_val());
        }
        // varbinary_val is a byte array and is bound with setBytes, so the comparison is against
        // the raw bytes.
        if (srcBean.isModified_varbinary_val() && (srcBean.get_varbinary_val() != null)) {
            _i++;
            _ps.setBytes(_i,srcBean.get_varbinary_val());
        }
        // json_val and jsonb_val hold strings but are bound with Types.OTHER. That way the driver
        // does not send them as plain text parameters, and the database can coerce them to the
        // json and jsonb column types.
        if (srcBean.isModified_json_val() && (srcBean.get_json_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_json_val(),java.sql.Types.OTHER);
        }
        if (srcBean.isModified_jsonb_val() && (srcBean.get_jsonb_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_jsonb_val(),java.sql.Types.OTHER);
        }
        log.bug("Query to run: ", _ps);
        List _v = new ArrayList();
        // Rows are decoded exactly as in getAll. An empty list means no row met every condition.
        ResultSet _rs = _ps.executeQuery();
        alltypes _bk;
        while((_bk = decodeFromRS(_rs)) != null) {
            _v.add(_bk);
        }
        _rs.close();
        return _v;
    }

    /**
     * Same as getUsing(con, srcBean, null), so no ORDER BY or LIMIT is appended.
     */
    public static List getUsing(Connection con, alltypes srcBean) throws ValidateException, SQLException {
        return getUsing(con,srcBean,null);
    }

    /**
     * Runs a statement the caller has already prepared and bound. Its select list must put this
     * table's 19 columns in the positions decodeFromRS reads, the same order as getAllStmt.
     * Otherwise values land in the wrong bean fields or the typed reads fail. con is not read
     * here.
     */
    public static List getUsing(Connection con, PreparedStatement ps) throws ValidateException, SQLException {
        __getusing_ps_called++;
        log.bug("Query to run: ", ps);
        List _v = new ArrayList();
        // Executes the caller's statement as it stands; no parameters are set here.
        ResultSet _rs = ps.executeQuery();
        alltypes _bk;
        while((_bk = decodeFromRS(_rs)) != null) {
            _v.add(_bk);
        }
        _rs.close();
        return _v;
    }

    /**
     * Same as the PreparedStatement overload but for a NamedParamStatement. Its result is decoded
     * by position in the same way, and it increments the same counter.
     */
    public static List getUsing(Connection con, NamedParamStatement ps) throws ValidateException, SQLException {
        __getusing_ps_called++;
        log.bug("Query to run: ", ps);
        List _v = new ArrayList();
        ResultSet _rs = ps.executeQuery();
        alltypes _bk;
        while((_bk = decodeFromRS(_rs)) != null) {
            _v.add(_bk);
        }
        _rs.close();
        return _v;
    }

    /**
      * returns the column names as they will be used when selecting on a join of this table
      * with other tables. e.g. alltypes.id as alltypes_id, alltypes.smallint_val as ..
      */
    public static String columns() throws SQLException{
        // Each column is aliased as alltypes_<column>, which are the exact labels
        // getFromRS(ResultSet) reads. A join built with this string can therefore be decoded
        // without clashing with same-named columns of other tables. The trailing space lets a
        // caller append "from ..." directly.
        return "alltypes.id as alltypes_id, alltypes.smallint_val as alltypes_smallint_val, alltypes.int_val as alltypes_int_val, alltypes.bigint_val as alltypes_bigint_val, alltypes.float_val as alltypes_float_val, alltypes.double_val as alltypes_double_val, alltypes.numeric_val as alltypes_numeric_val, alltypes.char_val as alltypes_char_val, alltypes.varchar_val as alltypes_varchar_val, alltypes.longvarchar_val as alltypes_longvarchar_val, alltypes.date_val as alltypes_date_val, alltypes.time_val as alltypes_time_val, alltypes.timestamp_val as alltypes_timestamp_val, alltypes.bit_val as alltypes_bit_val, alltypes.array_val as alltypes_array_val, alltypes.boolean_val as alltypes_boolean_val, alltypes.varbinary_val as alltypes_varbinary_val, alltypes.json_val as alltypes_json_val, alltypes.jsonb_val as alltypes_jsonb_val ";
    }

    /**
      * returns the column names prefixed with the passed String
      */
    public static String columns(String prefix) throws SQLException{
        // Example: prefix "t" yields "t.id as t_id, t.smallint_val as t_smallint_val, ...". The
        // prefix serves both as the qualifier in the query and as the label prefix that
        // getFromRS(rs, "t") expects. The capacity of 190 is only a starting size.
        StringBuffer sb = new StringBuffer(190);
        sb.append(prefix).append(".id").append(" as ").append(prefix).append("_id").append(", ");
        sb.append(prefix).append(".smallint_val").append(" as ").append(prefix).append("_smallint_val").append(", ");
        sb.append(prefix).append(".int_val").append(" as ").append(prefix).append("_int_val").append(", ");
        sb.append(prefix).append(".bigint_val").append(" as ").append(prefix).append("_bigint_val").append(", ");
        sb.append(prefix).append(".float_val").append(" as ").append(prefix).append("_float_val").append(", ");
        sb.append(prefix).append(".double_val").append(" as ").append(prefix).append("_double_val").append(", ");
        sb.append(prefix).append(".numeric_val").append(" as ").append(prefix).append("_numeric_val").append(", ");
        sb.append(prefix).append(".char_val").append(" as ").append(prefix).append("_char_val").append(", ");
        sb.append(prefix).append(".varchar_val").append(" as ").append(prefix).append("_varchar_val").append(", ");
        sb.append(prefix).append(".longvarchar_val").append(" as ").append(prefix).append("_longvarchar_val").append(", ");
        sb.append(prefix).append(".date_val").append(" as ").append(prefix).append("_date_val").append(", ");
        sb.append(prefix).append(".time_val").append(" as ").append(prefix).append("_time_val").append(", ");
        sb.append(prefix).append(".timestamp_val").append(" as ").append(prefix).append("_timestamp_val").append(", ");
        sb.append(prefix).append(".bit_val").append(" as ").append(prefix).append("_bit_val").append(", ");
        sb.append(prefix).append(".array_val").append(" as ").append(prefix).append("_array_val").append(", ");
        sb.append(prefix).append(".boolean_val").append(" as ").append(prefix).append("_boolean_val").append(", ");
        sb.append(prefix).append(".varbinary_val").append(" as ").append(prefix).append("_varbinary_val").append(", ");
        sb.append(prefix).append(".json_val").append(" as ").append(prefix).append("_json_val").append(", ");
        sb.append(prefix).append(".jsonb_val").append(" as ").append(prefix).append("_jsonb_val").append(" ");
        return sb.toString();
    }

    /**
      * attempts to get one value from the specified rs. Returns null
      * if there are no more values. The column names <b>must</b> match those returned
      * by {@link #columns()}
      */
    public static alltypes getFromRS(ResultSet rs)
                                throws SQLException
    {
        // Unlike decodeFromRS, this does not move the cursor. The caller must already have called
        // rs.next() and got true. Columns are read by the labels that columns() produces.
        __getfromrs_called++;
        Argcheck.notnull(rs,"the specified resultset parameter was null");
        // isAfterLast is true only once the cursor has moved past the final row, and then null is
        // returned. Positioning the cursor on a row is the caller's job.
        boolean has_more = !rs.isAfterLast();
        if (!has_more) return null; // return here
        alltypes bk = new alltypes();
        bk.set_id(rs.getInt("alltypes_id"));
        // The id is read a second time into __orig_id, which save() uses as the key in an UPDATE's
        // WHERE clause. A later set_id on the bean therefore does not change which row an ordinary
        // update targets.
        bk.__orig_id = rs.getInt("alltypes_id");
        // wasNull reports on the most recent read, here the second getInt of the same column.
        if (rs.wasNull()) {bk.__isNullInDB_id = true;}

        // JDBC returns 0 for an SQL NULL in a primitive read. The __isNullInDB flag is the only
        // record that the stored value was NULL rather than 0.
        bk.set_smallint_val(rs.getShort("alltypes_smallint_val"));
        if (rs.wasNull()) {bk.__isNullInDB_smallint_val = true;}

        bk.set_int_val(rs.getInt("alltypes_int_val"));
        if (rs.wasNull()) {bk.__isNullInDB_int_val = true;}

        bk.set_bigint_val(rs.getLong("alltypes_bigint_val"));
        if (rs.wasNull()) {bk.__isNullInDB_bigint_val = true;}

        bk.set_float_val(rs.getFloat("alltypes_float_val"));
        if (rs.wasNull()) {bk.__isNullInDB_float_val = true;}

        bk.set_double_val(rs.getDouble("alltypes_double_val"));
        if (rs.wasNull()) {bk.__isNullInDB_double_val = true;}

        // getBigDecimal returns null for NULL, so the bean field itself is null and the flag
        // repeats that fact.
        bk.set_numeric_val(rs.getBigDecimal("alltypes_numeric_val"));
        if (rs.wasNull()) {bk.__isNullInDB_numeric_val = true;}

        bk.set_char_val(rs.getString("alltypes_char_val"));
        if (rs.wasNull()) {bk.__isNullInDB_char_val = true;}

        bk.set_varchar_val(rs.getString("alltypes_varchar_val"));
        if (rs.wasNull()) {bk.__isNullInDB_varchar_val = true;}

        bk.set_longvarchar_val(rs.getString("alltypes_longvarchar_val"));
        if (rs.wasNull()) {bk.__isNullInDB_longvarchar_val = true;}

        bk.set_date_val(rs.getDate("alltypes_date_val"));
        if (rs.wasNull()) {bk.__isNullInDB_date_val = true;}

        bk.set_time_val(rs.getTime("alltypes_time_val"));
        if (rs.wasNull()) {bk.__isNullInDB_time_val = true;}

        bk.set_timestamp_val(rs.getTimestamp("alltypes_timestamp_val"));
        if (rs.wasNull()) {bk.__isNullInDB_timestamp_val = true;}

        // Read with getObject and cast to Boolean, so a NULL column yields a null Boolean. A
        // driver returning another object type here would raise ClassCastException.
        bk.set_bit_val((Boolean) rs.getObject("alltypes_bit_val"));
        if (rs.wasNull()) {bk.__isNullInDB_bit_val = true;}

        // The java.sql.Array is stored in the bean as the driver returned it.
        bk.set_array_val(rs.getArray("alltypes_array_val"));
        if (rs.wasNull()) {bk.__isNullInDB_array_val = true;}

        bk.set_boolean_val((Boolean) rs.getObject("alltypes_boolean_val"));
        if (rs.wasNull()) {bk.__isNullInDB_boolean_val = true;}

        // getBytes yields the raw column bytes, or null for NULL.
        bk.set_varbinary_val(rs.getBytes("alltypes_varbinary_val"));
        if (rs.wasNull()) {bk.__isNullInDB_varbinary_val = true;}

        bk.set_json_val(rs.getString("alltypes_json_val"));
        if (rs.wasNull()) {bk.__isNullInDB_json_val = true;}

        // jsonb_val, like json_val, is read back as a String.
        bk.set_jsonb_val(rs.getString("alltypes_jsonb_val"));
        if (rs.wasNull()) {bk.__isNullInDB_jsonb_val = true;}


        // setNew(false) marks the bean as an existing row, so save() will UPDATE it. resetModified
        // runs after all the setters, so the loaded values become the baseline and nothing counts
        // as modified yet.
        bk.setNew(false);
        bk.resetModified();
        return bk;
    }

    /**
      * attempts to get one value from the specified rs. Returns null
      * if there are no more values. The column names <b>must</b> match those returned
      * by {@link #columns(String)} for the specified prefix.
      */
    public static alltypes getFromRS(ResultSet rs, String prefix)
                                throws SQLException
    {
        // Same as getFromRS(ResultSet), but reads labels of the form prefix + "_column". For
        // prefix "t" the first read is "t_id", which matches what columns("t") selects.
        __getfromrs_called++;
        Argcheck.notnull(rs,"the specified resultset parameter was null");
        boolean has_more = !rs.isAfterLast();
        if (!has_more) return null; // return here
        alltypes bk = new alltypes();
        // Each label is rebuilt by string concatenation on every read.
        bk.set_id(rs.getInt(prefix + "_id"));
        bk.__orig_id = rs.getInt(prefix + "_id");
        if (rs.wasNull()) {bk.__isNullInDB_id = true;}

        bk.set_smallint_val(rs.getShort(prefix + "_smallint_val"));
        if (rs.wasNull()) {bk.__isNullInDB_smallint_val = true;}

        bk.set_int_val(rs.getInt(prefix + "_int_val"));
        if (rs.wasNull()) {bk.__isNullInDB_int_val = true;}

        bk.set_bigint_val(rs.getLong(prefix + "_bigint_val"));
        if (rs.wasNull()) {bk.__isNullInDB_bigint_val = true;}

        bk.set_float_val(rs.getFloat(prefix + "_float_val"));
        if (rs.wasNull()) {bk.__isNullInDB_float_val = true;}

        bk.set_double_val(rs.getDouble(prefix + "_double_val"));
        if (rs.wasNull()) {bk.__isNullInDB_double_val = true;}

        bk.set_numeric_val(rs.getBigDecimal(prefix + "_numeric_val"));
        if (rs.wasNull()) {bk.__isNullInDB_numeric_val = true;}

        bk.set_char_val(rs.getString(prefix + "_char_val"));
        if (rs.wasNull()) {bk.__isNullInDB_char_val = true;}

        bk.set_varchar_val(rs.getString(prefix + "_varchar_val"));
        if (rs.wasNull()) {bk.__isNullInDB_varchar_val = true;}

        bk.set_longvarchar_val(rs.getString(prefix + "_longvarchar_val"));
        if (rs.wasNull()) {bk.__isNullInDB_longvarchar_val = true;}

        bk.set_date_val(rs.getDate(prefix + "_date_val"));
        if (rs.wasNull()) {bk.__isNullInDB_date_val = true;}

        bk.set_time_val(rs.getTime(prefix + "_time_val"));
        if (rs.wasNull()) {bk.__isNullInDB_time_val = true;}

        bk.set_timestamp_val(rs.getTimestamp(prefix + "_timestamp_val"));
        if (rs.wasNull()) {bk.__isNullInDB_timestamp_val = true;}

        bk.set_bit_val((Boolean) rs.getObject(prefix + "_bit_val"));
        if (rs.wasNull()) {bk.__isNullInDB_bit_val = true;}

        bk.set_array_val(rs.getArray(prefix + "_array_val"));
        if (rs.wasNull()) {bk.__isNullInDB_array_val = true;}

        bk.set_boolean_val((Boolean) rs.getObject(prefix + "_boolean_val"));
        if (rs.wasNull()) {bk.__isNullInDB_boolean_val = true;}

        bk.set_varbinary_val(rs.getBytes(prefix + "_varbinary_val"));
        if (rs.wasNull()) {bk.__isNullInDB_varbinary_val = true;}

        bk.set_json_val(rs.getString(prefix + "_json_val"));
        if (rs.wasNull()) {bk.__isNullInDB_json_val = true;}

        bk.set_jsonb_val(rs.getString(prefix + "_jsonb_val"));
        if (rs.wasNull()) {bk.__isNullInDB_jsonb_val = true;}


        bk.setNew(false);
        bk.resetModified();
        return bk;
    }

    /**
      * decode the current row in the passed rs as a bean.
      * the columns are read by position, in the order of
      * the columns of this table.
      * @return the data stored in a new alltypes obj
      */
    public static alltypes getFromRS1Table(ResultSet rs)
                                throws SQLException
    {
        // Reads by position 1 to 19 in getAllStmt's column order. It suits a query that selects
        // alltypes' columns first in that order; any extra columns after position 19 are ignored.
        // Like getFromRS, it does not advance the cursor.
        __getfromrs_called++;
        Argcheck.notnull(rs,"the specified resultset parameter was null");
        boolean has_more = !rs.isAfterLast();
        // A result set already past its last row yields null rather than an exception.
        if (!has_more) return null; // return here
        alltypes bk = new alltypes();
        // Position 1 is id. __orig_id below gets the same value so that a later update can find
        // the row.
        bk.set_id(rs.getInt(1));
        bk.__orig_id = rs.getInt(1);
        if (rs.wasNull()) {bk.__isNullInDB_id = true;}

        bk.set_smallint_val(rs.getShort(2));
        if (rs.wasNull()) {bk.__isNullInDB_smallint_val = true;}

        bk.set_int_val(rs.getInt(3));
        if (rs.wasNull()) {bk.__isNullInDB_int_val = true;}

        bk.set_bigint_val(rs.getLong(4));
        if (rs.wasNull()) {bk.__isNullInDB_bigint_val = true;}

        bk.set_float_val(rs.getFloat(5));
        if (rs.wasNull()) {bk.__isNullInDB_float_val = true;}

        bk.set_double_val(rs.getDouble(6));
        if (rs.wasNull()) {bk.__isNullInDB_double_val = true;}

        bk.set_numeric_val(rs.getBigDecimal(7));
        if (rs.wasNull()) {bk.__isNullInDB_numeric_val = true;}

        bk.set_char_val(rs.getString(8));
        if (rs.wasNull()) {bk.__isNullInDB_char_val = true;}

        bk.set_varchar_val(rs.getString(9));
        if (rs.wasNull()) {bk.__isNullInDB_varchar_val = true;}

        bk.set_longvarchar_val(rs.getString(10));
        if (rs.wasNull()) {bk.__isNullInDB_longvarchar_val = true;}

        bk.set_date_val(rs.getDate(11));
        if (rs.wasNull()) {bk.__isNullInDB_date_val = true;}

        bk.set_time_val(rs.getTime(12));
        if (rs.wasNull()) {bk.__isNullInDB_time_val = true;}

        bk.set_timestamp_val(rs.getTimestamp(13));
        if (rs.wasNull()) {bk.__isNullInDB_timestamp_val = true;}

        bk.set_bit_val((Boolean) rs.getObject(14));
        if (rs.wasNull()) {bk.__isNullInDB_bit_val = true;}

        bk.set_array_val(rs.getArray(15));
        if (rs.wasNull()) {bk.__isNullInDB_array_val = true;}

        bk.set_boolean_val((Boolean) rs.getObject(16));
        if (rs.wasNull()) {bk.__isNullInDB_boolean_val = true;}

        bk.set_varbinary_val(rs.getBytes(17));
        if (rs.wasNull()) {bk.__isNullInDB_varbinary_val = true;}

        bk.set_json_val(rs.getString(18));
        if (rs.wasNull()) {bk.__isNullInDB_json_val = true;}

        bk.set_jsonb_val(rs.getString(19));
        if (rs.wasNull()) {bk.__isNullInDB_jsonb_val = true;}


        bk.setNew(false);
        bk.resetModified();
        return bk;
    }


    /**
      * get one bean from the resultset and set its fields from
      * values in it. if no values exist in the resultset,
      * then returns null.
      * @return the data stored in a new alltypes obj
      */
    private static alltypes decodeFromRS(ResultSet rs)
                                throws SQLException
    {
       // decodeFromRS is the row reader behind getAll, getLimited, getByKey, getWhere and all
       // getUsing overloads. It is not counted in the stats.
       Argcheck.notnull(rs,"the specified resultset parameter was null");
       // Because rs.next() is called here, each call consumes one row and returns null once the
       // rows run out.
       boolean has_more = rs.next();
       if (!has_more) {return null;}// return here

        // Positions follow getAllStmt, and the bean is filled exactly as in getFromRS1Table.
        alltypes bk = new alltypes();
        bk.set_id(rs.getInt(1));
        bk.__orig_id = rs.getInt(1);
        if (rs.wasNull()) {bk.__isNullInDB_id = true;}

        bk.set_smallint_val(rs.getShort(2));
        if (rs.wasNull()) {bk.__isNullInDB_smallint_val = true;}

        bk.set_int_val(rs.getInt(3));
        if (rs.wasNull()) {bk.__isNullInDB_int_val = true;}

        bk.set_bigint_val(rs.getLong(4));
        if (rs.wasNull()) {bk.__isNullInDB_bigint_val = true;}

        bk.set_float_val(rs.getFloat(5));
        if (rs.wasNull()) {bk.__isNullInDB_float_val = true;}

        bk.set_double_val(rs.getDouble(6));
        if (rs.wasNull()) {bk.__isNullInDB_double_val = true;}

        bk.set_numeric_val(rs.getBigDecimal(7));
        if (rs.wasNull()) {bk.__isNullInDB_numeric_val = true;}

        bk.set_char_val(rs.getString(8));
        if (rs.wasNull()) {bk.__isNullInDB_char_val = true;}

        bk.set_varchar_val(rs.getString(9));
        if (rs.wasNull()) {bk.__isNullInDB_varchar_val = true;}

        bk.set_longvarchar_val(rs.getString(10));
        if (rs.wasNull()) {bk.__isNullInDB_longvarchar_val = true;}

        bk.set_date_val(rs.getDate(11));
        if (rs.wasNull()) {bk.__isNullInDB_date_val = true;}

        bk.set_time_val(rs.getTime(12));
        if (rs.wasNull()) {bk.__isNullInDB_time_val = true;}

        bk.set_timestamp_val(rs.getTimestamp(13));
        if (rs.wasNull()) {bk.__isNullInDB_timestamp_val = true;}

        bk.set_bit_val((Boolean) rs.getObject(14));
        if (rs.wasNull()) {bk.__isNullInDB_bit_val = true;}

        bk.set_array_val(rs.getArray(15));
        if (rs.wasNull()) {bk.__isNullInDB_array_val = true;}

        bk.set_boolean_val((Boolean) rs.getObject(16));
        if (rs.wasNull()) {bk.__isNullInDB_boolean_val = true;}

        bk.set_varbinary_val(rs.getBytes(17));
        if (rs.wasNull()) {bk.__isNullInDB_varbinary_val = true;}

        bk.set_json_val(rs.getString(18));
        if (rs.wasNull()) {bk.__isNullInDB_json_val = true;}

        bk.set_jsonb_val(rs.getString(19));
        if (rs.wasNull()) {bk.__isNullInDB_jsonb_val = true;}


        bk.setNew(false);
        bk.resetModified();
        return bk;
    }

    /**
     * inserts the bean if it is new, otherwise updates it. The bean is
     * discarded afterwards.
     * @return the number of affected rows, or 0 if the bean was not modified
     */
    public static int save(Connection con, alltypes saveMe)
            throws ValidateException,SQLException, IOException
    {
        // save() chooses between INSERT and UPDATE from isNew and __force_update. It builds SQL
        // listing only the modified columns, executes it, reads back the sequence id after an
        // insert, and finally discards the bean so it cannot be saved again.
        __save_called++;
        int rc;
        // A null bean is rejected before any other check.
        Argcheck.notnull(saveMe,"the specified bean parameter was null");
        // A bean discarded by an earlier save is refused here with DBOException.
        checkDiscarded(saveMe);
        // An unmodified bean is not treated as an error. A warning with a stack trace is logged
        // and 0 is returned without touching the database.
        if (!saveMe.isModified()) {
            log.warn("bean=", saveMe, " not modified, IGNORING SAVE\n====DEBUG STACK TRACE====\n",
            fc.io.IOUtil.throwableToString(new Exception()));
            return 0;
        }
        // _ps is assigned in exactly one of the two branches below, and both branches end with
        // every placeholder bound.
        PreparedStatement _ps=null;
        int _i = 0;
        boolean is_insert = false; //after an insert, the generated id is read back
        // update() sets __force_update on a new bean, which sends it down the UPDATE branch keyed
        // by its current id instead of inserting it.
        if (saveMe.isNew() && !saveMe.__force_update) {
            //run bean validation
            validateBeforeSaveNew(saveMe);
            // is_insert later triggers reading back the sequence value for the new row's id.
            is_insert =  true;
            int col_count=0;
            StringBuilder sb = new StringBuilder(512);
            sb.append("INSERT into ");
            sb.append("alltypes (");
            // The id column is never listed in the INSERT. Only modified non-key columns are
            // written, and columns left out take whatever the table supplies.
            if (saveMe.isModified_smallint_val()) {
                sb.append("smallint_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_int_val()) {
                sb.append("int_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_bigint_val()) {
                sb.append("bigint_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_float_val()) {
                sb.append("float_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_double_val()) {
                sb.append("double_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_numeric_val()) {
                sb.append("numeric_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_char_val()) {
                sb.append("char_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_varchar_val()) {
                sb.append("varchar_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_longvarchar_val()) {
                sb.append("longvarchar_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_date_val()) {
                sb.append("date_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_time_val()) {
                sb.append("time_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_timestamp_val()) {
                sb.append("timestamp_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_bit_val()) {
                sb.append("bit_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_array_val()) {
                sb.append("array_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_boolean_val()) {
                sb.append("boolean_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_varbinary_val()) {
                sb.append("varbinary_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_json_val()) {
                sb.append("json_val").append(", ");
                col_count++;
            }
            if (saveMe.isModified_jsonb_val()) {
                sb.append("jsonb_val").append(", ");
                col_count++;
            }
            // With no modified column there is nothing to list or bind, so the insert is refused
            // with ValidateException.
            if (col_count == 0) {
                throw new ValidateException("Cannot save this bean because no " +
                                            "column has been modified. " +
                                            "Use JDBC directly as needed.\n");
            }
            // Removes the final ", ". Example: with int_val and varchar_val modified, the result
            // is "INSERT into alltypes (int_val, varchar_val) values (?, ?)", with one placeholder
            // per counted column and commas only between them.
            sb.setLength(sb.length()-2);
            sb.append(") ");
            sb.append("values (");
            for (int i=0 ; i<col_count; i++) {
                sb.append("?");
                if (i+1 < col_count) sb.append(", ");
            }
            sb.append(")");

            // The statement text varies with the set of modified columns. On a pooled connection
            // each combination is requested from the cache by its own SQL.
            _ps = prepareStatement(con,sb.toString());
            // Binding repeats the column order of the list above, so placeholder n receives the
            // nth modified column. Primitive columns flagged set-null get setNull with their SQL
            // type, because their getters cannot return null. Object columns pass the getter's
            // value as it is.
            _i=0;
            if (saveMe.isModified_smallint_val()) {
                _i++;
                if (saveMe.isModifiedSetNull_smallint_val()){
                    _ps.setNull(_i,java.sql.Types.SMALLINT);
                } else {
                    _ps.setShort(_i,saveMe.get_smallint_val());
                }
            }

            // int_val has no set-null path and is always bound as an int.
            if (saveMe.isModified_int_val()) {
                _i++;
                _ps.setInt(_i,saveMe.get_int_val());
            }

            if (saveMe.isModified_bigint_val()) {
                _i++;
                if (saveMe.isModifiedSetNull_bigint_val()){
                    _ps.setNull(_i,java.sql.Types.BIGINT);
                } else {
                    _ps.setLong(_i,saveMe.get_bigint_val());
                }
            }

            if (saveMe.isModified_float_val()) {
                _i++;
                if (saveMe.isModifiedSetNull_float_val()){
                    _ps.setNull(_i,java.sql.Types.REAL);
                } else {
                    _ps.setFloat(_i,saveMe.get_float_val());
                }
            }

            if (saveMe.isModified_double_val()) {
                _i++;
                if (saveMe.isModifiedSetNull_double_val()){
                    _ps.setNull(_i,java.sql.Types.DOUBLE);
                } else {
                    _ps.setDouble(_i,saveMe.get_double_val());
                }
            }

            if (saveMe.isModified_numeric_val()) {
                _i++;
                _ps.setBigDecimal(_i,saveMe.get_numeric_val());
            }

            if (saveMe.isModified_char_val()) {
                _i++;
                _ps.setString(_i,saveMe.get_char_val());
            }

            if (saveMe.isModified_varchar_val()) {
                _i++;
                _ps.setString(_i,saveMe.get_varchar_val());
            }

            if (saveMe.isModified_longvarchar_val()) {
                _i++;
                _ps.setString(_i,saveMe.get_longvarchar_val());
            }

            if (saveMe.isModified_date_val()) {
                _i++;
                _ps.setDate(_i,saveMe.get_date_val());
            }

            if (saveMe.isModified_time_val()) {
                _i++;
                _ps.setTime(_i,saveMe.get_time_val());
            }

            if (saveMe.isModified_timestamp_val()) {
                _i++;
                _ps.setTimestamp(_i,saveMe.get_timestamp_val());
            }

            if (saveMe.isModified_bit_val()) {
                _i++;
                _ps.setObject(_i,saveMe.get_bit_val());
            }

            if (saveMe.isModified_array_val()) {
                _i++;
                _ps.setArray(_i,saveMe.get_array_val());
            }

            if (saveMe.isModified_boolean_val()) {
                _i++;
                _ps.setObject(_i,saveMe.get_boolean_val());
            }

            if (saveMe.isModified_varbinary_val()) {
                _i++;
                _ps.setBytes(_i,saveMe.get_varbinary_val());
            }

            if (saveMe.isModified_json_val()) {
                _i++;
                _ps.setObject(_i,saveMe.get_json_val(),java.sql.Types.OTHER);
            }

            if (saveMe.isModified_jsonb_val()) {
                _i++;
                _ps.setObject(_i,saveMe.get_jsonb_val(),java.sql.Types.OTHER);
            }


        } else { // not new (update instead)

            //run validation
            validateBeforeSaveUpdate(saveMe);

            // The UPDATE path runs when the bean is not new or the update is forced. Its SET list
            // holds only modified columns, so unmodified columns keep their stored values. id
            // never appears in the SET list.
            int col_count =0;
            StringBuilder sb = new StringBuilder(512);
            // The statement is assembled as "UPDATE alltypes SET col=?, ... WHERE id=?".
            sb.append("UPDATE ");
            sb.append("alltypes");
            sb.append(" SET ");

            if (saveMe.isModified_smallint_val()) {
                sb.append("smallint_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_int_val()) {
                sb.append("int_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_bigint_val()) {
                sb.append("bigint_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_float_val()) {
                sb.append("float_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_double_val()) {
                sb.append("double_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_numeric_val()) {
                sb.append("numeric_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_char_val()) {
                sb.append("char_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_varchar_val()) {
                sb.append("varchar_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_longvarchar_val()) {
                sb.append("longvarchar_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_date_val()) {
                sb.append("date_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_time_val()) {
                sb.append("time_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_timestamp_val()) {
                sb.append("timestamp_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_bit_val()) {
                sb.append("bit_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_array_val()) {
                sb.append("array_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_boolean_val()) {
                sb.append("boolean_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_varbinary_val()) {
                sb.append("varbinary_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_json_val()) {
                sb.append("json_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            if (saveMe.isModified_jsonb_val()) {
                sb.append("jsonb_val").append("=").append("?");
                sb.append(", ");
                col_count++;
            }

            // As with the insert, a bean whose only change was its id, or none at all, has no SET
            // entry and is refused.
            if (col_count == 0) {
                throw new ValidateException("Cannot save this bean because no " +
                                            "column has been modified. " +
                                            "Use JDBC directly as needed.\n");
            }
            // Drops the last ", " before the key condition. Example: with only varchar_val
            // modified on a bean loaded with id 7, the SQL is "UPDATE alltypes SET varchar_val=?
            // WHERE id=?", bound with the new text and then 7.
            sb.setLength(sb.length()-2);
            sb.append(" WHERE ");
            sb.append("id=?");
            // Like the insert, this goes through the pooled statement cache where there is one.
            _ps = prepareStatement(con,sb.toString());
            // The SET values are bound in the same order as the SET list, and the key is the final
            // parameter after them.
            _i=0;
            if (saveMe.isModified_smallint_val()) {
                _i++;
                if (saveMe.isModifiedSetNull_smallint_val()){
                    _ps.setNull(_i,java.sql.Types.SMALLINT);
                } else {
                    _ps.setShort(_i,saveMe.get_smallint_val());
                }
            }

            if (saveMe.isModified_int_val()) {
                _i++;
                _ps.setInt(_i,saveMe.get_int_val());
            }

            if (saveMe.isModified_bigint_val()) {
                _i++;
                if (saveMe.isModifiedSetNull_bigint_val()){
                    _ps.setNull(_i,java.sql.Types.BIGINT);
                } else {
                    _ps.setLong(_i,saveMe.get_bigint_val());
                }
            }

            if (saveMe.isModified_float_val()) {
                _i++;
                if (saveMe.isModifiedSetNull_float_val()){
                    _ps.setNull(_i,java.sql.Types.REAL);
                } else {
                    _ps.setFloat(_i,saveMe.get_float_val());
                }
            }

            if (saveMe.isModified_double_val()) {
                _i++;
                if (saveMe.isModifiedSetNull_double_val()){
                    _ps.setNull(_i,java.sql.Types.DOUBLE);
                } else {
                    _ps.setDouble(_i,saveMe.get_double_val());
                }
            }

            if (saveMe.isModified_numeric_val()) {
                _i++;
                _ps.setBigDecimal(_i,saveMe.get_numeric_val());
            }

            if (saveMe.isModified_char_val()) {
                _i++;
                _ps.setString(_i,saveMe.get_char_val());
            }

            if (saveMe.isModified_varchar_val()) {
                _i++;
                _ps.setString(_i,saveMe.get_varchar_val());
            }

            if (saveMe.isModified_longvarchar_val()) {
                _i++;
                _ps.setString(_i,saveMe.get_longvarchar_val());
            }

            if (saveMe.isModified_date_val()) {
                _i++;
                _ps.setDate(_i,saveMe.get_date_val());
            }

            if (saveMe.isModified_time_val()) {
                _i++;
                _ps.setTime(_i,saveMe.get_time_val());
            }

            if (saveMe.isModified_timestamp_val()) {
                _i++;
                _ps.setTimestamp(_i,saveMe.get_timestamp_val());
            }

            if (saveMe.isModified_bit_val()) {
                _i++;
                _ps.setObject(_i,saveMe.get_bit_val());
            }

            if (saveMe.isModified_array_val()) {
                _i++;
                _ps.setArray(_i,saveMe.get_array_val());
            }

            if (saveMe.isModified_boolean_val()) {
                _i++;
                _ps.setObject(_i,saveMe.get_boolean_val());
            }

            if (saveMe.isModified_varbinary_val()) {
                _i++;
                _ps.setBytes(_i,saveMe.get_varbinary_val());
            }

            if (saveMe.isModified_json_val()) {
                _i++;
                _ps.setObject(_i,saveMe.get_json_val(),java.sql.Types.OTHER);
            }

            if (saveMe.isModified_jsonb_val()) {
                _i++;
                _ps.setObject(_i,saveMe.get_jsonb_val(),java.sql.Types.OTHER);
            }


            // The row is located by __orig_id, the id the bean had when it was loaded, unless the
            // update was forced; then the current get_id value is used. Example: a new bean given
            // id 9 through update() binds 9. A loaded bean with __orig_id 7 binds 7, whatever
            // set_id has since been called with.
            int key_val;
            if (saveMe.__force_update) {
                key_val = saveMe.get_id();
            } else {
                key_val = saveMe.__orig_id;
            }
            // _i now stands one past the last SET value, which is the index of the WHERE
            // placeholder.
            _i++;
            _ps.setInt(_i,key_val);

        } // end update

        log.bug("Query to run: ", _ps);

        // rc is the row count from executeUpdate. For a single-row insert it is 1. For an update
        // it is the number of rows whose id matched, which is 0 when the key no longer exists.
        rc = _ps.executeUpdate();
        // A statement prepared on a plain connection is not cached, so it is closed here.
        if (!(con instanceof PooledConnection)) _ps.close();

        // After an insert, the new id is fetched only when the caller did not set id. PostgreSQL's
        // currval returns the value last drawn from the named sequence in this session, so it has
        // to run on the same connection as the insert.
        if (is_insert) {
            if (!saveMe.isModified_id()) {
                // read back the id generated by the sequence for the new row
                Statement _stmt = con.createStatement();
                // The query runs on a separate plain Statement, not the cached insert statement,
                // and is released in the finally block.
                try {
                    ResultSet _rs = _stmt.executeQuery("select currval('alltypes_id_seq')");
                    // currval yields one row. An empty result is turned into an SQLException
                    // instead of leaving the bean's id unset.
                    if (!_rs.next()) {
                        throw new SQLException("No last inserted id returned");
                    }
                    // The sequence value is written into the bean through set_id before the bean
                    // is discarded.
                    saveMe.set_id(_rs.getInt(1));
                    if (_rs.wasNull()) {saveMe.__isNullInDB_id = true;}
                    _rs.close();
                } finally {
                    // Closing the statement in finally releases it even when the query or the
                    // empty-result check throws.
                    _stmt.close();
                }
            }
        }

        // Discarding makes any further save of this bean fail in checkDiscarded. To save more
        // changes, load the row again or use a new bean.
        saveMe.discard();
        return rc;
    }


    /**
     * allows the user to update the primary key in the bean BEFORE saving it
     * to DB. A new bean is forced to be updated instead of inserted.
     */
    public static int update(Connection con, alltypes bk
                            , int new_pk)
                                        throws ValidateException, SQLException, java.io.IOException
    {
        int rc;
        // The new key is set before save runs. For a loaded bean, save still uses __orig_id in the
        // WHERE clause. For a new bean, the forced update uses new_pk as the key, so update(con,
        // newBean, 9) runs an UPDATE bound with id 9.
        bk.set_id(new_pk);

        // Without this flag a new bean would be inserted. With it, save takes the UPDATE branch
        // and keys on get_id.
        if (bk.isNew()) { // force update even if it's new
            bk.__force_update = true;
        }
        // Returns save's row count, which is 0 when no row had the chosen key.
        rc = save(con,bk);
        return rc;
    }

    /**
     * deletes the specified bean. The bean will <b>NOT</b> be discarded.
     * @throws DBOException if bean is new
     * @throws DBOException if number of deleted rows is anything but exactly one
     */
    public static void delete(Connection con, alltypes bean) throws SQLException {
        // Requires a loaded bean. New beans are refused, as are discarded ones, and the row is
        // matched by the bean's current get_id value.
        __delete_called++;
        // A new bean has no stored row to match, so it is refused before any SQL runs.
        if (bean.isNew()){
            throw new DBOException("Cannot delete new objects using this " +
                                   "method. Use deleteByKey() or deleteWhere() instead");
        }
        checkDiscarded(bean);
        // deleteStmt is fixed text, so on a pooled connection the same cached statement serves
        // every call.
        PreparedStatement _ps = prepareStatement(con,deleteStmt);

        // The current id is bound, not __orig_id. A loaded bean whose id was changed with set_id
        // therefore deletes the row carrying the new id.
        _ps.setInt(1,bean.get_id());
        log.bug("Query to run: ", _ps);
        // executeUpdate returns the number of rows removed.
        int _nres = _ps.executeUpdate();
        // Exactly one deleted row counts as success. A count of 0 means no row had that id and is
        // reported as a DBOException, as is any larger count.
        if (_nres != 1) {
            throw new DBOException("The number of deleted rows was: " + _nres + "; [Should have been 1 row exactly] ");
        }
    }

    /** deletes the specified record */
    public static void deleteByKey(Connection con, int param1) throws SQLException {
        // Deletes by raw key without needing a bean. Like delete(), a missing key ends in
        // DBOException because the affected count is not 1.
        __deletebykey_called++;
        PreparedStatement _ps = prepareStatement(con,deleteByPKStmt);
        // The caller's key is the only parameter.
        _ps.setInt(1,param1);
        log.bug("Query to run: ", _ps);
        int _nres = _ps.executeUpdate();
        if (_nres != 1) {
            throw new DBOException("The number of deleted rows was: " + _nres + "; [Should have been 1 row exactly] ");
        }
    }

    /**
      * Performs a delete using the fields in the specified bean
      * using the <b>AND</b> (conjunction) whenever more than one
      * field on the same bean was set.
      *
      * @param limiting_clause optional limiting clause (e.g. LIMIT 10)
      *                        or null
      */
    public static int deleteUsing(Connection con,alltypes srcBean,String limiting_clause)
                              throws ValidateException, SQLException {
        // Delete by example, like getUsing, except that id is never used as a condition; only
        // non-key columns build the AND list. The returned int is the number of rows deleted,
        // which may be zero or many.
        __deleteusing_called++;
        Argcheck.notnull(srcBean,"the bean parameter was null (and should not be null)");
        if (!srcBean.isModified()) throw new ValidateException("bean=" + srcBean + " not modified, ignoring query");

        // Unlike delete(), the row count is returned rather than checked.
        int rc;
        int _i = 0;
        PreparedStatement _ps;
        StringBuilder _sb = new StringBuilder(512);
        // The fixed prefix contains two spaces between DELETE and from. The database ignores them,
        // but they are part of the SQL text.
        _sb.append("DELETE  from alltypes");
        _sb.append(" WHERE ");

        // The same per-column rules as getUsing apply: set-null primitives and null objects give
        // "is NULL", and everything else gives "col=?".
        if (srcBean.isModified_smallint_val()) {
            if (srcBean.isModifiedSetNull_smallint_val()) {
                _sb.append("smallint_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("smallint_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        // int_val is always compared by value, as in getUsing.
        if (srcBean.isModified_int_val()){
            _sb.append("int_val").append("=").append("? and ");
            _i++;
        }
        if (srcBean.isModified_bigint_val()) {
            if (srcBean.isModifiedSetNull_bigint_val()) {
                _sb.append("bigint_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("bigint_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_float_val()) {
            if (srcBean.isModifiedSetNull_float_val()) {
                _sb.append("float_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("float_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_double_val()) {
            if (srcBean.isModifiedSetNull_double_val()) {
                _sb.append("double_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("double_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        // From here on, a null getter value selects the "is NULL" form.
        if (srcBean.isModified_numeric_val()){
            if (srcBean.get_numeric_val() == null) {
                _sb.append("numeric_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("numeric_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_char_val()) {
            if (srcBean.get_char_val() == null) {
                _sb.append("char_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("char_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_varchar_val()) {
            if (srcBean.get_varchar_val() == null) {
                _sb.append("varchar_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("varchar_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_longvarchar_val()) {
            if (srcBean.get_longvarchar_val() == null) {
                _sb.append("longvarchar_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("longvarchar_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_date_val()) {
            if (srcBean.get_date_val() == null) {
                _sb.append("date_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("date_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_time_val()) {
            if (srcBean.get_time_val() == null) {
                _sb.append("time_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("time_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_timestamp_val()) {
            if (srcBean.get_timestamp_val() == null) {
                _sb.append("timestamp_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("timestamp_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_bit_val()) {
            if (srcBean.get_bit_val() == null) {
                _sb.append("bit_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("bit_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_array_val()) {
            if (srcBean.get_array_val() == null) {
                _sb.append("array_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("array_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_boolean_val()) {
            if (srcBean.get_boolean_val() == null) {
                _sb.append("boolean_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("boolean_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_varbinary_val()) {
            if (srcBean.get_varbinary_val() == null) {
                _sb.append("varbinary_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("varbinary_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_json_val()) {
            if (srcBean.get_json_val() == null) {
                _sb.append("json_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("json_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_jsonb_val()) {
            if (srcBean.get_jsonb_val() == null) {
                _sb.append("jsonb_val").append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("jsonb_val").append("=").append("? and ");
                _i++; // def not null
            }
        }
        // Example: int_val=5 with char_val set to null gives "DELETE  from alltypes WHERE
        // int_val=? and char_val is NULL " after the four-character trim.
        _sb.setLength(_sb.length()-4); //cut off the trailing 'and '
        // _i counts placeholders, not conditions. A bean whose only modified columns were set to
        // null also fails here, even though "is NULL" conditions were built. A bean with only id
        // modified fails too, since id adds no condition.
        if (_i == 0) {
            throw new ValidateException("No non-PrimaryKey column was " +
                                        "modified/set in this bean. " +
                                        "You must set at least one such column. " +
                                        "To delete by the Primary key, use the deleteByKey " +
                                        "method instead.");
        }
        if (limiting_clause != null) {
            _sb.append(" ");
            _sb.append(limiting_clause);
        }
        _ps = prepareStatement(con,_sb.toString());
        // Binding mirrors the building pass column for column, with the same set-null and null
        // tests, so the indexes line up with the placeholders.
        _i = 0;
        if (srcBean.isModified_smallint_val() && !srcBean.isModifiedSetNull_smallint_val()) {
            _i++;
            _ps.setShort(_i,srcBean.get_smallint_val());
        }

        if (srcBean.isModified_int_val()) {
            _i++;
            _ps.setInt(_i,srcBean.get_int_val());
        }

        if (srcBean.isModified_bigint_val() && !srcBean.isModifiedSetNull_bigint_val()) {
            _i++;
            _ps.setLong(_i,srcBean.get_bigint_val());
        }

        if (srcBean.isModified_float_val() && !srcBean.isModifiedSetNull_float_val()) {
            _i++;
            _ps.setFloat(_i,srcBean.get_float_val());
        }

        if (srcBean.isModified_double_val() && !srcBean.isModifiedSetNull_double_val()) {
            _i++;
            _ps.setDouble(_i,srcBean.get_double_val());
        }

        if (srcBean.isModified_numeric_val() && (srcBean.get_numeric_val() != null)) {
            _i++;
            _ps.setBigDecimal(_i,srcBean.get_numeric_val());
        }

        if (srcBean.isModified_char_val() && (srcBean.get_char_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_char_val());
        }

        if (srcBean.isModified_varchar_val() && (srcBean.get_varchar_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_varchar_val());
        }

        if (srcBean.isModified_longvarchar_val() && (srcBean.get_longvarchar_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_longvarchar_val());
        }

        if (srcBean.isModified_date_val() && (srcBean.get_date_val() != null)) {
            _i++;
            _ps.setDate(_i,srcBean.get_date_val());
        }

        if (srcBean.isModified_time_val() && (srcBean.get_time_val() != null)) {
            _i++;
            _ps.setTime(_i,srcBean.get_time_val());
        }

        if (srcBean.isModified_timestamp_val() && (srcBean.get_timestamp_val() != null)) {
            _i++;
            _ps.setTimestamp(_i,srcBean.get_timestamp_val());
        }

        if (srcBean.isModified_bit_val() && (srcBean.get_bit_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_bit_val());
        }

        if (srcBean.isModified_array_val() && (srcBean.get_array_val() != null)) {
            _i++;
            _ps.setArray(_i,srcBean.get_array_val());
        }

        if (srcBean.isModified_boolean_val() && (srcBean.get_boolean_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_boolean_val());
        }

        if (srcBean.isModified_varbinary_val() && (srcBean.get_varbinary_val() != null)) {
            _i++;
            _ps.setBytes(_i,srcBean.get_varbinary_val());
        }

        if (srcBean.isModified_json_val() && (srcBean.get_json_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_json_val(),java.sql.Types.OTHER);
        }

        if (srcBean.isModified_jsonb_val() && (srcBean.get_jsonb_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_jsonb_val(),java.sql.Types.OTHER);
        }

        log.bug("Query to run: ", _ps);
        // Returns the number of rows removed. No exactly-one check is made here.
        rc = _ps.executeUpdate();
        return rc;
    }

    public static int deleteUsing(Connection con,alltypes srcBean)
                              throws ValidateException, SQLException {
        return deleteUsing(con,srcBean,null);
    }

    public static int deleteWhere(Connection con,String where_clause)
                              throws SQLException {
        // Deletes every row matching where_clause, which follows " WHERE " verbatim, for example
        // "int_val < 0". Unlike delete() and deleteByKey(), any row count is accepted and
        // returned, including 0.
        __deletewhere_called++;
        Argcheck.notnull(where_clause,"the where parameter was null (and should not be null)");
        int rc;
        String stmt = "DELETE from alltypes" + " WHERE " + where_clause;
        // A plain Statement is used, so this query does not go through the pooled statement cache.
        Statement _stmt = con.createStatement();
        log.bug("Query to run: ", stmt);
        // The statement is closed in finally, so it is released even when executeUpdate throws.
        try {
            rc = _stmt.executeUpdate(stmt);
        } finally {
            _stmt.close();
        }
        return rc;
    }


    /**
     * Counts all rows in the table. count(*) without grouping returns exactly one row, so the
     * initial -1 is replaced on the normal path.
     */
    public static int count(Connection con) throws SQLException {
        __count_called++;
        int cnt = -1;
        Statement _stmt = con.createStatement() ;
        // countStmt has no parameters, so a plain Statement runs it directly.
        ResultSet _rs = _stmt.executeQuery(countStmt);
        // The single count row is read by position 1.
        if (_rs.next()){
            cnt = _rs.getInt(1);
        } else {
            throw new DBOException("The COUNT query [" +  countStmt + "]" +
                   " returned no rows. [Should have returned 1 row exactly] ");

        }
        // Closing the statement also closes _rs.
        _stmt.close();
        return cnt;
    }

    /**
     * where_clause is placed after "WHERE " unchanged. For "int_val > 3" the query is "SELECT
     * count(*) from alltypes WHERE int_val > 3".
     */
    public static int countWhere(Connection con, String where_clause) throws SQLException {
        __countwhere_called++;
        Argcheck.notnull(where_clause,"the where parameter was null");
        int cnt = -1;
        // Any text in where_clause becomes part of the SQL as given.
        String stmt = "SELECT count(*) from alltypes WHERE " + where_clause;
        Statement _stmt = con.createStatement();
        log.bug("Query to run: ", _stmt, " ", stmt);
        // The result holds one row with one column, the number of matching rows.
        ResultSet _rs = _stmt.executeQuery(stmt);
        if (_rs.next()){
            cnt = _rs.getInt(1);
        } else {
            throw new DBOException("The COUNT query [" + stmt + "]" +
                   " returned no rows. [Should have returned 1 row exactly] ");

        }
        // The statement is closed only after the count has been read from its result set.
        _stmt.close();
        return cnt;
    }

    public static int countUsing(Connection con, alltypes srcBean, String limiting_clause)
            throws ValidateException, SQLException {
        // Counts the rows matching the bean's modified columns. The SQL is built and bound exactly
        // as in getUsing, including id when it is modified.
        __countusing_called++;
        Argcheck.notnull(srcBean,"the bean parameter was null (and should not be null)");

        // An unmodified bean would leave no condition after WHERE, so it is refused before any SQL
        // is built.
        if (!srcBean.isModified()) throw new ValidateException("bean=" + srcBean + " not modified, ignoring query");

        int _i=0;
        ResultSet _rs; PreparedStatement _ps;
        StringBuilder _sb = new StringBuilder(512);
        _sb.append("SELECT count(*) ");
        _sb.append(" from alltypes");
        _sb.append(" WHERE ");

        // Unlike deleteUsing, a modified id adds "id=?" here, so counting by key alone works.
        if (srcBean.isModified_id()){
            _sb.append("id");
            _sb.append("=");
            _sb.append("? and ");
            _i++;
        }
        if (srcBean.isModified_smallint_val()) {
            if (srcBean.isModifiedSetNull_smallint_val()){
                _sb.append("smallint_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("smallint_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_int_val()){
            _sb.append("int_val");
            _sb.append("=");
            _sb.append("? and ");
            _i++;
        }
        if (srcBean.isModified_bigint_val()) {
            if (srcBean.isModifiedSetNull_bigint_val()){
                _sb.append("bigint_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("bigint_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_float_val()) {
            if (srcBean.isModifiedSetNull_float_val()){
                _sb.append("float_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("float_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_double_val()) {
            if (srcBean.isModifiedSetNull_double_val()){
                _sb.append("double_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("double_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_numeric_val()){
            if (srcBean.get_numeric_val() == null) {
                _sb.append("numeric_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("numeric_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_char_val()) {
            if (srcBean.get_char_val() == null) {
                _sb.append("char_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("char_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_varchar_val()) {
            if (srcBean.get_varchar_val() == null) {
                _sb.append("varchar_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("varchar_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_longvarchar_val()) {
            if (srcBean.get_longvarchar_val() == null) {
                _sb.append("longvarchar_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("longvarchar_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_date_val()) {
            if (srcBean.get_date_val() == null) {
                _sb.append("date_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("date_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_time_val()) {
            if (srcBean.get_time_val() == null) {
                _sb.append("time_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("time_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_timestamp_val()) {
            if (srcBean.get_timestamp_val() == null) {
                _sb.append("timestamp_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("timestamp_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_bit_val()) {
            if (srcBean.get_bit_val() == null) {
                _sb.append("bit_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("bit_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_array_val()) {
            if (srcBean.get_array_val() == null) {
                _sb.append("array_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("array_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_boolean_val()) {
            if (srcBean.get_boolean_val() == null) {
                _sb.append("boolean_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("boolean_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_varbinary_val()) {
            if (srcBean.get_varbinary_val() == null) {
                _sb.append("varbinary_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("varbinary_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_json_val()) {
            if (srcBean.get_json_val() == null) {
                _sb.append("json_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("json_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }
        if (srcBean.isModified_jsonb_val()) {
            if (srcBean.get_jsonb_val() == null) {
                _sb.append("jsonb_val");
                _sb.append(" is NULL ");
                _sb.append("and ");
            } else {
                _sb.append("jsonb_val");
                _sb.append("=");
                _sb.append("? and ");
                _i++; // def not null
            }
        }

        // Same trim as getUsing. A trailing "is NULL " condition keeps its closing space.
        _sb.setLength(_sb.length()-4); //cut off the trailing 'and '
        if (limiting_clause != null) {
            _sb.append(" ");
            _sb.append(limiting_clause);
        }
        // The finished SQL is kept in stmt so that a no-row error can quote it.
        String stmt = _sb.toString();

        // Prepared through the shared helper, so a pooled connection supplies a cached statement
        // for this SQL text.
        _ps = prepareStatement(con,stmt);
        // The binding pass below must follow the building pass column by column, with the same
        // null tests, or parameters land on the wrong columns.
        _i = 0;
        if (srcBean.isModified_id()) {
            _i++;
            _ps.setInt(_i,srcBean.get_id());
        }
        if (srcBean.isModified_smallint_val() && !srcBean.isModifiedSetNull_smallint_val()) {
            _i++;
            _ps.setShort(_i,srcBean.get_smallint_val());
        }
        if (srcBean.isModified_int_val()) {
            _i++;
            _ps.setInt(_i,srcBean.get_int_val());
        }
        if (srcBean.isModified_bigint_val() && !srcBean.isModifiedSetNull_bigint_val()) {
            _i++;
            _ps.setLong(_i,srcBean.get_bigint_val());
        }
        if (srcBean.isModified_float_val() && !srcBean.isModifiedSetNull_float_val()) {
            _i++;
            _ps.setFloat(_i,srcBean.get_float_val());
        }
        if (srcBean.isModified_double_val() && !srcBean.isModifiedSetNull_double_val()) {
            _i++;
            _ps.setDouble(_i,srcBean.get_double_val());
        }
        if (srcBean.isModified_numeric_val() && (srcBean.get_numeric_val() != null)) {
            _i++;
            _ps.setBigDecimal(_i,srcBean.get_numeric_val());
        }
        if (srcBean.isModified_char_val() && (srcBean.get_char_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_char_val());
        }
        if (srcBean.isModified_varchar_val() && (srcBean.get_varchar_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_varchar_val());
        }
        if (srcBean.isModified_longvarchar_val() && (srcBean.get_longvarchar_val() != null)) {
            _i++;
            _ps.setString(_i,srcBean.get_longvarchar_val());
        }
        if (srcBean.isModified_date_val() && (srcBean.get_date_val() != null)) {
            _i++;
            _ps.setDate(_i,srcBean.get_date_val());
        }
        if (srcBean.isModified_time_val() && (srcBean.get_time_val() != null)) {
            _i++;
            _ps.setTime(_i,srcBean.get_time_val());
        }
        if (srcBean.isModified_timestamp_val() && (srcBean.get_timestamp_val() != null)) {
            _i++;
            _ps.setTimestamp(_i,srcBean.get_timestamp_val());
        }
        if (srcBean.isModified_bit_val() && (srcBean.get_bit_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_bit_val());
        }
        if (srcBean.isModified_array_val() && (srcBean.get_array_val() != null)) {
            _i++;
            _ps.setArray(_i,srcBean.get_array_val());
        }
        if (srcBean.isModified_boolean_val() && (srcBean.get_boolean_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_boolean_val());
        }
        if (srcBean.isModified_varbinary_val() && (srcBean.get_varbinary_val() != null)) {
            _i++;
            _ps.setBytes(_i,srcBean.get_varbinary_val());
        }
        if (srcBean.isModified_json_val() && (srcBean.get_json_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_json_val(),java.sql.Types.OTHER);
        }
        if (srcBean.isModified_jsonb_val() && (srcBean.get_jsonb_val() != null)) {
            _i++;
            _ps.setObject(_i,srcBean.get_jsonb_val(),java.sql.Types.OTHER);
        }

        log.bug("Query to run: ", _ps);

        int cnt = -1;
        // count(*) returns one row whose value is the number of matches, 0 when none match.
        _rs = _ps.executeQuery();
        if (_rs.next()){
            cnt = _rs.getInt(1);
        } else {
            throw new DBOException("The COUNT query [" + stmt + "]" +
                   " returned no rows. [Should have returned 1 row exactly] ");
        }
        // Only the result set is closed here. The count has already been copied into cnt.
        _rs.close();
        return cnt;
    }

    public static int countUsing(Connection con, alltypes srcBean)
        throws ValidateException, SQLException {
        return countUsing(con,srcBean,null);
    }


    /**
     * Returns true when a row with the given id exists. cnt > 0 turns the one-row count into a
     * boolean: with a unique id, a count of 1 gives true and 0 gives false.
     */
    public static boolean exists(Connection con, int param1) throws SQLException {
        __exists_called++;
        // existsStmt is fixed text, so a pooled connection reuses one cached statement for every
        // key.
        PreparedStatement _ps = prepareStatement(con,existsStmt);

        _ps.setInt(1,param1);
        log.bug("Query to run: ", _ps);
        int cnt = -1;
        // The count row is read before the result set is closed on the success path.
        ResultSet _rs = _ps.executeQuery();
        if (_rs.next()) {
            cnt = _rs.getInt(1);
            _rs.close();
            return cnt>0;
        } else {
            // Reached only if the count query returns no row at all.
            throw new DBOException("The COUNT query [" +  existsStmt + "]" +
                    " returned no rows. [Should have returned 1 row exactly] ");
        }
    }

    public static boolean existsUsing(Connection con, alltypes srcBean)
            throws ValidateException, SQLException {
        // Existence is decided by running getUsing and checking the list size, so every matching
        // row is fetched and decoded. The result is true when at least one row matched. A bean
        // with nothing modified makes getUsing throw ValidateException.
        return getUsing(con,srcBean).size()> 0;
    }

    /** prepare the passed string statement. If the connection is an instanceof PooledConnection
      * then this method will use that particular obj's {@link PooledConnection#getCachedPreparedStatement}
      * method to get a new prepared statement;
      */
    private static final PreparedStatement
               prepareStatement(Connection con, String sql) throws SQLException {
        // On a PooledConnection the statement is requested from its cache by the SQL text. On any
        // other connection a new statement is prepared for each call. save() closes only
        // statements made on a plain connection.
        PreparedStatement _ps;
        // The instanceof test is the only way this class decides between cached and fresh
        // statements.
        if (!(con instanceof PooledConnection)) {
            _ps = con.prepareStatement(sql);
        } else {
            PooledConnection pc = (PooledConnection) con;
            // The cast is safe because the branch runs only after the instanceof check.
            _ps = pc.getCachedPreparedStatement(sql);
        }
        return _ps;
    } // end prepareStatement

    /**
     * Guards save() against reusing a bean that an earlier save has already discarded. The
     * exception message includes the bean.
     */
    private static final void checkDiscarded(DBO dbo) throws DBOException {
        if (dbo.isDiscarded()) {
            throw new DBOException("===== Attempt to save a discarded object === " + dbo) ;
        }
    }

    /**
     * Set once when the class is initialised, and printed by stats() as the load time.
     */
    private static final Date __loadDate = new Date();
    /**
     * returns stats for the {@link alltypesMgr} class
     */
    public static String stats() {
        // NumberFormat.getInstance uses the default locale, so a count such as 12345 may print as
        // "12,345" in an English locale.
        NumberFormat df = NumberFormat.getInstance();
        String nl = IOUtil.LINE_SEP;
        StringBuffer sb = new StringBuffer(256);
        // The header line names the class and when it was loaded, followed by the platform line
        // separator.
        sb.append("Class Name: [").append(className).append("]; Class loaded on: ");
        sb.append(__loadDate).append(nl);
        sb.append("---- Start Usage Statistics ----").append(nl);
        // The table is rendered into an in-memory byte stream and then appended to the header.
        // stats() returns one string without writing to any real output.
        ByteArrayOutputStream bao = new ByteArrayOutputStream(512);
        TablePrinter.PrintConfig prc = new TablePrinter.PrintConfig();
        // No borders, single-space cell spacing, no padding and auto-fit give a compact two-column
        // listing.
        prc.setPrintBorders(false);
        prc.setCellSpacing(1);
        prc.setCellPadding(0);
        prc.setAutoFit(true);
        // Two columns per row: the method label and its call count. Rows appear in the same order
        // as the counter fields are declared.
        TablePrinter tp = new TablePrinter(2,new PrintStream(bao),prc);
        tp.startTable();
        tp.startRow();
        tp.printCell("Method");
        tp.printCell("# times called");
        tp.endRow();
        tp.startRow();
        tp.printCell("getAll()");
        tp.printCell(df.format(__getall_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("getLimited()");
        tp.printCell(df.format(__getlimited_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("getByKey()");
        tp.printCell(df.format(__getbykey_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("getWhere()");
        tp.printCell(df.format(__getwhere_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("getUsing()");
        tp.printCell(df.format(__getusing_called));
        tp.endRow();
        tp.startRow();
        // Both getUsing overloads that take a caller-prepared statement add to this one count.
        tp.printCell("getUsing(prepared_stmt)");
        tp.printCell(df.format(__getusing_ps_called));
        tp.endRow();
        tp.startRow();
        // This row covers all three result-set readers, which share one counter. decodeFromRS is
        // not counted.
        tp.printCell("getFromRS()");
        tp.printCell(df.format(__getfromrs_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("save()");
        tp.printCell(df.format(__save_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("delete()");
        tp.printCell(df.format(__delete_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("deleteByKey()");
        tp.printCell(df.format(__deletebykey_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("deleteWhere()");
        tp.printCell(df.format(__deletewhere_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("deleteUsing()");
        tp.printCell(df.format(__deleteusing_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("count()");
        tp.printCell(df.format(__count_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("countWhere()");
        tp.printCell(df.format(__countwhere_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("countUsing()");
        tp.printCell(df.format(__countusing_called));
        tp.endRow();
        tp.startRow();
        tp.printCell("exists()");
        tp.printCell(df.format(__exists_called));
        tp.endRow();
        // endTable completes the table output before the byte stream is read.
        tp.endTable();
        // bao.toString decodes the printed bytes with the platform default charset, the same one
        // the PrintStream used to encode them.
        sb.append(bao.toString());
        return sb.toString();
    }

    @Override
    public String toString() {
        // Reports only the class name and points to stats() for the counters.
        return getClass().getName() + " [call stats() for more info]";
    }


    /**
     * Fixed name printed in the stats header.
     */
    private static final String className = "alltypesMgr";
    //==========END STATS STATICS================================================

    /** adds validators for fields based on database type
    * @see #addValidators(Form)
    */
    public static void addValidators(Form form, String prefix, String suffix, Map translation_map) {
        // Public entry that passes translation_map along with prefix and suffix to the private
        // worker.
        addValidators(form,prefix,suffix,translation_map,false);
    }



    /** adds validators for fields based on database type. The if_filled
     * flag is currently not used.
     */
    private static void addValidators(Form form, String prefix, String suffix, Map translation_map,
                                                             boolean if_filled) {
        // The worker handles each column in table order. It looks up matching form fields by name
        // through getFieldFromForm, then attaches validators chosen from the column's SQL type.
        // The id lookup passes warn_if_absent=false, so a form without an id field logs nothing
        // for it; every other column logs a warning when absent.
        Argcheck.notnull(form,"How can I add validators to the form when the form parameter was null ?");
        List fields;

        // INT pk: allowIntegersOnly
        fields = getFieldFromForm(form,"id",prefix,suffix, translation_map,false);
        // An empty list, meaning no matching field, skips the column quietly apart from any
        // warning already logged.
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
                // Only text-type fields can be restricted to integers. Other field kinds for id
                // are left without a validator.
                if (f instanceof AbstractText){
                    new VText((AbstractText)f, "Error: Please enter only numbers in this field")
                         .allowIntegersOnly();
                }
            }
        }

        // SMALLINT default: allowIntegersOnly
        fields = getFieldFromForm(form,"smallint_val",prefix,suffix, translation_map,true);
        // smallint_val gets the same integer-only rule as id.
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
                if (f instanceof AbstractText){
                    new VText((AbstractText)f, "Error: Please enter only numbers in this field")
                         .allowIntegersOnly();
                }
            }
        }

        // INT (required) default: VFilled and allowIntegersOnly
        fields = getFieldFromForm(form,"int_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
                // A Choice is skipped entirely, so a select-style int_val field gets neither the
                // required check nor the integer check.
                if (!(f instanceof Choice) ){
                    // int_val is the one required column. This matches validateBeforeSaveNew,
                    // which refuses an insert whose int_val was never set.
                    new VFilled(f, "Error: Required field, please enter a value");
                    if (f instanceof AbstractText) {
                        new VText((AbstractText)f, "Error: Please enter only numbers in this field")
                            .allowIntegersOnly();
                    }
                }
            }
        }

        // BIGINT default: allowIntegersOnly
        fields = getFieldFromForm(form,"bigint_val",prefix,suffix, translation_map,true);
        // bigint_val is also checked for integers only; no range check against the bigint limits
        // is added.
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
                if (f instanceof AbstractText){
                    new VText((AbstractText)f, "Error: Please enter only numbers in this field")
                         .allowIntegersOnly();
                }
            }
        }

        // FLOAT default: no validators
        fields = getFieldFromForm(form,"float_val",prefix,suffix, translation_map,true);
        // For float_val and the other columns below that take no validator, the lookup still runs,
        // so a missing field is logged. The loop just visits the fields that were found.
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // DOUBLE default: no validators
        fields = getFieldFromForm(form,"double_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // NUMERIC default: no validators
        fields = getFieldFromForm(form,"numeric_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // CHAR default: maxlen = 10
        fields = getFieldFromForm(form,"char_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
                // Length limits need a MaxSizable field. Any other field kind is logged and
                // skipped rather than causing a failure.
                if (!(f instanceof MaxSizable)) {
                    log.warn("Skipping maximum length validator for field '" + f.getName()
                    + "'; [database type='CHAR', field.type='" + f.getType()
                    + "' is not MaxSizable]");
                } else {
                    // 10 is the column length, so form input longer than 10 characters is rejected
                    // before it reaches the database.
                    new VText((MaxSizable)f, "Not enough or too many characters").setMaxSize(10);
                }
            }
        }

        // VARCHAR default: maxlen = 10
        fields = getFieldFromForm(form,"varchar_val",prefix,suffix, translation_map,true);
        // varchar_val gets the same 10-character ceiling as char_val.
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
                if (!(f instanceof MaxSizable)) {
                    log.warn("Skipping maximum length validator for field '" + f.getName()
                    + "'; [database type='VARCHAR', field.type='" + f.getType()
                    + "' is not MaxSizable]");
                } else {
                    new VText((MaxSizable)f, "Not enough or too many characters").setMaxSize(10);
                }
            }
        }

        // LONGVARCHAR default: maxlen = 2^31-1

        fields = getFieldFromForm(form,"longvarchar_val",prefix,suffix, translation_map,true);
        // longvarchar_val follows the same MaxSizable test but with the largest int as its
        // ceiling.
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
                if (!(f instanceof MaxSizable)) {
                    log.warn("Skipping maximum length validator for field '" + f.getName()
                    + "'; [database type='VARCHAR', field.type='" + f.getType()
                    + "' is not MaxSizable]");
                } else {
                    // Integer.MAX_VALUE, which is 2^31-1, is the length limit here.
                    new VText((MaxSizable)f, "Not enough or too many characters").setMaxSize(Integer.MAX_VALUE);
                }
            }
        }

        // DATE default: no validators
        fields = getFieldFromForm(form,"date_val",prefix,suffix, translation_map,true);
        // Date, time and timestamp fields get no validator; only the presence lookup and its
        // warning apply.
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // TIME default: no validators
        fields = getFieldFromForm(form,"time_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // TIMESTAMP default: no validators
        fields = getFieldFromForm(form,"timestamp_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // BIT default: no validators
        fields = getFieldFromForm(form,"bit_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // ARRAY default: no validators
        fields = getFieldFromForm(form,"array_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // BOOLEAN default: no validators
        fields = getFieldFromForm(form,"boolean_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // VARBINARY default: no validators
        fields = getFieldFromForm(form,"varbinary_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // json: no validators
        fields = getFieldFromForm(form,"json_val",prefix,suffix, translation_map,true);
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

        // jsonb: no validators
        fields = getFieldFromForm(form,"jsonb_val",prefix,suffix, translation_map,true);
        // The last column lookup. After it the form has been checked for all 19 columns.
        if (fields.size()>0){
            for (int i=0; i<fields.size(); i++) {
                Field f = (Field) fields.get(i);
            }
        }

    }

    /**
     * Applies translation_map only, with no prefix or suffix.
     */
    public static void addValidators(Form form, Map translation_map) {
        // Null prefix and suffix leave each column name unchanged unless the map renames it.
        addValidators(form,null,null,translation_map);
    }

    /** will attempt to add validators to the passed form, based on the
      * database types of the columns of this table. The form is modified in place.<br>
      * Rules for adding validators are as follows:<br>
      * A. integer columns -&gt; allowIntegersOnly<br>
      * B. required INT columns -&gt; VFilled (unless the field is a Choice)<br>
      * C. CHAR/VARCHAR(n) -&gt; maximum length VL with 'n' <br>
      * D. LONGVARCHAR -&gt; allowed up to 2^31-1 chars<br>
    */
    public static void addValidators(Form form) {
        addValidators(form,null,null,null);
    }

    /** adds validators for fields based on database type, using the specified field name prefix */
    public static void addValidators(Form form, String prefix) {
        // prefix is prepended to every column name, so prefix "a_" targets the form field
        // "a_int_val". A prefix of "*" switches to matching fields by containment instead.
        addValidators(form,prefix,null,null);
    }


    /** as {@link #addValidators(Form,String)} */
    public static void addIfFilledValidators(Form form, String prefix) {
        addValidators(form,prefix,null,null,true);
    }



    /**
     * returns 0 or more fields found in the specified form based on the field name,
     * with the prefix and suffix (or the translation_map entry) applied.
     */
    static java.util.List getFieldFromForm(Form form, String _field_name, String prefix, String suffix, Map translation_map,
                                           boolean warn_if_absent) {
        // Name resolution order: a translation_map entry replaces the column name and cancels both
        // prefix and suffix. Otherwise the prefix and then the suffix are attached. A prefix or
        // suffix of "*" is not attached; it switches to containment lookup instead.
        Field field; List lst; boolean is_regex = false;
        // Form.empty_list is returned as it is when nothing matches, so callers should only read
        // the returned list.
        lst = Form.empty_list;
        String field_name = _field_name; // add prefix and suffix to a copy of the orig field_name
        if (translation_map != null) {
            // The map is keyed by the bare column name, such as "int_val", and a null lookup
            // result means no rename.
            String mapped_name = (String) translation_map.get(_field_name);
            if (mapped_name != null) {
                // Clearing these parameters affects only this call. The caller's own variables are
                // untouched because Java passes references by value.
                prefix = null;
                suffix = null;
                field_name = mapped_name;
            }
        }
        if (prefix != null) {
            // Example: prefix "*" with column int_val leaves field_name as "int_val" and asks
            // form.getContaining("int_val"), which can return more than one field.
            if (prefix.equals("*")) is_regex = true;
            else field_name = prefix + field_name;
        }
        if (suffix != null ){
            if (suffix.equals("*")) is_regex = true;
            else field_name += suffix;
        }
        // In containment mode an empty result logs a warning when requested. The list is returned
        // as the form gave it.
        if (is_regex) {
            lst = form.getContaining(field_name);
            if (lst.size() == 0 && warn_if_absent) warn(form,field_name,suffix,prefix,translation_map);
        } else {
            // Exact mode checks containsField first. If the name is absent it returns the empty
            // list without calling form.get.
            boolean contains = form.containsField(field_name);
            if (!contains) {
                if (warn_if_absent) {
                    warn(form,field_name,suffix,prefix,translation_map);
                }
                // The shared empty list goes back to the caller, whose loop then does nothing for
                // this column.
                return lst;
            }
            field = form.get(field_name);
            // A found field is wrapped in a new one-element list so that both modes return the
            // same shape.
            lst = new ArrayList();
            lst.add(field);
        }
        // In containment mode this is the form's own list. In exact mode it is the one-element
        // list built above.
        return lst;
    } // end getFieldFromForm

    private static final void warn(Form form,
                                   String field_name,
                                   String suffix,
                                   String prefix,
                                   Map translation_map) {
        // The warning names the form, the resolved field name, and the prefix, suffix and map
        // used, so a naming mismatch can be traced from the log.
        log.warn(form.getName(),
                 ": No automatic validators will be added for Field [", field_name,
                 "]. This field does not exist in the front-end form. (this could be normal). suffix=[" + suffix
                 + "] prefix=[" + prefix + "] map=", translation_map);
    }


    /** validate the passed fields before saving them to the db.
     * @throws ValidateException when bean cannot be saved
     */
    protected static void validateBeforeSaveNew(alltypes saveMe) throws ValidateException {
        // Collects every failing rule into one message before throwing. The only rule is that
        // int_val must have been set on a new bean. An insert of a bean with, say, only
        // varchar_val set fails here, and the message includes the current int_val value.
        int err_count = 0;
        StringBuffer sb = new StringBuffer("The following validation errors were found").
                                   append(IOUtil.LINE_SEP);
        // The check looks at the modified flag, not the value, so explicitly setting int_val to 0
        // passes.
        if (!saveMe.isModified_int_val()) {
            err_count++;
            sb.append("int_val was not set (this field is required in the database)").append(";")
                      .append("current value=").append(saveMe.get_int_val())
                      .append(IOUtil.LINE_SEP);
        }
        // Throwing before any SQL is built means a failed validation leaves the database untouched
        // and the bean not discarded.
        if (err_count > 0) {
            throw new ValidateException(sb.toString());
        }
    } //end validateBeforeSaveNew


    /** validate the passed fields before saving them to the db.
     * @throws ValidateException when bean cannot be saved
     */
    protected static void validateBeforeSaveUpdate(alltypes saveMe) throws ValidateException {
        // Called by save() on the update branch, including forced updates of new beans, before any
        // SQL is built.
        int err_count = 0;
        StringBuffer sb = new StringBuffer("The following validation errors were found").
                                   append(IOUtil.LINE_SEP);
        // The int_val check for updates has an empty body, so it adds no error.
        if (saveMe.isModified_int_val()){
            // reserved
        }
        // An exception here stops save() before any statement is prepared.
        if (err_count > 0) {
            throw new ValidateException(sb.toString());
        }
    } //end validateBeforeSaveUpdate
}
