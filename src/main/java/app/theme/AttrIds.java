/*
 * Thirteen attribute ids in ascending order; positions here are fixed, so inserting one shifts
 * every later index.
 */
package app.theme;

public abstract class AttrIds {
    public final static int[] ids = {
        16843071,
        16843072,
        2130968738,
        2130968739,
        2130968740,
        2130968742,
        2130968743,
        2130968744,
        2130968862,
        2130968863,
        2130968865,
        2130968866,
        2130968868,
    };
}
