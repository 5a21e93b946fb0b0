/*
 * Checks one text field's value against optional rules set by chainable setters: an inclusive
 * length range, characters that must not appear, the only characters allowed, or a regular
 * expression the whole value must match. Each setter turns on its own check flag, and validate
 * runs the enabled checks in a fixed order, stopping at the first failure. Null and empty values
 * are settled by allowEmpty before any check runs. The allowed-characters and pattern checks
 * exclude each other, so the later setter wins; toString lists the active rules.
 */
package fc.web.forms;

import fc.util.Argcheck;
import fc.util.StringUtil;

import jakarta.servlet.http.HttpServletRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A validator that checks various simple things about a Text field, 
 * such as whether or not it is all integers, doesn't contain certain 
 * forbidden characters, doesn't contain too many 
 * or too few characters.
 */
public final class VText extends FieldValidator
{
   static final boolean dbg = false;

   boolean checkLength=false;
   boolean checkUnallowedChars=false;
   boolean checkAllowedChars=false;
   boolean checkAllowedPat=false;
   boolean allowEmpty = true;
   boolean trim = false;
   boolean intOnly = false, floatOnly = false;

   /**
    * Read only when checkLength is set; both bounds are inclusive.
    */
   int minlength, maxlength;

   String unallowedChars;
   String allowedChars;
   Pattern allowedPat;

   /**
    * Whitespace, digits, whitespace, matched against the whole value.
    */
   private static final String intOnlyRE = "\\s*\\d*\\s*";
   /**
    * Optional minus, then digits with an optional point, or a point and digits. For example
    * "-3.5", ".5" and "3." match, but "-" and "." alone do not.
    */
   private static final String floatOnlyRE = "\\s*-?(\\d+\\.?\\d*|\\.\\d+)\\s*";

   public VText ( AbstractText field, String msg )
   {
      super(field, msg);
   }

   /**
    * Trimming happens in validate before the empty test, so with trim on, a value of only spaces
    * counts as empty.
    */
   public void trimSpaces ( boolean trim )
   { 
      this.trim = trim;
   }

   public VText allowEmpty ( boolean yes )
   {  
      this.allowEmpty = yes;
      return this;
   }

   public VText allowIntegersOnly ()
   {  
      setAllowedPattern ( Pattern.compile(intOnlyRE) );
      // Must come after setAllowedPattern, which clears intOnly and floatOnly; in the other order
      // toString would print the pattern instead of "ints only".
      intOnly = true;
      return this;
   }

   public VText allowFloatingOnly()
   {  
      setAllowedPattern ( Pattern.compile(floatOnlyRE) );
      floatOnly = true;
      return this;
   }

   public VText setLengthRange ( int min, int max )
   {  
      this.minlength = min;
      this.maxlength = max;
      checkLength=true;
      return this;
   }

   public VText setMaxSize ( int maxchars )
   {
      // A minimum of zero means only the upper bound can fail; setMinSize instead uses
      // Integer.MAX_VALUE as the upper bound.
      setLengthRange ( 0, maxchars);
      return this;
   }

   public VText setMinSize ( int minchars )
   {
      setLengthRange ( minchars, Integer.MAX_VALUE );
      return this;
   }

   public VText setUnallowedChars ( String chars )
   {
      Argcheck.notnull(chars, "specified param 'chars' was null");
      unallowedChars = chars;
      checkUnallowedChars=true;
      return this;
   }

   public VText setAllowedChars ( String chars )
   {
      Argcheck.notnull(chars, "specified param 'chars' was null");
      allowedChars = chars;
      checkAllowedChars=true;
      // Turns off any pattern check, including one from allowIntegersOnly, so the later of the two
      // setters decides.
      checkAllowedPat=false;
      return this;
   }

   public VText setAllowedPattern ( Pattern pat )
   {
      Argcheck.notnull(pat, "specified param 'pat' was null");
      allowedPat = pat;
      checkAllowedPat=true;
      checkAllowedChars=false;
      // A caller-supplied pattern drops the int and float labels, so toString shows the pattern
      // itself.
      intOnly=floatOnly=false;
      return this;
   }

   public String toString ()
   {

      StringBuffer sb = new StringBuffer(512);

      sb.append ( "VText(" );

      if ( checkLength ) {
         sb.append ( "Len=[");
         sb.append ( minlength );
         sb.append ( "-" );
         sb.append ( maxlength );
         sb.append ( "]" );
         sb.append ( ", ");
      }

      if ( checkUnallowedChars ) {
         sb.append ( "Unallowed=" );
         sb.append ( unallowedChars );
         sb.append ( ", " );
      }

      if ( checkAllowedChars ) {
         sb.append ( "Allowed=" );
         sb.append ( allowedChars );
         sb.append ( ", " );
      }

      if ( checkAllowedPat ) {
         if ( intOnly ) sb.append ( "ints only" );
         else if ( floatOnly ) sb.append ( "floats only");
         else {
            sb.append ( "Pattern=" );
            sb.append ( StringUtil.viewableAscii(allowedPat.pattern()) );
         }
         sb.append(", ");
      }

      if ( trim ) {
         sb.append ( "Trim=true" );
         sb.append ( ", " );
      }

      //delete trailing ", " if anything was appended
      if ( sb.length() > "VText(".length() ) {
         // The two deletions remove the ", " after the last rule, e.g. giving "VText(Len=[2-4],
         // Trim=true)".
         sb.deleteCharAt(sb.length()-1);
         sb.deleteCharAt(sb.length()-1);
      }
      sb.append ( ")" );

      return sb.toString();
   }
   
   public boolean validate ( FormData data, HttpServletRequest r )
   {

      String value = ((AbstractText)field).getValue(data);

      // A null value is decided by allowEmpty alone; no other check runs.
      if ( value == null ) {
         if ( allowEmpty ) return true;
         else return false;
      }

      if ( trim ) value = value.trim();

      // These tests run after trimming, so "  " with trim on counts as empty.
      if ( allowEmpty && isEmpty(value) ) return true;
      if ( !allowEmpty && isEmpty(value) ) return false;
      
      boolean ok=true;

      // Each later check runs only while ok is still true, in the order length, unallowed chars,
      // allowed chars, pattern.
      if ( checkLength ) {
         ok = checkLength(value);
      }


      if ( checkUnallowedChars && ok ) {
         ok = checkUnallowedChars(value);
      }

      if ( checkAllowedChars && ok ) {
         ok = checkAllowedChars(value);
      }

      if ( checkAllowedPat && ok ) {
         ok = checkAllowedPat(value);
      }

      return ok;
   }

   final boolean isEmpty ( String val )
   {
      if ( val.length() == 0 ) return true;
      else return false;
   }

   final boolean checkLength ( String val )
   {
      if ( val == null ) return false;

      int len = val.length();
      // Example: a range of 2 to 4 passes "abc" (length 3) and fails "abcde" (length 5).
      if ( len >= minlength && len <= maxlength ) return true;
      else return false;
   }

   final boolean checkAllowedChars ( String val )
   {
      if ( val == null ) return false;

      char ch;
      char allowed;
      boolean found_one = false;

      for (int i=0;i<val.length(); i++) {
         ch = val.charAt(i);
         found_one = false;
         //if is not in allowed string, then not ok!
         for (int a=0;a<allowedChars.length();a++) {
            allowed = allowedChars.charAt(a);
            if ( ch == allowed ) {
               found_one = true;
               break;
            }
         }
         // Any character missing from allowedChars fails at once; e.g. with allowed "0123456789",
         // "12a" fails at 'a'.
         if ( !found_one ) return false;
      }


      // After the loop this is false only for an empty value, which validate has already handled.
      if ( !found_one) return false;
      else return true;
   }

   final boolean checkUnallowedChars ( String val )
   {
      if ( val == null ) return false;

      char ch;
      char unallowed;
      boolean found_one = false;

      for (int i=0;i<val.length(); i++) {
         ch = val.charAt(i);
         //if is in unallowed string, then not ok!
         for (int a=0;a<unallowedChars.length();a++) {
            unallowed = unallowedChars.charAt(a);
            if ( ch == unallowed ) {
               found_one = true;
               // The break leaves only the inner loop; the outer scan goes on, but the result is
               // already decided.
               break;
            }
         }

      }


      if ( found_one) return false;
      else return true;
   }

   final boolean checkAllowedPat ( String val )
   {
      if ( val == null ) return false;

      Matcher m = allowedPat.matcher(val);
      // matches requires the entire value to match, so the float pattern fails "3.5kg" even though
      // it starts with a number.
      if ( m.matches() ) return true;
      else return false;

   }

}
