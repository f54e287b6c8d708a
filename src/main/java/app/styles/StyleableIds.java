/*
 * Holds constant arrays of attribute resource ids, in groups of one, two, three and four, for code
 * that needs an attribute array.
 */
package app.styles;

public final class StyleableIds {
    public static final int[] attrsPair = {
         2130968996, 2130969491
    };
    public static final int[] attrsQuad = {
         2130968633, 2130968634, 2130968955, 2130968993
    };
    public static final int[] attrsTriple = {
         2130968576, 2130968623, 2130969310
    };
    public static final int[] attrsSingle = {
         2130969294
    };
}
