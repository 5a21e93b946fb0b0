/*
 * Checks that a fixed, non-empty set of fields meets one group rule about which of them are filled
 * in the submitted form data. The rule is chosen by calling one of four chainable mode setters
 * after construction; each setter turns its own flag on and the other three off, so only one mode
 * is active, and the default is all-filled-or-all-empty. validate dispatches on that flag to one
 * private checker, and each checker calls every field's isFilled with the same data.
 */
package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

/** A <code>FormValidator</code> that checks groups of <code>Fields</code>
  * to conform to certain rules, such as "if any one of these fields is 
  * filled, then all of these fields must also be filled".
  */
public final class VFilledGroup extends FormValidator
{

   /**
    * Checked in array order; the array constructor keeps the caller's array reference, so later
    * changes to that array change what is checked.
    */
   Field[] fields;    //fields to be checked in group

   boolean allFilledOrEmpty,    //choices for validation rules
           onlyOneEmpty,
           onlyOneFilled,
           oneOrMoreFilled;

   static final boolean dbg = false;

   /***
    *@param list list of Text and/or Select and/or Checkbox GroupFields
    */
   public VFilledGroup ( Form form, String msg, String name, List list )
   {
      // toArray builds a new array, so later changes to the list do not affect this validator;
      // each element must be a Field or the array store fails.
      this ( form, msg, name, (Field[])list.toArray(new Field[0]) );
   }

   public VFilledGroup ( Form form, String msg, String name, Field[] fields )
   {
      super(form, msg, name);
      // An empty group is rejected here, so every checker below sees at least one field.
      Argcheck.istrue ( fields.length > 0, "specified field list was empty" );
      this.fields = fields;
      allFilledOrEmpty = true;
      onlyOneEmpty=onlyOneFilled=oneOrMoreFilled = false;
   }

   public VFilledGroup onlyOneEmpty()
   {
      allFilledOrEmpty = false;
      onlyOneEmpty = true;
      onlyOneFilled = oneOrMoreFilled = false;
      return this;
   }

   public VFilledGroup onlyOneFilled()
   {
      allFilledOrEmpty = false;
      onlyOneEmpty = oneOrMoreFilled = false;
      onlyOneFilled = true;
      return this;
   }

   public VFilledGroup oneOrMoreFilled()
   {
      allFilledOrEmpty = false;
      onlyOneEmpty = onlyOneFilled = false;
      oneOrMoreFilled = true;
      return this;
   }

   public VFilledGroup allFilledOrEmpty()
   {
      allFilledOrEmpty = true;
      onlyOneEmpty = onlyOneFilled = oneOrMoreFilled = false;
      return this;
   }

   public boolean validate ( FormData data, HttpServletRequest request )
   {
      if ( oneOrMoreFilled ) return v_oneOrMoreFilled(data);
      if ( onlyOneEmpty ) return v_onlyOneEmpty(data);
      if ( onlyOneFilled ) return v_onlyOneFilled(data);
      return v_allFilledOrEmpty(data);
   }

   
   private boolean v_oneOrMoreFilled( FormData data ) 
   {

      int nfields = fields.length;
      boolean oneFilled = false;

      for (int i=0;i<nfields;i++) {
         Field fi = fields[i];
         if ( fi.isFilled(data) ) {
            oneFilled = true;
            // Stops at the first filled field; the loop never needs to look further.
            break;
         }
      }

      return oneFilled;

   }

   private boolean v_onlyOneFilled( FormData data ) 
   {
      int nfields = fields.length;

      Field fi = null;

         boolean oneFilled = false;

         for (int i=0;i<nfields;i++) {
            fi = fields[i];
            if ( fi.isFilled(data) ) {
               // A second filled field fails the group at once, e.g. with fields A, B, C where A
               // and C are filled, the check fails when C is reached.
               if ( oneFilled ) return false;
               else oneFilled = true;
            }
         }

         return true;
   }

   private boolean v_onlyOneEmpty( FormData data )
   {
      int nfields = fields.length;

      Field fi = null;

         boolean oneEmpty = false;
   
         for (int i=0;i<nfields;i++) {
            fi = fields[i];
            if ( ! fi.isFilled(data) ) {
               // Mirrors the filled check for empty fields: the second empty field found fails the
               // group.
               if ( oneEmpty ) return false;
               else oneEmpty = true;
            }  
         }
   
         return true;
   }

   private boolean v_allFilledOrEmpty(FormData data)
   {
      int nfields = fields.length;

      Field fi = null;
      boolean ok;

      boolean allfilled = true;
      boolean allempty =  true;

         for (int i=0;i<nfields;i++) {
            fi = fields[i];
            if ( fi.isFilled(data) ) allempty = false;
            else allfilled = false;
         }
   
         // Passes only when every field is filled or none is; with two of three filled, both flags
         // end false and the group fails.
         ok = ( allfilled == true ) 
                  ||
              ( allempty == true );
   
         return ok;

   }
}
