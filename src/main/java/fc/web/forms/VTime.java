package fc.web.forms;

import jakarta.servlet.http.HttpServletRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Validator for string of user input of a time of day, useful 
 * for scheduling applications.
 */
public final class VTime extends FieldValidator
{
   boolean useAM_PM = true;
   boolean allow_space = true;

   public VTime ( AbstractText field, String msg )
   {
      super(field, msg);
   }

   public void useAM_PM(boolean yes)
   {
      useAM_PM = yes;
   }

   public void allowSpaceBeforeAM_PM(boolean yes)
   {
      allow_space = yes;
   }

   public boolean validate ( FormData data, HttpServletRequest r )
   {
      String value = ((AbstractText)field).getValue(data);
      if ( value == null ) return false;

      boolean ok=true;
      // Formatters are created per call because SimpleDateFormat instances are not safe to share
      // between threads.
      DateFormat format1=null, format2=null;

      if ( useAM_PM ) {
         // The format "h:mma" accepts input like "9:30PM". The format2 variant accepts "9:30 PM".
         format1 = new SimpleDateFormat("h:mma");
         if ( allow_space ) format2 = new SimpleDateFormat("h:mm a");
      }
      // Without AM/PM the hour is read on the 24-hour clock, e.g. "21:30".
      else format1 = new SimpleDateFormat("H:mm");

      Date d=null;
      try {
        d = parseWhole(format1, value);
      }
      catch (Exception e) {
         // The spaced format is tried only after the unspaced one fails. Any second failure leaves
         // d null.
         if ( format2 != null ) {
            try { d = parseWhole(format2, value); }
            catch (Exception e2) { }
         }
      }

      if ( d==null) ok = false;
      else {
         // The parsed Date is stored under the field name for later use. Only its time-of-day part
         // comes from the input.
         data.putValidatedData ( field.getName(), d );
      }

      return ok;
   }

   /**
    * The whole value must be a time, with no trailing text, and its hour and minutes must be in
    * range: "13:30PM" or "9:75PM" fail rather than roll over.
    */
   static Date parseWhole ( DateFormat format, String value ) throws ParseException
   {
      format.setLenient(false);
      ParsePosition pos = new ParsePosition(0);
      Date d = format.parse(value, pos);
      if ( d == null || pos.getIndex() != value.length() ) {
         throw new ParseException(value, pos.getIndex());
      }
      return d;
   }
}
