/*
 * Holds integer arrays of attribute ids as public static final fields of an abstract class with no
 * other members, so they are read statically and the class is never instantiated directly.
 */
package app.ids;

/**
 * Each field fixes only the array reference; any code can still write to the elements, and every
 * reader of that array would see the change.
 */
public abstract class StyleableIds {

    public static final int[] attrsFirst = new int[]{2130968797, 2130968798};
    public static final int[] attrsSecond = new int[]{2130969384, 2130969517};
    public static final int[] attrsThird = new int[]{2130969100, 2130969893};
    public static final int[] attrsFourth = new int[]{2130969328, 2130969329, 2130969330,
            2130969331};
    public static final int[] attrsFifth = new int[]{2130969424, 2130969425,
            2130969426, 2130969427, 2130969428,
            2130969429, 2130969430, 2130969431,
            2130969432, 2130969433};

    public static final int[] attrsSixth = new int[]{2130969471, 2130969472};

    public static final int[] attrsSeventh = new int[]{2130969133};

    public static final int[] attrsEighth = new int[]{2130969653, 2130969654, 2130969656};

    /**
     * Seven values, listed in pairs across lines; readers that index into it depend on this order.
     */
    public static final int[] attrsNinth = new int[]{2130968627, 2130968919
            , 2130969044, 2130969130
            , 2130969552, 2130969743
            , 2130969755};
    public static final int[] attrsTenth = new int[]{2130968942, 2130968943};

    /**
     * Twelve values; the order is kept as written, since readers that index into it depend on it.
     */
    public static final int[] attrsEleventh = new int[]{2130968845, 2130968915
            , 2130969043, 2130969102
            , 2130969112, 2130969277
            , 2130969325, 2130969865
            , 2130969890, 2130969926
            , 2130969927, 2130969928};

    /**
     * PasswordInputView, read by index in this order: strokeColor, cornerRadius, strokeWidth,
     * emptyColor, itemSpacing, itemSize, dotColor, dotRadius, focusColor, passwordLength.
     */
    public static final int[] passwordInputAttrs = new int[]{com.fendenix.yaohs.R.attr.strokeColor,
            com.fendenix.yaohs.R.attr.cornerRadius, com.fendenix.yaohs.R.attr.strokeWidth,
            com.fendenix.yaohs.R.attr.emptyColor, com.fendenix.yaohs.R.attr.itemSpacing,
            com.fendenix.yaohs.R.attr.itemSize, com.fendenix.yaohs.R.attr.dotColor,
            com.fendenix.yaohs.R.attr.dotRadius, com.fendenix.yaohs.R.attr.focusColor,
            com.fendenix.yaohs.R.attr.passwordLength};
}
