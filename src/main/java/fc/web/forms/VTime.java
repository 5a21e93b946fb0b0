package fc.web.forms;

import jakarta.servlet.http.HttpServletRequest;

import java.text.DateFormat;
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
      else format1 = new SimpleDateFormat("h:mm");

      Date d=null;
      try {
        // DateFormat.parse ignores trailing text after a valid time.
        d = format1.parse(value);
      }
      catch (Exception e) {
         // The spaced format is tried only after the unspaced one fails. Any second failure leaves
         // d null.
         if ( format2 != null ) {
            try { d = format2.parse(value); }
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
}
