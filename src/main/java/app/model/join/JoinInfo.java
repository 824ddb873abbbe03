/*
 * Mutable data holder with name, position and imageUrl string fields.
 */
package app.model.join;

public final class JoinInfo {

    public String name, position, imageUrl;
}
