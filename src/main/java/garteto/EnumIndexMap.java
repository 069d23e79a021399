/*
 * Fills, once at class load, a table indexed by StatusType.Kind ordinal whose length is the number
 * of kinds, so a switch can branch on a small case number; ordinal 3 maps to case 1, ordinal 0 to
 * case 6, and any unassigned ordinal keeps 0.
 */
package garteto;

// Maps StatusType.Kind ordinals to switch case numbers
public final class EnumIndexMap {
    public static final int[] indexMap = new int[StatusType.Kind.all().length];

    static {
        try {
            indexMap[3] = 1;
        } catch (NoSuchFieldError e4) {
        }
        try {
            indexMap[4] = 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            indexMap[2] = 3;
        } catch (NoSuchFieldError e2) {
        }
        try {
            indexMap[5] = 4;
        } catch (NoSuchFieldError e1) {
        }
        try {
            indexMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
