package fc.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds a string that lists an object's class and its fields, found by reflection, down to a
 * given visibility. Usage: <tt>new ToString(obj, ToString.Style.VisibleLevel.PRIVATE).reflect().render()</tt>
 */
public final class ToString {

    public static final class Style {
        /** The least visible fields that are listed, from public alone to every field. */
        public enum VisibleLevel { PUBLIC, PROTECTED, DEFAULT, PRIVATE }
    }

    private final Object obj;
    private final Style.VisibleLevel level;
    private final StringBuilder fields = new StringBuilder();

    public ToString(Object obj, Style.VisibleLevel level) {
        Argcheck.notnull(obj, "obj param was null");
        this.obj = obj;
        this.level = level;
    }

    /** Reads the value of every non-static field declared by the object's class. */
    public ToString reflect() {
        // getDeclaredFields lists only the class's own fields, not inherited ones, and in no
        // guaranteed order.
        Field[] all = obj.getClass().getDeclaredFields();
        for (int i = 0; i < all.length; i++) {
            Field f = all[i];
            int mod = f.getModifiers();
            // The enum runs from PUBLIC to PRIVATE, so a field less visible than the level is
            // skipped; PRIVATE lists every field.
            if (Modifier.isStatic(mod) || visibility(mod).compareTo(level) > 0) {
                continue;
            }
            // Needed to read non-public fields. It throws InaccessibleObjectException when the
            // module system denies access.
            f.setAccessible(true);
            if (fields.length() > 0) {
                fields.append(", ");
            }
            try {
                fields.append(f.getName()).append('=').append(f.get(obj));
            } catch (IllegalAccessException e) {
                fields.append(f.getName()).append("=?");
            }
        }
        return this;
    }

    public String render() {
        return obj.getClass().getName() + " [" + fields + "]";
    }

    /**
     * A field with no access modifier is package-private and ranks as DEFAULT, between PROTECTED
     * and PRIVATE.
     */
    private static Style.VisibleLevel visibility(int mod) {
        if (Modifier.isPublic(mod)) return Style.VisibleLevel.PUBLIC;
        if (Modifier.isProtected(mod)) return Style.VisibleLevel.PROTECTED;
        if (Modifier.isPrivate(mod)) return Style.VisibleLevel.PRIVATE;
        return Style.VisibleLevel.DEFAULT;
    }
}
