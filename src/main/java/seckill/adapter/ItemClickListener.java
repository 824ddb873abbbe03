package seckill.adapter;

/**
 * Told which time-slot tab was tapped.
 */
public interface ItemClickListener {
    /**
     * position is the tapped tab's index in the list.
     */
    void onItemClick(int position);
}
