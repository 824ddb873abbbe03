package reveal.anim;

/**
 * Center and radius of a circular reveal, animated by {@link CircularRevealProperty} and blended by
 * {@link RevealInfoEvaluator}.
 */
public class RevealInfo {
  public float centerX;
  public float centerY;
  public float radius;

  /**
   * All three fields are 0 until set.
   */
  public RevealInfo() {}

  public RevealInfo(float centerX, float centerY, float radius) {
    this.centerX = centerX;
    this.centerY = centerY;
    this.radius = radius;
  }
}
