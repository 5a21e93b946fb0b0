/*
 * Passes only when both password fields hold equal non-null values, and on a mismatch calls reset
 * on both fields with the same form data.
 */
package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

/**
 * A validator which checks if two password fields are the same.
 */
public final class VPasswordGroup extends FormValidator
{
   Password field_one, field_two;

   public VPasswordGroup (
     Form form, String msg, String name,
     Password field_one, Password field_two )
   {
      super(form, msg, name);
      Argcheck.notnull(field_one, "parm field_one was null");
      Argcheck.notnull(field_two, "parm field_two was null");
      this.field_one = field_one;
      this.field_two = field_two;
   }
   
   public boolean validate ( FormData data, HttpServletRequest r )
   {

      String one = field_one.getValue(data);
      String two = field_two.getValue(data);

      boolean same = false;
      // A null first value never matches, even when the second is also null; a null second value
      // fails through equals.
      if ( one != null ) {
         if ( one.equals(two) ) same = true;
      }

      if ( !same ) {
         // Resets happen only on failure; matching values are left as entered.
         field_one.reset(data);
         field_two.reset(data);
      }
      
      return same;
   }
}
