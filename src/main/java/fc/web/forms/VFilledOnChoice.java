/*
 * Conditional validator that applies a filled-fields rule only when a choice with a given value
 * is, or is not, selected in a choice group. preConditionMet decides whether the rule applies by
 * comparing each selected choice's value with choiceValue, then inverting the result when onSelect
 * is false. postConditionMet checks the post fields, requiring all of them filled or, after
 * anyFilled(true), at least one. Both flags are set by onSelected and anyFilled and read on each
 * call.
 */
package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Validates Fields based on whether or not certain
 * choice(s) in a <code>ChoiceGroup</code> are selected.  Currently a
 * field is defined as filled if and only if <code>Field.isFilled()</code> 
 * returns true.
 *
 * Works for 4 cases:
 *<br>
 * (onSelect,    anyFilledOK)
 * (true,        false)   -
 * (true,        true)    -
 * (false,       false)   -
 * (false,       true)    -
 *<br>
 */
public class VFilledOnChoice extends VConditional
{
   ChoiceGroup cg;
   List postFields;  
   String choiceValue;

   boolean onSelect=true,
           anyFilledOK=false;

   static final boolean dbg = false;

   public VFilledOnChoice ( 
      Form form, String msg, String name,
      ChoiceGroup cg,
      String choiceValue,
      List postFields )
   {
      super(form, msg, name);
      Argcheck.istrue ( postFields.size() > 0,
         "specified post field list was empty" );
      Argcheck.istrue ( cg != null,
         "specified choicegroup field was null" );
      Argcheck.istrue ( choiceValue != null && choiceValue.length() > 0,
         "choiceValue was null or empty" );
      this.cg = cg;
      this.choiceValue = choiceValue;
      // Copies the list so later changes by the caller do not alter the checked fields; the checks
      // above reject an empty list, a null group, and a null or empty value.
      this.postFields = new ArrayList ( postFields );
   }

   public VFilledOnChoice ( 
      Form form, String msg, String name,
      ChoiceGroup cg,
      String choiceValue,
      Field[] postFields )
   {
      this ( form, msg, name, cg, choiceValue, Arrays.asList(postFields) );
   }


   public VFilledOnChoice anyFilled ( boolean yes ) 
   {
      anyFilledOK = yes;
      return this;
   }


   //TODO QUIRK!!!! currently choiceValue is compared value to value
   //and not name to name
   public boolean preConditionMet ( FormData data, HttpServletRequest r )
   {
      boolean yes = cg.isFilled (data);
      Collection c;
      ChoiceGroup.Choice ch;

      if ( yes ) {
         c = cg.getValue(data);
         Iterator it = c.iterator();
         while ( it.hasNext() ) {
            ch = (ChoiceGroup.Choice)it.next();
            String choiceval = ch.getValue();
            // A match ends the loop with yes true; each non-matching choice sets yes to false
            // before moving on, so the last state tells whether any selected choice matched.
            if ( choiceValue.equals(choiceval) ) {
               yes = true;
               break;
            }
            yes = false;
         }
      }


      // With onSelect true the rule applies only when the value is selected; with false, only when
      // it is not.
      if ( onSelect ) {
         if ( !yes ) return false;
      }
      else {
         if ( yes ) return false;
      }

      return true;
   }

   public boolean postConditionMet ( FormData data, HttpServletRequest r )
   {

      Field fi;
      boolean filled;

      int size = postFields.size();
      boolean one_filled = false;

      for (int i=0;i<size;i++) {
         fi = (Field)postFields.get(i);
         filled = fi.isFilled(data);

         if ( filled) {
            // In any-filled mode the first filled field is enough to pass.
            if (anyFilledOK) return true;
            one_filled = true;
         }

         // In all-filled mode one empty field fails; e.g. with fields X and Y where Y is empty,
         // false is returned at Y.
         if ( !filled && !anyFilledOK ) {
            return false;
         }
      }

      // Reached in all-filled mode only after every field proved filled, and in any-filled mode
      // only when none was filled.
      if ( !one_filled ) return false;
      else return true;

   }

   public void onSelected ( boolean yes ) 
   {
      onSelect = yes;
   }
}
