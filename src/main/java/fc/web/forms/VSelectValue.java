package fc.web.forms;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Collection;
import java.util.Iterator;

/**
 * Validates a single Select field for 0 or more selected 
 * option(s) or if a certain error code (i.e. a certain values
 * string) is selected.
 */
public final class VSelectValue extends FieldValidator
{
   String errorval;

   public VSelectValue ( Select field, String msg, String errorval )
   {
      super(field, msg);
      this.errorval = errorval;
   }
   
   public boolean validate ( FormData data, HttpServletRequest r )
   {
      Collection opts = ((Select)field).getValue(data);
      // Having nothing selected always fails.
      if ( opts == null || opts.size() == 0 ) return false;

      Select.Option op;
      Iterator it = opts.iterator();
      while ( it.hasNext() ) {
         op = (Select.Option)it.next();
         // Any selected option whose value equals errorval fails the check, even if other valid
         // options are also selected.
         if ( op.getValue().equals(errorval) ) return false;
      }

      return true;
   }

}
