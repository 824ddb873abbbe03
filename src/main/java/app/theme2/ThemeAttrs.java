package app.theme2;

public abstract class ThemeAttrs {
    // Styleable attribute ids: three framework attributes followed by app attributes.
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969171, 2130969487, 2130969564, 2130969636};
}
