/*
 * Passes only when two text fields hold equal non-null values, compared exactly with equals,
 * without changing either field.
 */
package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

/**
 * Validates two Text fields and checks that they are the same.
 */
public final class VSameText extends FormValidator
{
   Text field_one, field_two;

   public VSameText (
     Form form, String msg, String name,
     Text field_one, Text field_two )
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
      // Two null values fail, because a null first value leaves same false.
      if ( one != null ) {
         if ( one.equals(two) ) same = true;
      }
      
      return same;
   }
}
