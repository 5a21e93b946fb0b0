/*
 * Exercises the alltypesMgr class and its alltypes bean against the alltypes table in a live
 * database. It covers save as insert or update, lookups by key, clause, limit and example,
 * deletes, counts and exists, stats(), and the bean's toString and allFieldsMap. Every row a test
 * makes has an int_val in V..V+99. open() and cleanUp() both delete those rows with
 * deleteWhere(MINE), so a failed run leaves nothing behind for the next and other rows of the
 * table are never touched. Each test uses one pooled connection, taken in open() and closed in
 * cleanUp().
 */
package fc.jdbc.dbo.generated;

import static org.junit.Assert.*;

import fc.jdbc.ConnectionMgr;
import fc.jdbc.NamedParamStatement;
import fc.jdbc.PooledConnection;
import fc.jdbc.dbo.DBOException;
import fc.jdbc.dbo.ValidateException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs against the real database; every row made here has an int_val in V..V+99. */
public class AlltypesMgrTest {
    static final int V = 1_939_000_000;
    /**
     * An SQL condition on the test's own rows; with V = 1939000000 it reads "int_val between
     * 1939000000 and 1939000099".
     */
    static final String MINE = "int_val between " + V + " and " + (V + 99);
    static ConnectionMgr mgr;
    PooledConnection con;

    @BeforeClass
    public static void pool() throws Exception {
        // One manager is shared by all tests of the class.
        mgr = new ConnectionMgr("org.postgresql.Driver", "jdbc:postgresql://localhost:5432/backend",
            "backend", "backend");
    }

    @Before
    public void open() throws Exception {
        con = mgr.getConnection();
        // Rows left behind by an earlier run that stopped part way are removed before the test
        // starts.
        alltypesMgr.deleteWhere(con, MINE);
    }

    @After
    public void cleanUp() throws Exception {
        alltypesMgr.deleteWhere(con, MINE);
        con.close();
    }

    /** inserts a row with int_val V + i and returns its id */
    int insert(int i) throws Exception {
        alltypes b = new alltypes().set_int_val(V + i);
        assertEquals(1, alltypesMgr.save(con, b));
        // After the insert, save has put the new row's id into the bean, so it can be returned
        // here.
        return b.get_id();
    }

    /** the int_vals of the beans, less V */
    static List ints(List beans) {
        List out = new ArrayList();
        for (Object b : beans) {
            // Subtracting V turns int_val V+2 into 2, so expected results can be written as
            // List.of(0, 1, 2).
            out.add(((alltypes) b).get_int_val() - V);
        }
        return out;
    }

    @Test
    public void saveInsertsNewBeanAndReadsItsIdBack() throws Exception {
        // One value is set for each column type, so the read-back checks below cover every JDBC
        // mapping the bean has.
        alltypes b = new alltypes().set_int_val(V).set_bigint_val(1L << 40).set_float_val(1.5f)
            .set_double_val(2.25).set_numeric_val(new BigDecimal("12345.678")).set_char_val("ab")
            .set_varchar_val("v").set_date_val(Date.valueOf("2024-02-29"))
            .set_time_val(Time.valueOf("13:45:30"))
            .set_timestamp_val(Timestamp.valueOf("2024-02-29 13:45:30.123")).set_bit_val(false)
            .set_boolean_val(true).set_array_val(con.createArrayOf("int4", new Integer[] {1, 2, 3}))
            .set_varbinary_val(new byte[] {0, 1, (byte) 255}).set_json_val("{\"a\":1}")
            .set_jsonb_val("{\"b\":[1,2]}");
        assertEquals(1, alltypesMgr.save(con, b));
        alltypes r = alltypesMgr.getByKey(con, b.get_id());
        assertEquals(V, r.get_int_val());
        assertEquals(1L << 40, r.get_bigint_val());
        assertEquals(1.5f, r.get_float_val(), 0);
        assertEquals(2.25, r.get_double_val(), 0);
        assertEquals(new BigDecimal("12345.678"), r.get_numeric_val());
        // The char column comes back padded with spaces to its fixed width of ten characters.
        assertEquals("ab        ", r.get_char_val());
        assertEquals(Date.valueOf("2024-02-29"), r.get_date_val());
        assertEquals(Time.valueOf("13:45:30"), r.get_time_val());
        assertEquals(Timestamp.valueOf("2024-02-29 13:45:30.123"), r.get_timestamp_val());
        assertEquals(false, r.get_bit_val());
        assertEquals(true, r.get_boolean_val());
        assertArrayEquals(new Integer[] {1, 2, 3}, (Integer[]) r.get_array_val().getArray());
        assertArrayEquals(new byte[] {0, 1, (byte) 255}, r.get_varbinary_val());
        assertEquals("{\"a\":1}", r.get_json_val());
        // json keeps the text as written, while jsonb comes back in the database's own form, with
        // a space after each colon and comma.
        assertEquals("{\"b\": [1, 2]}", r.get_jsonb_val());
        // longvarchar_val was never set, so it was stored as NULL.
        assertTrue(r.isNullInDB_longvarchar_val());

        // A bean that was inserted and then changed is refused by save with DBOException. A bean
        // loaded by getByKey and then changed is updated instead (see
        // saveOfLoadedBeanAndUpdateChangeTheirRow).
        assertThrows(DBOException.class, () -> alltypesMgr.save(con, b.set_int_val(V + 1)));
        // A bean with no int_val fails validation before anything is written.
        assertThrows(ValidateException.class,
            () -> alltypesMgr.save(con, new alltypes().set_varchar_val("no int")));
        // The loaded bean has no changes, so save writes nothing and reports zero rows.
        assertEquals(0, alltypesMgr.save(con, r));
        // Still a single row, which shows that neither refused save wrote anything.
        assertEquals(1, alltypesMgr.countWhere(con, MINE));
    }

    @Test
    public void saveAndDeleteWhereCloseTheirStatementsOnAPlainConnection() throws Exception {
        // A plain connection from DriverManager, not a pooled one, so any statement the manager
        // leaves open stays open where the checks below can see it.
        Connection plain = DriverManager.getConnection("jdbc:postgresql://localhost:5432/backend",
            "backend", "backend");
        List made = new ArrayList();
        // The proxy passes every call on to the plain connection and records each Statement it
        // hands out.
        Connection rec = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class[] {Connection.class}, (p, m, args) -> {
                Object r = m.invoke(plain, args);
                if (r instanceof Statement) {
                    made.add(r);
                }
                return r;
            });
        try {
            alltypes b = new alltypes().set_int_val(V);
            alltypesMgr.save(rec, b); // the insert, then the id read back
            // getByKey runs on con, not on rec, so only the update of this save is recorded.
            alltypesMgr.save(rec, alltypesMgr.getByKey(con, b.get_id()).set_int_val(V + 1));
            assertEquals(1, alltypesMgr.deleteWhere(rec, MINE));
            // Four statements in all: the insert and the id read back of the first save, the
            // update of the second, and the delete.
            assertEquals(4, made.size());
            for (Object st : made) {
                // Each statement the manager made must have been closed by the manager itself.
                assertTrue(((Statement) st).isClosed());
            }
        } finally {
            plain.close();
        }
    }

    @Test
    public void queriesReturnTheMatchingRows() throws Exception {
        int id = insert(0);
        insert(1);
        insert(2);
        String order = "where " + MINE + " order by int_val";
        assertEquals(V, alltypesMgr.getByKey(con, id).get_int_val());
        assertNull(alltypesMgr.getByKey(con, -1));
        // getAll returns every row of the table, including rows made elsewhere, so only inclusion
        // is checked.
        assertTrue(ints(alltypesMgr.getAll(con)).containsAll(List.of(0, 1, 2)));
        assertEquals(List.of(0, 1, 2), ints(alltypesMgr.getAll(con, order)));
        // Of the rows 0, 1 and 2 in order, the arguments 2 and 1 give [1, 2]: two rows, after
        // skipping the first.
        assertEquals(List.of(1, 2), ints(alltypesMgr.getLimited(con, order, 2, 1)));
        assertEquals(List.of(2), ints(alltypesMgr.getWhere(con, "int_val = " + (V + 2))));
        alltypes q = new alltypes().set_int_val(V + 1);
        // Query by example: only the fields set on q, here int_val = V+1, become conditions.
        assertEquals(List.of(1), ints(alltypesMgr.getUsing(con, q)));

        PreparedStatement ps = con.prepareStatement("select * from alltypes where int_val = ?");
        ps.setInt(1, V + 2);
        assertEquals(List.of(2), ints(alltypesMgr.getUsing(con, ps)));
        NamedParamStatement nps = new NamedParamStatement(con,
            "select * from alltypes where int_val = :v::int or int_val = :v + 1 order by id");
        nps.setObject("v", V);
        assertEquals(List.of(0, 1), ints(alltypesMgr.getUsing(con, nps)));

        ResultSet rs = con.createStatement().executeQuery(
            "select " + alltypesMgr.columns() + " from alltypes where int_val = " + V);
        assertTrue(rs.next());
        alltypes b = alltypesMgr.getFromRS(rs);
        assertEquals(id, b.get_id());
        // A bean built from a result set is treated as already stored and unchanged.
        assertFalse(b.isNew() || b.isModified());
        assertFalse(rs.next());
        // Once the cursor is past the last row, getFromRS returns null.
        assertNull(alltypesMgr.getFromRS(rs));
        // columns("t") qualifies each column with the alias t, which getFromRS(rs, "t") then
        // reads; with descending order the first row is V+2.
        rs = con.createStatement().executeQuery("select " + alltypesMgr.columns("t")
            + " from alltypes t where " + MINE + " order by int_val desc");
        assertTrue(rs.next());
        assertEquals(V + 2, alltypesMgr.getFromRS(rs, "t").get_int_val());
        rs = con.createStatement().executeQuery(
            "select * from alltypes where int_val = " + (V + 1));
        assertTrue(rs.next());
        // getFromRS1Table reads a select * row of this single table.
        assertEquals(V + 1, alltypesMgr.getFromRS1Table(rs).get_int_val());
    }

    @Test
    public void saveOfLoadedBeanAndUpdateChangeTheirRow() throws Exception {
        int id = insert(0);
        int id2 = insert(1);
        // A bean loaded by getByKey and changed is saved as an update of its own row, and the row
        // of id2 stays as it was.
        alltypes b = alltypesMgr.getByKey(con, id).set_varchar_val("changed").set_int_val(V + 10);
        assertEquals(1, alltypesMgr.save(con, b));
        alltypes r = alltypesMgr.getByKey(con, id);
        assertEquals("changed", r.get_varchar_val());
        assertEquals(V + 10, r.get_int_val());
        assertEquals(V + 1, alltypesMgr.getByKey(con, id2).get_int_val());

        // update writes the fields set on the bean to the row with the given key and returns the
        // number of rows changed.
        assertEquals(1, alltypesMgr.update(con, new alltypes().set_int_val(V + 11), id2));
        assertEquals(V + 11, alltypesMgr.getByKey(con, id2).get_int_val());
        assertEquals(2, alltypesMgr.countWhere(con, MINE));
    }

    @Test
    public void deletesRemoveTheirRows() throws Exception {
        int id = insert(0);
        int id1 = insert(1);
        insert(2);
        insert(3);
        insert(4);
        alltypesMgr.delete(con, alltypesMgr.getByKey(con, id));
        assertNull(alltypesMgr.getByKey(con, id));
        alltypes fresh = new alltypes().set_int_val(V);
        // A bean that was never saved has no row to delete, and delete throws.
        assertThrows(DBOException.class, () -> alltypesMgr.delete(con, fresh));
        alltypesMgr.deleteByKey(con, id1);
        assertNull(alltypesMgr.getByKey(con, id1));
        // Deleting a key that no longer exists throws, rather than returning zero.
        assertThrows(DBOException.class, () -> alltypesMgr.deleteByKey(con, id1));
        // Delete by example removes only the row with int_val V+2.
        assertEquals(1, alltypesMgr.deleteUsing(con, new alltypes().set_int_val(V + 2)));
        // Of the remaining rows, V+3 and V+4 match, so two are deleted and none are left.
        assertEquals(2, alltypesMgr.deleteWhere(con, "int_val > " + (V + 2) + " and " + MINE));
        assertEquals(0, alltypesMgr.countWhere(con, MINE));
    }

    @Test
    public void countsAndExistsSeeTheRows() throws Exception {
        int id = insert(0);
        insert(1);
        assertEquals(2, alltypesMgr.countWhere(con, MINE));
        assertEquals(1, alltypesMgr.countUsing(con, new alltypes().set_int_val(V + 1)));
        assertTrue(alltypesMgr.exists(con, id));
        assertFalse(alltypesMgr.exists(con, -1));
        assertTrue(alltypesMgr.existsUsing(con, new alltypes().set_int_val(V)));
        assertFalse(alltypesMgr.existsUsing(con, new alltypes().set_int_val(V + 9)));
        // one snapshot, so rows that other tests add meanwhile are not counted
        con.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
        con.setAutoCommit(false);
        try {
            int n = alltypesMgr.count(con);
            insert(2);
            // Inside the transaction the count sees the transaction's own insert. The rollback
            // below removes that row again.
            assertEquals(n + 1, alltypesMgr.count(con));
        } finally {
            con.rollback();
            // The connection is set back to autocommit and read committed, so cleanUp's delete
            // runs under the usual settings.
            con.setAutoCommit(true);
            con.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
        }
    }

    /** the count that stats() shows for the method */
    static int calls(String method) {
        // Each line of stats() begins with a method name and a space, for example "save() ".
        for (String l : alltypesMgr.stats().split("\\R")) {
            if (l.startsWith(method + " ")) {
                // All non-digits after the name are removed and the digits left are parsed, so " :
                // 12" gives 12.
                return Integer.parseInt(l.substring(method.length()).replaceAll("\\D", ""));
            }
        }
        throw new AssertionError(method + " not in stats()");
    }

    @Test
    public void statsToStringAndFieldsMapShowTheBean() throws Exception {
        int saves = calls("save()");
        int id = insert(0);
        // One insert adds exactly one to the save() count.
        assertEquals(saves + 1, calls("save()"));

        alltypes b = alltypesMgr.getByKey(con, id).set_varchar_val("abc").setNull_bigint_val();
        String[] lines = b.toString().split("\\R");
        // Two heading lines, a line of column titles, then one line for each of the 19 fields,
        // which makes 22.
        assertEquals(2 + 1 + 19, lines.length);
        String head = lines[2];
        String[] cols = {"Field", "Value", "isModified", "isNullinDB", "isSerial/AutoInc"};
        for (int i = 3; i < lines.length; i++) {
            assertEquals(head.length(), lines[i].length());
            for (String col : cols) {
                int at = head.indexOf(col);
                // In every field line, each column starts where its title starts in the title
                // line: a space just before it and a non-space at it.
                assertTrue(lines[i], lines[i].charAt(at - 1) == ' ' && lines[i].charAt(at) != ' ');
            }
        }
        // lines[3] is the first field, id, marked in the first column as the primary key.
        assertEquals('x', lines[3].charAt(0)); // id is the primary key
        // lines[11] is the ninth field, varchar_val, eight lines after id.
        assertEquals(head.indexOf("Field"), lines[11].indexOf("varchar_val "));
        assertEquals("abc", lines[11].substring(head.indexOf("Value")).split(" ")[0]);
        assertEquals('x', lines[11].charAt(head.indexOf("isModified")));
        // lines[4] is smallint_val, which was never set and so is NULL in the row.
        assertEquals('x', lines[4].charAt(head.indexOf("isNullinDB"))); // smallint_val

        Map m = b.allFieldsMap();
        // One entry per field, each value as a string. Fields that are null map to null:
        // bigint_val was set to null above, and smallint_val and numeric_val were never set.
        assertEquals(19, m.size());
        assertEquals(String.valueOf(V), m.get("int_val"));
        assertEquals("abc", m.get("varchar_val"));
        assertNull(m.get("bigint_val"));
        assertNull(m.get("smallint_val"));
        assertNull(m.get("numeric_val"));
    }

    @Test
    public void setNullStoresNullAndUsingQueriesMatchIt() throws Exception {
        // setNull_smallint_val comes after the value 5, so smallint_val is stored as NULL, while
        // bigint_val keeps 7.
        alltypes b = new alltypes().set_int_val(V).set_smallint_val((short) 5)
            .setNull_smallint_val().set_bigint_val(7);
        alltypesMgr.save(con, b);
        alltypes r = alltypesMgr.getByKey(con, b.get_id());
        assertTrue(r.isNullInDB_smallint_val());
        assertFalse(r.isNullInDB_bigint_val() || r.isNullInDB_int_val());
        // "is NULL" takes no '?', so int_val must still bind to the first one
        alltypes q = new alltypes().setNull_smallint_val().set_int_val(V);
        assertEquals(1, alltypesMgr.countUsing(con, q));
        assertEquals(1, alltypesMgr.getUsing(con, q).size());
        // Saving a loaded bean with setNull writes NULL over the stored 7.
        alltypesMgr.save(con, r.setNull_bigint_val());
        assertTrue(alltypesMgr.getByKey(con, b.get_id()).isNullInDB_bigint_val());
        // Delete by example matches the NULL column in the same way as the count and the get
        // above.
        assertEquals(1, alltypesMgr.deleteUsing(con, q));
    }
}
