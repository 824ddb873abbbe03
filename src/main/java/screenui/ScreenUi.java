package screenui;

/**
 * Marks the activity that hosts the goods filter screens; the filter fragments find their host
 * through it.
 */
public interface ScreenUi {
}
