/*
 * Animatable property named circularRevealScrimColor that reads and writes a
 * CircularRevealWidget's scrim colour as a boxed Integer, so an ObjectAnimator can drive it. One
 * shared instance is exposed.
 */
package reveal.anim;

import android.util.Property;

public final class ScrimColorProperty extends Property<CircularRevealWidget, Integer> {
  public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty(Integer.class,
      "circularRevealScrimColor");

  public ScrimColorProperty(Class<Integer> type, String name) {
    super(type, name);
  }

  @Override public Integer get(CircularRevealWidget object) {
    return object.getCircularRevealScrimColor();
  }

  @Override public void set(CircularRevealWidget object, Integer value) {
    object.setCircularRevealScrimColor(value);
  }
}
