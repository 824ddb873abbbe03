package pager;

/**
 * Page selection callback of ViewPagerLayoutManager: a page has settled at position; isBottom is
 * true for the adapter's last item.
 */
public interface OnViewPagerListener {
    /**
     * isBottom is true only at the adapter's last item.
     */
    void onPageSelected(boolean isBottom, int position);
}
