/*
 * Contract for a view whose reveal centre, radius and scrim colour can be animated, that can build
 * and release a reveal cache, and that draws its content through the reveal.
 */
package reveal.anim;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
  void setRevealInfo(RevealInfo info);

  RevealInfo getRevealInfo();

  void setCircularRevealOverlayDrawable(Drawable drawable);

  void setCircularRevealScrimColor(int color);

  int getCircularRevealScrimColor();

  void buildRevealCache();

  void destroyRevealCache();

  boolean isRevealOpaque();

  void drawReveal(Canvas canvas);
}
