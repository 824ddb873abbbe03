package listener;

/**
 * A tap on one of an order's action buttons (OrderButtonToolView): the order the bar was bound
 * to (OrderCommon on the detail screen, OrderItem in the list) and the button's label.
 */
public interface OnActionClickListener {
    /**
     * order is an Object because the list and the detail screen bind different types, so check its
     * type first.
     */
    void onActionClick(Object order, String label);
}
