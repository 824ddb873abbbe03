/*
 * Interpolates reveal centre and radius linearly between two values; for example, fraction 0.25
 * from radius 0 to 100 gives 25.
 */
package reveal.anim;

import android.animation.TypeEvaluator;

public final class RevealInfoEvaluator implements TypeEvaluator<RevealInfo> {
  public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();

  /**
   * Each call overwrites and returns this one object, and INSTANCE is shared, so a caller must
   * copy the result before the next evaluation.
   */
  public final RevealInfo tempInfo = new RevealInfo();

  @Override public RevealInfo evaluate(float fraction, RevealInfo startValue, RevealInfo endValue) {
    float inverse = 1.0F - fraction;
    float centerY = endValue.centerY * fraction + startValue.centerY * inverse;
    float radius = fraction * endValue.radius + inverse * startValue.radius;
    tempInfo.centerX = endValue.centerX * fraction + startValue.centerX * inverse;
    tempInfo.centerY = centerY;
    tempInfo.radius = radius;
    return tempInfo;
  }
}
