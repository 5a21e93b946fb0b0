/*
 * Provides the shared behaviour of text-entry form fields. Each field keeps one field-wide
 * original value for rendering, and each request's submitted value is stored in a FormData under
 * the field's name as a small Data holder. setValueFromSubmit and setValue(fd, ...) create that
 * holder. The value getters read it back and parse it as numbers or booleans when asked.
 * getRenderValue chooses between the original and the submitted value, and reset copies the
 * original back into an existing holder.
 */
package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

/**
 * Base class holding the functionality shared by text-entry fields.
 */
public abstract class AbstractText extends Field {
    /**
     * Default shown when rendering without form data or when the field is disabled. It is never
     * null, because the constructor and setValue(String) replace null with an empty string.
     */
    String orig_value;
    /**
     * When true, submitted text is trimmed before the empty check, so "  " counts as no input.
     */
    boolean trimValues = true;
    
    AbstractText (String name) {
        this (name, "");
    }

    AbstractText (String name, String value) {
        super(name);

        if (value == null) {
            // mostly harmless, consume the error.
            log.warn("specified value was null, defaulting to \"\"");
            value = "";
        }
    
        this.orig_value = value;
    }

    //------------------------------------------------------------------------
    // Field implementation code
    //------------------------------------------------------------------------

    public void setValueFromSubmit (FormData fd, HttpServletRequest request) throws SubmitHackedException {
        // A missing parameter and an empty one are handled differently. If the parameter is
        // missing on an enabled field, hacklert is called. If it is empty, nothing is stored. In
        // both cases no Data is stored, so getValue returns null and isFilled returns false.
        String result = request.getParameter (name);
                                
        if (result == null) {
            if (enabled && isEnabled (fd)) {
                hacklert (request, "Did not find [" + name + "] field in the request (but expected to), defaulting to \"\"");
            }
            return;
            
        } else {
            if (trimValues == true) {
               result = result.trim ();
            }

            // no data is set if the value is empty (after trimming, if enabled).
            if (result.equals ("")) {
                return;
            }
        }
            
        Data data = new Data ();
        fd.putData (this.name, data);
        data.value = result;
    }

    // just override orig_value
    public void setValue (String value) {
        if (value == null) {
            // mostly harmless, consume the error.
            log.warn("specified value was null, defaulting to \"\"");
            value = "";
        }
       
        this.orig_value = value;
    }

    /**
     * Stores the value as submitted data for this request only, unlike setValue(String), which
     * changes only the field-wide original.
     */
    public void setValue (FormData fd, String value) {
        Argcheck.notnull (fd, "specified fd param was null");

        if (value == null) {
            // mostly harmless, consume the error.
            log.warn("specified value was null, defaulting to \"\"");
            value = "";
        }

        Data data = new Data ();
        fd.putData (this.name, data);
        data.value = value;
    }

    public String getValue (FormData fd) {
        Data data = (Data)fd.getData (this.name);      
        if (data == null) {  
            return null;
            
        } else {
            return data.value;
        }    
    }

    public String getStringValue (FormData fd) {
       String value = getValue (fd);
       if (value == null) {
           value = "";
       }
       return value;
    }


    /**
     * Only a stored value is trimmed. With nothing stored, parseInt receives null and throws
     * NumberFormatException, just as it does for non-numeric text such as "12a"; the short, float
     * and double getters behave the same way.
     */
    public int getIntValue (FormData fd) {
        String value = getValue (fd);

        if (value != null) {
            value = value.trim ();
        }
        return Integer.parseInt (value);
    }

    public short getShortValue (FormData fd) {
        String value = getValue (fd);

        if (value != null) {
            value = value.trim ();
        }
        return Short.parseShort (value);
    }

    public float getFloatValue (FormData fd) { 
        String output = getValue (fd);
        if (output != null) {
            output = output.trim ();
        }
        return Float.parseFloat (output);        
    }

    public double getDoubleValue (FormData fd) { 
        String output = getValue (fd);
        if (output != null) {
            output = output.trim ();
        }
        return Double.parseDouble (output);        
    }

    /**
     * Boolean.valueOf is true only for "true" in any case. Null or any other text gives false.
     */
    public boolean getBooleanValue (FormData fd) {
        return Boolean.valueOf (getValue(fd));
    }

    /**
     * A disabled field always renders the original value and ignores submitted data. When form
     * data is present but nothing is stored, the output is "" rather than the original, so a field
     * the user left empty stays empty when redisplayed.
     */
    String getRenderValue (FormData fd) {
        if (enabled == false) {
            return orig_value;
        } 

        String output;
        if (fd != null) {
            Data data = (Data)fd.getData (this.name);
            if (data == null) {  
                output = "";
            } else {
                output = data.value;
            }
        } else {
            output = orig_value;
        }

        return output;
    }

    public boolean isFilled (FormData fd) {
        Data data = (Data)fd.getData (this.name);
        if (data == null) {
            return false;
        }
    
        if (data.value == null) {
            log.error ("Internal error: unexpected state");
            return true ;

        } else {
            return true;
        }
    }

    /**
     * Only an existing holder is overwritten. If nothing is stored, nothing is created, so
     * getValue still returns null after reset.
     */
    public void reset (FormData fd) {
        Data data = (Data)fd.getData (this.name);
        if (data != null) {
            data.value = orig_value;
        }
    }

    public void trimValues (boolean trim) {
        this.trimValues = trim;
    }

    public String toString () {
        return super.toString () + "; Orig. value: [" + orig_value + "]";
    }

    //------------------------------------------------------------------------
    // Inner Classes
    //------------------------------------------------------------------------

    /**
     * Holds the data for this field within a FormData object.
     */
    static class Data {
        String value;
    }
}
