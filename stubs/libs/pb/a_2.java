// Stand-in for the ICBC pay SDK's answer bean (its obfuscated name, as the app names it): the
// bank's transaction code (a), message (b) and order number (c).
package pb;

public class a_2 {
    public String a;
    public String b;
    public String c;
}
