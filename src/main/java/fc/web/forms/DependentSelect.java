/*
 * Implements a select list whose options, size and multiple flag live per request in a Data holder
 * in FormData rather than on the field. setValueFromSubmit first lets the attached Dependency read
 * its own submitted data, then records the submitted values as options in a fresh holder.
 * renderImpl uses the holder from fd, or asks the Dependency for initial values when there is
 * none. It writes the select tag and options, then lets the Dependency render its data.
 * addDependency must be called before submit handling or rendering, since both call the dependency
 * directly.
 */
package fc.web.forms;

import fc.util.Argcheck;
import fc.util.ToString;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DependentSelect extends DependentField {
    
    /**
     * Per-request state for one select: the options to show, keyed by value in insertion order;
     * those preselected for rendering without form data; and the submitted selection.
     */
    public static class Data {
        private LinkedHashMap options = new LinkedHashMap();
        private Map origSelectedMap = new HashMap();
        /**
         * Zero means no size attribute is written.
         */
        private int size = 0;
        private boolean multiple;

        // only used for reading the submitted values.
        private Map selectedMap = null;
        /**
         * Both selectedMap and selectedList stay null until a submit names this field. Until then,
         * rendering with form data treats every option as unselected.
         */
        private List selectedList = null;

        /**
         * Options are keyed by value. Adding a second option with the same value keeps the first
         * one's position but stores the second object.
         */
        public void addOption (Select.Option option) {
            String value = option.getValue();
            
            this.options.put (value, option);
    
            if (option.isOrigSelected()) {
                this.origSelectedMap.put (value, option);
            }
        }

        /**
         * Empties the selection in place without setting the collections back to null.
         */
        public void clearSubmittedData () {
            if (selectedMap != null) {
                selectedMap.clear();
            } 
            if (selectedList != null) {
                selectedList.clear();
            }
        }

        public String toString () {
            return new ToString (this, ToString.Style.VisibleLevel.PRIVATE)
                           .reflect().render();
        }
    }

    public DependentSelect (String name) {
        super (name);
    }

    public Field.Type getType() {
        return Field.Type.SELECT;
    }

    public List getValue (FormData fd) {
        Data data = (Data)fd.getData (this.name);
        if (data == null || data.selectedList == null) {
            return Form.empty_list;
        } else {
            return data.selectedList;
        }
    }

    /**
     * Returns the first selected value, or null if nothing was selected.
     */
    public String getStringValue (FormData fd) {
        // With several values selected, only the first in submit order is returned; for example,
        // "3" then "7" gives "3".
        Data data = (Data)fd.getData (this.name);
        
        if (data == null) {
            return null;
        }

        List list = data.selectedList;
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return ((Select.Option)list.get(0)).getValue();
        }
    }

    /**
     * @throws NumberFormatException if the selected value is not an integer
     */
    public int getIntValue (FormData fd) {
        // When nothing is selected, getStringValue returns null, and parseInt then throws
        // NumberFormatException.
        return Integer.parseInt (getStringValue (fd));
    }

    public boolean getBooleanValue (FormData fd) {
    	// No selection gives null, which Boolean.valueOf maps to false.
    	return Boolean.valueOf (getStringValue (fd));
    }

    public boolean isFilled (FormData fd) {
        if (fd == null) {
            return false;
        }
        Data data = (Data)fd.getData (this.name);
        if (data == null) {
            return false;
        }
        List list = data.selectedList;
        if (list == null || list.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public void setValueFromSubmit (FormData fd, HttpServletRequest request) {
        // update boxes 
        dependency.setDependencyDataFromSubmit (fd, request);

        // look at the non-dependency member box
        String[] result = request.getParameterValues (name);
        
        // The holder is stored even when the field is absent from the request. A later render with
        // this fd therefore uses it instead of the dependency's initial values.
        Data data = new Data ();
        fd.putData (this.name, data);
                    
        if (result == null) {
            return;
        } 
        
        data.selectedMap = new HashMap (); 
        data.selectedList = new ArrayList (); 
        
        // Each submitted string becomes an option built from that value alone. Duplicate values
        // collapse to one entry in selectedMap but all appear in selectedList.
        for (int i = 0; i < result.length; i++) {
            Select.Option option = new Select.Option (result[i]);
            data.selectedMap.put (option.getValue(), option);
            data.selectedList.add (option);
        }    
    }

    public void renderImpl (FormData fd, Writer writer) throws SQLException, IOException {
        Data data = null;

        // The dependency's initial values are used both when there is no form data and when fd
        // holds nothing for this field.
        if (fd == null) {
            data = (Data)dependency.getInitialValues (this);
        } else {
           data = (Data)fd.getData (this.name);
           if (data == null) {
               data = (Data)dependency.getInitialValues (this);
           }
        }
      
        Argcheck.notnull (data, "Internal error: unexpected state, data was null");

        writer.write ("<select");
        writer.write (" name='");
        writer.write (name);
        writer.write ("'");

        if (data.size > 0) {
            writer.write (" size='");
            writer.write (String.valueOf(data.size));
            writer.write ("'");
        }

        if (data.multiple == true) {
            writer.write (" multiple");
        }
        
        if (enabled == false || isEnabled (fd) == false) {
            writer.write (" disabled");
        }

        if (renderStyleTag == true) { 
            writer.write (" style='");
            writer.write (this.styleTag); 
            writer.write ("'");
        }

        int arbitraryString_len = arbitraryString.size();
        if (arbitraryString_len > 0) {
            for (int i = 0; i < arbitraryString_len; i++) {
                writer.write (" ");
                writer.write (arbitraryString.get(i).toString());
            }
        }

        writer.write (">\n");
        Iterator it = data.options.values().iterator();
        while (it.hasNext()) {
            Select.Option osw = (Select.Option)it.next();
            String osw_value = osw.getValue();

            boolean isSelected = false;
            // With form data, only the submitted selection marks options as selected. The original
            // selections apply only when fd is null.
            if (fd != null) {
                if (data.selectedMap != null) {
                    isSelected = data.selectedMap.containsKey (osw_value);
                } else {
                    // do nothing, isSelected already defaulted to false since there is not data to find.
                }
            } else {
                isSelected = data.origSelectedMap.containsKey (osw_value);
            }

            writer.write (osw.render (isSelected));
            writer.write ("\n");
        }

        writer.write ("</select>\n");

        // The dependency's data is written after the closing tag, using the same fd, which may be
        // null.
        dependency.renderDependencyData (fd, writer);
    }

    /**
     * Requires a holder already stored in fd for this field, for example by setValue(fd, list).
     * The change affects only that request's rendering.
     */
    public DependentSelect allowMultiple (FormData fd, boolean multiple) {
        getDataObject (fd).multiple = multiple;
        return this;
    }

    public DependentSelect setSize (FormData fd, int newSize) {
        getDataObject (fd).size = newSize ;
        return this;
    }

    /**
     * Builds a new holder that starts with size zero, multiple off and no submitted selection,
     * then fills its options.
     */
    public void setValue (FormData fd, List values) {
        Argcheck.notnull (fd, "specified fd param was null");

        Data data = new Data ();
        fd.putData (this.name, data);

        setValue (data, values);    
    }

   /**
    * Adds the specified options to the given data object.
    */
   public void setValue (Data data, List values) {
       // Options are keyed by value as in addOption. Those marked originally selected are also
       // recorded for rendering without form data.
       Iterator it = values.iterator();
       while (it.hasNext()) {
           Select.Option option = (Select.Option)it.next();
           String optionValue = option.getValue();
           
           data.options.put (optionValue, option);
           if (option.isOrigSelected()) {
               data.origSelectedMap.put (optionValue, option);
           }
       }         
    }

    Data getDataObject (FormData fd) {
        return (Data)fd.getData (this.name);
    }
}
