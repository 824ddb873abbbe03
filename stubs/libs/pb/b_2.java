// Stand-in for the ICBC pay SDK's error bean (its obfuscated name, as the app names it): the error type (a).
package pb;

public class b_2 {
    public String a;
}
