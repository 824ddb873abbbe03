/*
 * Animatable property named circularReveal that reads and writes a CircularRevealWidget's reveal
 * info, for use by an ObjectAnimator. It pairs with RevealInfoEvaluator, which interpolates the
 * values. One shared instance is exposed.
 */
package reveal.anim;

import android.util.Property;

public final class CircularRevealProperty extends Property<CircularRevealWidget, RevealInfo> {
  public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(
      RevealInfo.class, "circularReveal");

  public CircularRevealProperty(Class<RevealInfo> type, String name) {
    super(type, name);
  }

  @Override public RevealInfo get(CircularRevealWidget object) {
    return object.getRevealInfo();
  }

  @Override public void set(CircularRevealWidget object, RevealInfo value) {
    object.setRevealInfo(value);
  }
}
