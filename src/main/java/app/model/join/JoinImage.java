/*
 * Data holder for a join image, carrying only a mutable url.
 */
package app.model.join;

public final class JoinImage {

    public String url;
}
