package fc.web.forms;

import fc.io.IOUtil;
import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A group of choices (radio buttons or checkboxes) that are all rendered and
 * submitted under the single name of this field.  The submitted value is the
 * collection of selected choices.
 */
public abstract class ChoiceGroup extends Field {

    /**
     * Options are keyed by choice value, or by label when the value is null, and keep insertion
     * order for rendering. A later choice with the same key replaces the earlier one here but
     * stays in optionsList, so getChoice indices count both.
     */
    private Map options = new LinkedHashMap ();
    private List optionsList = new ArrayList ();
    /**
     * These choices are rendered checked when no form data is given.
     */
    private Map origSelectedMap = new HashMap ();

    private boolean reverseRender = false;
    /**
     * Reversed copy of options, built by reverseRender(true) and discarded by add.
     */
    private Map reverseOptions;
    
    public ChoiceGroup (String name) {
        super (name);
    }

    /**
     * Each element must be a ChoiceGroup.Choice. Otherwise the ClassCastException is logged and
     * rethrown, and the choices added before it stay in the group.
     */
    public ChoiceGroup (String name, List element_list) {
        super (name);
        
        try { 
            for (int i = 0; i < element_list.size(); i++){
                Choice e = (Choice)element_list.get(i);
                add(e);
                e.parent = this;
            }              
        } catch (ClassCastException ex) {
            log.warn("You can only add choices of type: ChoiceGroup.Choice. This is different"
                     + " than just the Choice type.");
            throw ex;
        }
    }

    public abstract Field.Type getType ();

    //------------------------------------------------------------------------
    // Field implementation code
    //------------------------------------------------------------------------    

    /**
     * Adds a choice (radio button or checkbox) to this group.
     */
    public void add (Choice choice) {
        String value = choice.getValue();
        
        // choices are keyed by their value (or the label if no value was
        // given) since that is what gets submitted.
        this.options.put (value, choice);
        this.optionsList.add (choice);
        
        if (choice.isOrigSelected()) {
            this.origSelectedMap.put (value, choice);
        }

        // After an add, reverseRender(true) must be called again before rendering in reverse,
        // because only that call rebuilds the reversed map.
        reverseOptions = null;

        choice.parent = this;
    }

    /**
     * Copies all options of another choicegroup into this one.
     */
    public void addAll (ChoiceGroup choices) {
        Argcheck.notnull (choices, "choicegroup parameter was null");
        Argcheck.istrue (choices != this, "source and target choicegroups are the same");

        // Each choice is copied and added, so the source group keeps its own Choice objects.
        Iterator it = choices.options.values().iterator();
        while (it.hasNext()) {
           Choice ele = (Choice)it.next();
           ele.copyTo (this);
        }
    }
    
    /**
     * Returns a shared empty list when nothing was submitted. Otherwise returns the values view of
     * selectedMap, in no set order.
     */
    public Collection getValue (FormData fd) {
        Data data = (Data)fd.getData (this.name);
        if (data == null) {
            return Form.empty_list;
        } else {
            return data.selectedMap.values();
        }
    }

    /**
     * Sets the submitted selection to those choices in the specified collection
     * whose isOrigSelected() method returns true.
     *
     * @param values a collection of choices
     */
    public void setValue (FormData fd, Collection values) {
        // Only the choices whose isOrigSelected is true become selected. The data entry is
        // replaced even if none are selected.
        Argcheck.notnull (fd, "specified fd param was null");
        Argcheck.notnull (values, "specified values param was null");

        Data data = new Data ();
        fd.putData (this.name, data);        
        
        Iterator it = values.iterator();
        while (it.hasNext()) {
            Choice choice = (Choice)it.next();
            if (choice.isOrigSelected()) {
                data.selectedMap.put (choice.getValue(), choice);
            }
        }
    }

    /**
     * Adds every choice in the specified collection to this group.
     */
    public void setValue (Collection values) {
        // Unlike setValue(fd, values), this adds the choices as options of the group itself.
        Argcheck.notnull (values, "specified values param was null");        
        Iterator it = values.iterator();
        while (it.hasNext()) {
            add ((Choice)it.next());
        }
    }

    public Choice getChoice (int index) {
        return (Choice)optionsList.get (index);
    }

    public boolean isFilled (FormData fd) {
        if (fd == null) {
            return false;
        }
        Data data = (Data)fd.getData (this.name);
        if (data == null) {
            return false;
        }
        if (data.selectedMap.size() == 0) {
            return false;
        }
        
        return true;
    }



    public void setValueFromSubmit (FormData fd, HttpServletRequest request) throws SubmitHackedException {
        // Returns one entry per selected box. When nothing is selected it returns null, so no data
        // is stored and isFilled is false.
        String[] result = request.getParameterValues (name);
                                
        if (result == null) {
            return;
        }
        
        Data data = new Data ();
        fd.putData (this.name, data);
        
        for (int i = 0; i < result.length; i++) {
            // Values that match no option are reported and skipped. Repeated values collapse into
            // one map entry.
            Choice choice = (Choice)options.get (result[i]);
            if (choice == null) {
                StringBuffer sb = new StringBuffer (512);
                sb.append (".setSubmittedValue(): could not match/retrieve a submitted choice from the optionMap")
                  .append ("fieldname=").append (name)
                  .append ("; submited value='").append (result[i]).append ("'")
                  .append ("; choices=").append (options);

                hacklert (request, sb.toString());
            } else {
                data.selectedMap.put (choice.getValue(), choice);
            }
        }
    }

    /**
     * Renders the options in reverse order from the way they were added
     */
    public void reverseRender (boolean reverse) {
        // Guards building the cache, so two callers cannot both fill reverseOptions.
        synchronized (this) {
            this.reverseRender = reverse;

            if (this.reverseRender == true && this.reverseOptions == null) {
                reverseOptions = new LinkedHashMap();
                List tmpList = new ArrayList();
                Iterator it = options.entrySet().iterator();
                while (it.hasNext()) {
                    tmpList.add (it.next());
                }

                // Walks the entries backwards, e.g. options A, B, C give C, B, A.
                for (int i = tmpList.size() - 1; i >= 0; i--) {
                    Map.Entry entry = (Map.Entry)tmpList.get (i);
                    reverseOptions.put (entry.getKey(), entry.getValue());    
                }        
            }
        }
    }

    public void renderImpl (FormData fd, Writer writer) throws IOException {
        // By default each choice is followed by a non-breaking space and nothing comes before it.
        renderImpl (fd, writer, null, "&nbsp;");
    }
    
    /**
     * @param pre is a string to put before every radio button.  If null its ignored.
     * @param post is a string to put after every radio button.  If null its ignored.
     */
    public void renderImpl (FormData fd, Writer writer, String pre, String post) throws IOException {
        Data data = null;
        
        if (fd != null) {
            data = (Data)fd.getData (this.name);
        } 

        Iterator it = null;
        // Relies on reverseOptions having been built by reverseRender(true).
        if (this.reverseRender == true) {
            it = reverseOptions.values().iterator();
        }  else {
            it = options.values().iterator();
        }

        while (it.hasNext()) {
            Choice choice = (Choice)it.next();
            String optionValue = choice.getValue();

            // determine if the choice has been selected or not
            boolean isSelected = false;
            // With form data, selection comes from the submit; without it, from the original
            // selection.
            if (fd != null) {
                if (data != null) {
                    isSelected = data.selectedMap.containsKey (optionValue);
                } else {
                    // do nothing, isSelected already defaulted to false since there is not data to find
                    // if it happens to be one of the selected options.
                }
            } else {
                isSelected = this.origSelectedMap.containsKey (optionValue);
            }
            boolean isDisabled = (isEnabled (fd) == false);

            if (pre != null) {
                writer.write (pre);
            }
            choice.render (writer, isSelected, isDisabled);
            if (post != null) {
                writer.write (post);
            }
        }
    }

    /**
     * Clears the options themselves, not submitted data in any FormData.
     */
    public void reset () {
        options.clear();
        optionsList.clear();
        origSelectedMap.clear();
        reverseRender = false;
        if (reverseOptions != null) {
            reverseOptions.clear();
        }
    }

    /**
     * Returns all options of this group, keyed by their value.
     */
    public Map getAllElements () {
        // Returns the live map; changes made through it bypass optionsList and origSelectedMap.
        return options;
    }

    /**
     * Determines whether the specified choice has been selected in the given
     * form data.
     * 
     * @param choice is a valid choice that is available in this choicegroup object.
     * @param defaultValue returned if fd is null or holds no data for this field.
     */
    public boolean isSelected (FormData fd, Choice choice, boolean defaultValue) {
        // A null fd returns before the choice is checked, so a null choice is accepted in that
        // case.
        if (fd == null) {
            return defaultValue;
        }
            
        Argcheck.notnull (choice, "choice param was null");

        String optionValue = choice.getValue();

        Data data = (Data)fd.getData (this.name);
        if (data == null) {
            return defaultValue;
        } else {
            return data.selectedMap.containsKey (optionValue);
        }
    }

    public void writeLabel (boolean write) {
        Iterator it = options.values().iterator();
        while (it.hasNext()) {
            ((Choice)it.next()).writeLabel (write);
        }
    }

    public String toString() {
        String sep = IOUtil.LINE_SEP;
        
        StringBuffer result = new StringBuffer (super.toString());
        result.append ("; Orig. values: ").append (sep);

        Iterator it = null;
        if (reverseRender == true) {
            it = reverseOptions.values().iterator();
        } else {
            it = options.values().iterator();
        }
        while (it.hasNext()) {            
            result.append ("\t").append (it.next()).append (sep);
        }

        return result.toString();
    }

    //------------------------------------------------------------------------
    // Inner Classes
    //------------------------------------------------------------------------

    static class Data {
        /**
         * Keyed by choice value. It is a HashMap, so getValue order does not follow render order.
         */
        Map selectedMap = new HashMap();  
    }

    /**
     * Not a Field. Rendering uses the parent's name, type and attributes, so the choice must first
     * be added to a group.
     */
    public static class Choice {
        private ChoiceGroup parent;
        private String value;
        private String label;
        private String labelsep = " ";
        private boolean orig_selected;
        private boolean writeLabel = true;
        private boolean writeLabelAfter = true;
        private boolean writeLabelBefore = false;

        /**
         * @param selected toggles if the value will be rendered as checked.
         */
        public Choice (String label, String value, boolean selected) {
            this.label = label;
            this.value = value;
            this.orig_selected = selected;
        }

        public Choice (String label, String value) {
            this (label, value, false);
        }

        public Choice (String label, boolean selected) {
            this (label, null, selected);
        }

        /**
         * The copy keeps label, value, selection and label flags. labelsep returns to the default
         * " ".
         */
        private void copyTo (ChoiceGroup cg) {
            Choice newChoice = new Choice (label, value, orig_selected);

            newChoice.writeLabel = writeLabel;
            newChoice.writeLabelAfter = writeLabelAfter;
            newChoice.writeLabelBefore = writeLabelBefore;

            cg.add (newChoice);
        }

        public void labelBeforeField () {
            this.writeLabelAfter = false;
            this.writeLabelBefore = true;
        }

        public void writeLabel (boolean write) {
            this.writeLabel = write;
        }
        
        /**
         * Renders this choice.  If the form data object is non-null, the choice is
         * rendered as selected if it was submitted; otherwise its original selected
         * state is used.
         */
        public void render (FormData fd, Writer writer, boolean disabled) throws IOException {
            Data data = null;
        
            if (fd != null) {
                // parent is only set by ChoiceGroup.add; a choice that was never added throws
                // NullPointerException here.
                data = (Data)fd.getData (this.parent.name);
            }

            boolean isSelected = false;
            if (fd != null) {
                if (data != null) {
                    isSelected = data.selectedMap.containsKey (getValue());
                } else {
                    // do nothing, isSelected already defaulted to false since there is not data to find.
                }
            } else {
                isSelected = this.isOrigSelected();
            }

            render (writer, isSelected, disabled);                
        }

        public void render (Writer writer, boolean selected, boolean disabled) throws IOException {
            // The label is written as given, outside the input tag.
            if (this.writeLabel == true && writeLabelBefore == true) {
                writer.write (label);
                writer.write (labelsep);
            }
            
            writer.write ("<input type='");
            writer.write (parent.getType ().toString());
            writer.write ("'");
            writer.write (" name='");
            writer.write (this.parent.name);
            writer.write ("'");
            
            if (value != null) {
                writer.write (" value='");
                writer.write (value);
                writer.write ("'");
            }

            if (disabled == true) {
                writer.write (" disabled");
            }
            
            if (selected == true) {
                writer.write (" checked");
            }
          
            if (parent.renderStyleTag == true) { 
                writer.write (" style='");
                writer.write (parent.styleTag); 
                writer.write ("'");
            }

            int arbitraryString_len = parent.arbitraryString.size();
            if (arbitraryString_len > 0) {
                for (int i = 0; i < arbitraryString_len; i++) {
                    writer.write (" ");
                    writer.write (parent.arbitraryString.get(i).toString());
                }
            }
                
            writer.write (">");

            if (this.writeLabel == true && writeLabelAfter == true) {
                writer.write (labelsep);
                writer.write (label);
            }
                        
            writer.write ("</input>");
        }

        /**
         * Returns the value, falling back to the label if no value was given.
         */
        public String getValue () { 
            // With a null value the label serves as the key, e.g. Choice("Red", true) is keyed and
            // matched by "Red".
            if (value != null) {
                return value;
            } else {
                return label;
            }
        }

        /**
         * Converts the choice's value into an integer.
         */
        public int getIntValue () {
            // Throws NumberFormatException if the value or label is not an integer.
            return Integer.parseInt (getValue());
        }

        public short getShortValue (FormData fd) {
            return Short.parseShort (getValue());
        }

        public boolean getBooleanValue (FormData fd) {
            return Boolean.valueOf (getValue());
        }

        public String getLabel () { return label; }

        public void setLabelSeperator (String seperator) {
            this.labelsep = seperator;
        }

        public boolean isOrigSelected () { return orig_selected; }

        public String toString() {
            StringBuffer result = new StringBuffer ("ChoiceGroup.Choice: ");
            result.append ("[value=").append (value);
            result.append ("; label=").append (label).append ("]");
            return result.toString ();
        }
    }
}
