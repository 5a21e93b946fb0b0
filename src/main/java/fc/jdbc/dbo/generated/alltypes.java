/*
 * Holds one table row as a mutable object, with one column for each common SQL type, and tracks
 * three kinds of flag: per column, whether it was modified; per column, whether it is null in the
 * database; and, for the smallint, bigint, float and double columns, whether null was requested.
 * Setters, setNull methods and the increment and decrement helpers store a value, mark that column
 * and the whole row modified, and return the object so calls can be chained. allFieldsMap and
 * toString read values and flags together to give a string map or a text table. resetModified
 * clears every modified flag at once. A lazily created map, used only under the object's lock,
 * holds extra caller data next to the columns.
 */
package fc.jdbc.dbo.generated;

import fc.jdbc.dbo.DBO;

/**
 * Each instance stands for one row; isDiscarded, used in toString, comes from the DBO base class.
 */
public class alltypes extends DBO
{

	/**
	 * Field initializers run before this body, so the true set here replaces the false given where
	 * __isNew is declared.
	 */
	public alltypes(){
		__isNew = true;

	}// constructor

	boolean __force_update = false;
	/**
	 * Stays null until the first putExtraData and is only touched while holding the lock on this
	 * object.
	 */
	private java.util.Map __extra_data;

	/**
	 * Only the constructor and setNew change this; resetModified leaves it as it is.
	 */
	private boolean __isNew = false;
	/**
	 * Row-level flag raised by every setter, setNull and inc/dec method together with that
	 * column's own flag; only resetModified lowers it.
	 */
	private boolean __isModified = false;

	/**
	 * Raised only by set_id, which is package-private.
	 */
	private boolean __isModified_id = false;
	/**
	 * The isNullInDB flags are protected and nothing in this class sets them, so they stay false
	 * unless a subclass or code in this package changes them; toString's note says they mean
	 * something only for rows that are not new.
	 */
	protected boolean __isNullInDB_id = false;
	public boolean isModified_id() {return __isModified_id;}
	public boolean isNullInDB_id() {return __isNullInDB_id;}

	private boolean __isModified_smallint_val = false;
	/**
	 * Raised with the modified flag by setNull_smallint_val; allFieldsMap then reports the column
	 * as null whatever smallint_val holds, and only resetModified lowers it again.
	 */
	private boolean __isModified_smallint_val_setnull = false;
	protected boolean __isNullInDB_smallint_val = false;
	public boolean isModified_smallint_val() {return __isModified_smallint_val;}
	public boolean isModifiedSetNull_smallint_val() {return __isModified_smallint_val_setnull;}
	public boolean isNullInDB_smallint_val() {return __isNullInDB_smallint_val;}

	/**
	 * int_val, like id, has no setNull flag, so through this class these primitive columns can
	 * only be given a number.
	 */
	private boolean __isModified_int_val = false;
	protected boolean __isNullInDB_int_val = false;
	public boolean isModified_int_val() {return __isModified_int_val;}
	public boolean isNullInDB_int_val() {return __isNullInDB_int_val;}

	private boolean __isModified_bigint_val = false;
	private boolean __isModified_bigint_val_setnull = false;
	protected boolean __isNullInDB_bigint_val = false;
	public boolean isModified_bigint_val() {return __isModified_bigint_val;}
	public boolean isModifiedSetNull_bigint_val() {return __isModified_bigint_val_setnull;}
	public boolean isNullInDB_bigint_val() {return __isNullInDB_bigint_val;}

	private boolean __isModified_float_val = false;
	/**
	 * Same pattern as smallint_val: a primitive float cannot hold null, so this flag carries the
	 * request to treat the column as NULL.
	 */
	private boolean __isModified_float_val_setnull = false;
	protected boolean __isNullInDB_float_val = false;
	public boolean isModified_float_val() {return __isModified_float_val;}
	public boolean isModifiedSetNull_float_val() {return __isModified_float_val_setnull;}
	public boolean isNullInDB_float_val() {return __isNullInDB_float_val;}

	private boolean __isModified_double_val = false;
	private boolean __isModified_double_val_setnull = false;
	protected boolean __isNullInDB_double_val = false;
	public boolean isModified_double_val() {return __isModified_double_val;}
	public boolean isModifiedSetNull_double_val() {return __isModified_double_val_setnull;}
	public boolean isNullInDB_double_val() {return __isNullInDB_double_val;}

	/**
	 * From numeric_val onward the columns are object types, so null is held in the field itself
	 * and no setnull flag is kept.
	 */
	private boolean __isModified_numeric_val = false;
	protected boolean __isNullInDB_numeric_val = false;
	public boolean isModified_numeric_val() {return __isModified_numeric_val;}
	public boolean isNullInDB_numeric_val() {return __isNullInDB_numeric_val;}

	private boolean __isModified_char_val = false;
	protected boolean __isNullInDB_char_val = false;
	public boolean isModified_char_val() {return __isModified_char_val;}
	public boolean isNullInDB_char_val() {return __isNullInDB_char_val;}

	private boolean __isModified_varchar_val = false;
	protected boolean __isNullInDB_varchar_val = false;
	public boolean isModified_varchar_val() {return __isModified_varchar_val;}
	public boolean isNullInDB_varchar_val() {return __isNullInDB_varchar_val;}

	private boolean __isModified_longvarchar_val = false;
	protected boolean __isNullInDB_longvarchar_val = false;
	public boolean isModified_longvarchar_val() {return __isModified_longvarchar_val;}
	public boolean isNullInDB_longvarchar_val() {return __isNullInDB_longvarchar_val;}

	private boolean __isModified_date_val = false;
	protected boolean __isNullInDB_date_val = false;
	public boolean isModified_date_val() {return __isModified_date_val;}
	public boolean isNullInDB_date_val() {return __isNullInDB_date_val;}

	private boolean __isModified_time_val = false;
	protected boolean __isNullInDB_time_val = false;
	public boolean isModified_time_val() {return __isModified_time_val;}
	public boolean isNullInDB_time_val() {return __isNullInDB_time_val;}

	private boolean __isModified_timestamp_val = false;
	protected boolean __isNullInDB_timestamp_val = false;
	public boolean isModified_timestamp_val() {return __isModified_timestamp_val;}
	public boolean isNullInDB_timestamp_val() {return __isNullInDB_timestamp_val;}

	private boolean __isModified_bit_val = false;
	protected boolean __isNullInDB_bit_val = false;
	public boolean isModified_bit_val() {return __isModified_bit_val;}
	public boolean isNullInDB_bit_val() {return __isNullInDB_bit_val;}

	private boolean __isModified_array_val = false;
	protected boolean __isNullInDB_array_val = false;
	public boolean isModified_array_val() {return __isModified_array_val;}
	public boolean isNullInDB_array_val() {return __isNullInDB_array_val;}

	private boolean __isModified_boolean_val = false;
	protected boolean __isNullInDB_boolean_val = false;
	public boolean isModified_boolean_val() {return __isModified_boolean_val;}
	public boolean isNullInDB_boolean_val() {return __isNullInDB_boolean_val;}

	private boolean __isModified_varbinary_val = false;
	protected boolean __isNullInDB_varbinary_val = false;
	public boolean isModified_varbinary_val() {return __isModified_varbinary_val;}
	public boolean isNullInDB_varbinary_val() {return __isNullInDB_varbinary_val;}

	private boolean __isModified_json_val = false;
	protected boolean __isNullInDB_json_val = false;
	public boolean isModified_json_val() {return __isModified_json_val;}
	public boolean isNullInDB_json_val() {return __isNullInDB_json_val;}

	private boolean __isModified_jsonb_val = false;
	protected boolean __isNullInDB_jsonb_val = false;
	public boolean isModified_jsonb_val() {return __isModified_jsonb_val;}
	public boolean isNullInDB_jsonb_val() {return __isNullInDB_jsonb_val;}


	public boolean isNew() { return __isNew; }
	/**
	 * Protected, so only subclasses and this package can mark a row as new or existing.
	 */
	protected void setNew(boolean s) { __isNew = s; }

	public boolean isModified() { return __isModified; }
	/**
	 * Clears the row flag, every per-column modified flag and all four setnull flags, but leaves
	 * values, isNew and the isNullInDB flags alone. Example: after setNull_bigint_val then
	 * resetModified, allFieldsMap falls back to __isNullInDB_bigint_val, so with that false it
	 * reports bigint_val's stored number instead of null.
	 */
	void resetModified(){

	__isModified = false;
	__isModified_id = false;
	__isModified_smallint_val = false;
	__isModified_smallint_val_setnull = false;
	__isModified_int_val = false;
	__isModified_bigint_val = false;
	__isModified_bigint_val_setnull = false;
	__isModified_float_val = false;
	__isModified_float_val_setnull = false;
	__isModified_double_val = false;
	__isModified_double_val_setnull = false;
	__isModified_numeric_val = false;
	__isModified_char_val = false;
	__isModified_varchar_val = false;
	__isModified_longvarchar_val = false;
	__isModified_date_val = false;
	__isModified_time_val = false;
	__isModified_timestamp_val = false;
	__isModified_bit_val = false;
	__isModified_array_val = false;
	__isModified_boolean_val = false;
	__isModified_varbinary_val = false;
	__isModified_json_val = false;
	__isModified_jsonb_val = false;
	}

	public void putExtraData(Object key, Object data){
		// The lock makes the lazy creation happen once, so two first calls cannot each create a
		// map and lose the other's entries; the put runs under it too.
		synchronized(this){
			// The first call creates the map; HashMap accepts null keys and values, and putting a
			// key again replaces the earlier data.
			if (__extra_data == null){
				__extra_data = new java.util.HashMap();
			}
			__extra_data.put(key,data);
		}
	}

	/**
	 * Same as putExtraData.
	 */
	public void put(Object key, Object data){
		putExtraData(key,data);
	}

	public Object getExtraData(Object key){
		synchronized(this){
			// Null here, a missing key and a key mapped to null all give null, so a caller cannot
			// tell them apart.
			if (__extra_data == null){
				return null;
			}
			return __extra_data.get(key);
		}
	}

	/**
	 * Same as getExtraData.
	 */
	public Object get(Object key){
		return getExtraData(key);
	}

	/**
	 * Builds a header line with the row state and the note, then a seven-column table with one
	 * line per column, marking primary key, modified, null in database and serial with an x.
	 */
	public String toString(){
		String lineSep = fc.io.IOUtil.LINE_SEP;
		StringBuffer out = new StringBuffer(256);
		out.append("Class Name: [alltypes]");
		out.append(" [isDiscarded=").append(isDiscarded()).append("]");
		out.append(" [isNew=").append(isNew()).append("]");
		out.append(" [isModified=").append(isModified()).append("]");
		out.append(lineSep);	
		out.append("Note: IsNullInDB only meaningful for existing rows (i.e., isNew=false)");
		out.append(lineSep);
	
		// The table is printed into this in-memory buffer and only appended to the header after
		// endTable.
		java.io.ByteArrayOutputStream content = new java.io.ByteArrayOutputStream(768);
		fc.io.TablePrinter.PrintConfig pcon = new fc.io.TablePrinter.PrintConfig();
		pcon.setPrintBorders(false);
		pcon.setCellSpacing(1);
		pcon.setCellPadding(0);
		pcon.setAutoFit(true);
		// The 7 matches the seven cells printed in the header row and in each column row below.
		fc.io.TablePrinter tp = new fc.io.TablePrinter(7, new java.io.PrintStream(content), pcon);
		// nil and leftnil are the same dash; anno marks a true flag, and nil shows a false one.
		String nil = "-";
		String leftnil = "-";
		String anno = "x";
	
		tp.startTable();    
		tp.startRow();
		tp.printCell("PK");
		tp.printCell("FK");
		tp.printCell("Field");
		tp.printCell("Value");
		tp.printCell("isModified");
		tp.printCell("isNullinDB");
		tp.printCell("isSerial/AutoInc");
		tp.endRow();
		
	
			// Only the id row is marked as primary key and as serial; every other row prints
			// dashes there.
			tp.startRow();  
			tp.printCell(anno); //Primary Key
			tp.printCell(nil);  //Foreign Key
			tp.printCell("id");  //Some sort of field display
			// Primitive columns print their Java value even when the database holds NULL, because
			// the null state shows only in the flag cells.
			tp.printCell(String.valueOf(id) );
			tp.printCell(__isModified_id ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_id ? anno : nil );  //is field NULL
			tp.printCell(anno);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("smallint_val");  //Some sort of field display
			// The setnull flags are not printed, so after setNull_smallint_val on a new object
			// this row shows value 0 with only the modified cell marked.
			tp.printCell(String.valueOf(smallint_val) );
			tp.printCell(__isModified_smallint_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_smallint_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("int_val");  //Some sort of field display
			tp.printCell(String.valueOf(int_val) );
			tp.printCell(__isModified_int_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_int_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("bigint_val");  //Some sort of field display
			tp.printCell(String.valueOf(bigint_val) );
			tp.printCell(__isModified_bigint_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_bigint_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("float_val");  //Some sort of field display
			tp.printCell(String.valueOf(float_val) );
			tp.printCell(__isModified_float_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_float_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("double_val");  //Some sort of field display
			tp.printCell(String.valueOf(double_val) );
			tp.printCell(__isModified_double_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_double_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("numeric_val");  //Some sort of field display
			tp.printCell(String.valueOf(numeric_val) );
			tp.printCell(__isModified_numeric_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_numeric_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("char_val");  //Some sort of field display
			// For object columns, String.valueOf on a null reference gives the text null rather
			// than throwing.
			tp.printCell(String.valueOf(char_val) );
			tp.printCell(__isModified_char_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_char_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("varchar_val");  //Some sort of field display
			tp.printCell(String.valueOf(varchar_val) );
			tp.printCell(__isModified_varchar_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_varchar_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("longvarchar_val");  //Some sort of field display
			tp.printCell(String.valueOf(longvarchar_val) );
			tp.printCell(__isModified_longvarchar_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_longvarchar_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("date_val");  //Some sort of field display
			tp.printCell(String.valueOf(date_val) );
			tp.printCell(__isModified_date_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_date_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("time_val");  //Some sort of field display
			tp.printCell(String.valueOf(time_val) );
			tp.printCell(__isModified_time_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_time_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("timestamp_val");  //Some sort of field display
			tp.printCell(String.valueOf(timestamp_val) );
			tp.printCell(__isModified_timestamp_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_timestamp_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("bit_val");  //Some sort of field display
			tp.printCell(String.valueOf(bit_val) );
			tp.printCell(__isModified_bit_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_bit_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("array_val");  //Some sort of field display
			// The cell shows whatever the driver's Array object gives from toString.
			tp.printCell(String.valueOf(array_val) );
			tp.printCell(__isModified_array_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_array_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("boolean_val");  //Some sort of field display
			tp.printCell(String.valueOf(boolean_val) );
			tp.printCell(__isModified_boolean_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_boolean_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("varbinary_val");  //Some sort of field display
			// byte[] goes to String.valueOf(Object), so the cell shows the array's type-and-hash
			// text, not its bytes.
			tp.printCell(String.valueOf(varbinary_val) );
			tp.printCell(__isModified_varbinary_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_varbinary_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("json_val");  //Some sort of field display
			tp.printCell(String.valueOf(json_val) );
			tp.printCell(__isModified_json_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_json_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
			tp.startRow();  
			tp.printCell(leftnil); //Primary Key
			tp.printCell(leftnil);  //Foreign Key
			tp.printCell("jsonb_val");  //Some sort of field display
			tp.printCell(String.valueOf(jsonb_val) );
			tp.printCell(__isModified_jsonb_val ? anno : nil );  //is field modified
			tp.printCell(__isNullInDB_jsonb_val ? anno : nil );  //is field NULL
			tp.printCell(nil);  //is serial db field
			tp.endRow();
		
	
		tp.endTable();    
		// ByteArrayOutputStream.toString decodes the printed bytes with the platform default
		// charset.
		out.append(content.toString());
		return out.toString();

	}

	/**
	 * Maps each of the 19 column names to its value as a String, or to null where the column
	 * counts as null. A new HashMap is built on each call, so callers may change it without
	 * touching this object.
	 */
	public java.util.Map allFieldsMap(){

		java.util.HashMap valueMap = new java.util.HashMap();
		// id and int_val have no null flags and are always converted, so their entries are never
		// null.
		valueMap.put("id" , String.valueOf(id) );
		// A pending setNull wins over the stored number; if the column is unchanged, the database
		// null flag decides. Example: set_smallint_val(7) gives "7", setNull_smallint_val() gives
		// null, and an untouched object gives null if __isNullInDB_smallint_val is true and "0" if
		// it is false.
		valueMap.put("smallint_val" , (__isModified_smallint_val ? (__isModified_smallint_val_setnull ? null :  String.valueOf(smallint_val) ): (__isNullInDB_smallint_val ? null: String.valueOf(smallint_val) )) );
		valueMap.put("int_val" , String.valueOf(int_val) );
		valueMap.put("bigint_val" , (__isModified_bigint_val ? (__isModified_bigint_val_setnull ? null :  String.valueOf(bigint_val) ): (__isNullInDB_bigint_val ? null: String.valueOf(bigint_val) )) );
		valueMap.put("float_val" , (__isModified_float_val ? (__isModified_float_val_setnull ? null :  String.valueOf(float_val) ): (__isNullInDB_float_val ? null: String.valueOf(float_val) )) );
		valueMap.put("double_val" , (__isModified_double_val ? (__isModified_double_val_setnull ? null :  String.valueOf(double_val) ): (__isNullInDB_double_val ? null: String.valueOf(double_val) )) );
		// Object columns map to null exactly when the field is null; their isNullInDB and modified
		// flags are not consulted here.
		valueMap.put("numeric_val" , (numeric_val == null ? null : String.valueOf(numeric_val) ) );
		valueMap.put("char_val" , (char_val == null ? null : String.valueOf(char_val) ) );
		valueMap.put("varchar_val" , (varchar_val == null ? null : String.valueOf(varchar_val) ) );
		valueMap.put("longvarchar_val" , (longvarchar_val == null ? null : String.valueOf(longvarchar_val) ) );
		valueMap.put("date_val" , (date_val == null ? null : String.valueOf(date_val) ) );
		valueMap.put("time_val" , (time_val == null ? null : String.valueOf(time_val) ) );
		valueMap.put("timestamp_val" , (timestamp_val == null ? null : String.valueOf(timestamp_val) ) );
		valueMap.put("bit_val" , (bit_val == null ? null : String.valueOf(bit_val) ) );
		valueMap.put("array_val" , (array_val == null ? null : String.valueOf(array_val) ) );
		valueMap.put("boolean_val" , (boolean_val == null ? null : String.valueOf(boolean_val) ) );
		// As in toString, this gives the byte array's type-and-hash text, not its contents.
		valueMap.put("varbinary_val" , (varbinary_val == null ? null : String.valueOf(varbinary_val) ) );
		valueMap.put("json_val" , (json_val == null ? null : String.valueOf(json_val) ) );
		valueMap.put("jsonb_val" , (jsonb_val == null ? null : String.valueOf(jsonb_val) ) );
		return valueMap;

	}

	// Primary Key
	private int id ;
	// Other Field
	private short smallint_val ;
	// Other Field
	private int int_val ;
	// Other Field
	private long bigint_val ;
	// Other Field
	private float float_val ;
	// Other Field
	private double double_val ;
	// Other Field
	private java.math.BigDecimal numeric_val ;
	// Other Field
	private String char_val ;
	// Other Field
	private String varchar_val ;
	// Other Field
	private String longvarchar_val ;
	// Other Field
	private java.sql.Date date_val ;
	// Other Field
	private java.sql.Time time_val ;
	// Other Field
	private java.sql.Timestamp timestamp_val ;
	// Other Field
	private Boolean bit_val ;
	// Other Field
	private java.sql.Array array_val ;
	// Other Field
	private Boolean boolean_val ;
	// Other Field
	private byte[] varbinary_val ;
	// Other Field
	private String json_val ;
	// Other Field
	private String jsonb_val ;

	int __orig_id;

	public int get_id() { return id;}
	
	 /**
	  * Package-private, unlike the other setters, so only code in this package can change the key;
	  * it still marks the row modified.
	  */
	 alltypes set_id(int id){
		this.id = id;
		__isModified_id = true;
		__isModified = true;
		return this;
	}
	public short get_smallint_val() { return smallint_val;}
	
	/**
	 * Stores the value and raises the column and row flags; the setnull flag is not touched here,
	 * so resetModified is where it is lowered.
	 */
	public  alltypes set_smallint_val(short smallint_val){
		this.smallint_val = smallint_val;
		__isModified_smallint_val = true;
		__isModified = true;
		return this;
	}
	/**
	 * Leaves smallint_val as it was, so get_smallint_val still returns the old number; only the
	 * flags record the request for null.
	 */
	public  alltypes setNull_smallint_val(){
		
		__isModified_smallint_val = true;
		__isModified_smallint_val_setnull = true;
		__isModified = true;
		return this;
	}
	public int get_int_val() { return int_val;}
	
	public  alltypes set_int_val(int int_val){
		this.int_val = int_val;
		__isModified_int_val = true;
		__isModified = true;
		return this;
	}
	public long get_bigint_val() { return bigint_val;}
	
	public  alltypes set_bigint_val(long bigint_val){
		this.bigint_val = bigint_val;
		__isModified_bigint_val = true;
		__isModified = true;
		return this;
	}
	/**
	 * Same as setNull_smallint_val: bigint_val keeps its number and only the flags change.
	 */
	public  alltypes setNull_bigint_val(){
		
		__isModified_bigint_val = true;
		__isModified_bigint_val_setnull = true;
		__isModified = true;
		return this;
	}
	public float get_float_val() { return float_val;}
	
	public  alltypes set_float_val(float float_val){
		this.float_val = float_val;
		__isModified_float_val = true;
		__isModified = true;
		return this;
	}
	public  alltypes setNull_float_val(){
		
		__isModified_float_val = true;
		__isModified_float_val_setnull = true;
		__isModified = true;
		return this;
	}
	public double get_double_val() { return double_val;}
	
	public  alltypes set_double_val(double double_val){
		this.double_val = double_val;
		__isModified_double_val = true;
		__isModified = true;
		return this;
	}
	public  alltypes setNull_double_val(){
		
		__isModified_double_val = true;
		__isModified_double_val_setnull = true;
		__isModified = true;
		return this;
	}
	public java.math.BigDecimal get_numeric_val() { return numeric_val;}
	
	/**
	 * Passing null stores null, which allFieldsMap then reports as null; object columns need no
	 * setNull method.
	 */
	public  alltypes set_numeric_val(java.math.BigDecimal numeric_val){
		this.numeric_val = numeric_val;
		__isModified_numeric_val = true;
		__isModified = true;
		return this;
	}
	public String get_char_val() { return char_val;}
	
	public  alltypes set_char_val(String char_val){
		this.char_val = char_val;
		__isModified_char_val = true;
		__isModified = true;
		return this;
	}
	public String get_varchar_val() { return varchar_val;}
	
	public  alltypes set_varchar_val(String varchar_val){
		this.varchar_val = varchar_val;
		__isModified_varchar_val = true;
		__isModified = true;
		return this;
	}
	public String get_longvarchar_val() { return longvarchar_val;}
	
	public  alltypes set_longvarchar_val(String longvarchar_val){
		this.longvarchar_val = longvarchar_val;
		__isModified_longvarchar_val = true;
		__isModified = true;
		return this;
	}
	public java.sql.Date get_date_val() { return date_val;}
	
	public  alltypes set_date_val(java.sql.Date date_val){
		this.date_val = date_val;
		__isModified_date_val = true;
		__isModified = true;
		return this;
	}
	public java.sql.Time get_time_val() { return time_val;}
	
	public  alltypes set_time_val(java.sql.Time time_val){
		this.time_val = time_val;
		__isModified_time_val = true;
		__isModified = true;
		return this;
	}
	public java.sql.Timestamp get_timestamp_val() { return timestamp_val;}
	
	public  alltypes set_timestamp_val(java.sql.Timestamp timestamp_val){
		this.timestamp_val = timestamp_val;
		__isModified_timestamp_val = true;
		__isModified = true;
		return this;
	}
	public Boolean get_bit_val() { return bit_val;}
	
	public  alltypes set_bit_val(Boolean bit_val){
		this.bit_val = bit_val;
		__isModified_bit_val = true;
		__isModified = true;
		return this;
	}
	public java.sql.Array get_array_val() { return array_val;}
	
	public  alltypes set_array_val(java.sql.Array array_val){
		this.array_val = array_val;
		__isModified_array_val = true;
		__isModified = true;
		return this;
	}
	public Boolean get_boolean_val() { return boolean_val;}
	
	public  alltypes set_boolean_val(Boolean boolean_val){
		this.boolean_val = boolean_val;
		__isModified_boolean_val = true;
		__isModified = true;
		return this;
	}
	/**
	 * Returns the stored array itself, so changing its bytes changes this object without raising
	 * any modified flag.
	 */
	public byte[] get_varbinary_val() { return varbinary_val;}
	
	/**
	 * Keeps the caller's array reference, so later changes the caller makes to that array show up
	 * here too.
	 */
	public  alltypes set_varbinary_val(byte[] varbinary_val){
		this.varbinary_val = varbinary_val;
		__isModified_varbinary_val = true;
		__isModified = true;
		return this;
	}
	public String get_json_val() { return json_val;}
	
	public  alltypes set_json_val(String json_val){
		this.json_val = json_val;
		__isModified_json_val = true;
		__isModified = true;
		return this;
	}
	public String get_jsonb_val() { return jsonb_val;}
	
	public  alltypes set_jsonb_val(String jsonb_val){
		this.jsonb_val = jsonb_val;
		__isModified_jsonb_val = true;
		__isModified = true;
		return this;
	}

	/**
	 * Plain int arithmetic wraps, so Integer.MAX_VALUE plus 1 becomes Integer.MIN_VALUE.
	 */
	public  alltypes inc_int_val(){
		int_val += 1;
		__isModified_int_val = true;
		__isModified = true;
		return this;
	}
	public  alltypes inc_int_val(int step){
		int_val += step;
		__isModified_int_val = true;
		__isModified = true;
		return this;
	}
	/**
	 * Caps the result at limit. Example: int_val 8, step 5, limit 10 gives 10; int_val 2 gives 7.
	 * The sum is formed before the cap, so a sum that overflows has already wrapped to a negative
	 * number and passes the cap.
	 */
	public  alltypes inc_int_val(int step, int limit){
		int_val = Math.min(int_val + step, limit);
		__isModified_int_val = true;
		__isModified = true;
		return this;
	}
	public  alltypes dec_int_val(){
		int_val -= 1;
		__isModified_int_val = true;
		__isModified = true;
		return this;
	}
	public  alltypes dec_int_val(int step){
		int_val -= step;
		__isModified_int_val = true;
		__isModified = true;
		return this;
	}
	/**
	 * Floors the result at limit. Example: int_val 3, step 5, limit 0 gives 0; int_val 9 gives 4.
	 */
	public  alltypes dec_int_val(int step, int limit){
		int_val = Math.max(int_val - step, limit);
		__isModified_int_val = true;
		__isModified = true;
		return this;
	}
	/**
	 * long arithmetic wraps the same way at Long.MAX_VALUE.
	 */
	public  alltypes inc_bigint_val(){
		bigint_val += 1;
		__isModified_bigint_val = true;
		__isModified = true;
		return this;
	}
	public  alltypes inc_bigint_val(long step){
		bigint_val += step;
		__isModified_bigint_val = true;
		__isModified = true;
		return this;
	}
	/**
	 * The int limit is widened to long before the comparison, so a cap above Integer.MAX_VALUE
	 * cannot be given. Example: bigint_val 100, step 50, limit 120 gives 120.
	 */
	public  alltypes inc_bigint_val(long step, int limit){
		bigint_val = Math.min(bigint_val + step, limit);
		__isModified_bigint_val = true;
		__isModified = true;
		return this;
	}
	public  alltypes dec_bigint_val(){
		bigint_val -= 1;
		__isModified_bigint_val = true;
		__isModified = true;
		return this;
	}
	public  alltypes dec_bigint_val(long step){
		bigint_val -= step;
		__isModified_bigint_val = true;
		__isModified = true;
		return this;
	}
	/**
	 * Floors at the widened limit. Example: bigint_val 10, step 30, limit -5 gives -5, while step
	 * 3 gives 7.
	 */
	public  alltypes dec_bigint_val(long step, int limit){
		bigint_val = Math.max(bigint_val - step, limit);
		__isModified_bigint_val = true;
		__isModified = true;
		return this;
	}

}// alltypes

/*    end of class def   */
