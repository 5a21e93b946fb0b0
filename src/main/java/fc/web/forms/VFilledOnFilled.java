package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

/** A <code>FormValidator</code> which validates a group of <code>Fields</code>
  * based on the completeness of a second group of <code>Fields</code>. 
  */
public abstract class VFilledOnFilled extends VConditional
{
   /**
    * Both groups are required to be non-null. Each applies its own rule (all filled or empty, one
    * or more, and so on).
    */
   VFilledGroup pre, post;

   public VFilledOnFilled ( Form form, String msg, String name,
                            VFilledGroup pre_filled, VFilledGroup post_filled )
   {
      super(form, msg, name);
      Argcheck.istrue ( pre_filled != null, "specified pre validator was null" );
      Argcheck.istrue ( post_filled != null, "specified post validator was null" );
      pre = pre_filled;
      post = post_filled;
   }

   /**
    * The post group is tested only through postConditionMet, separately from this one.
    */
   public boolean preConditionMet ( FormData data, HttpServletRequest r )
   {
      return pre.validate(data, r);
   }

   public boolean postConditionMet ( FormData data, HttpServletRequest r )
   {
      return post.validate(data, r);
   }


}
