package calc;

/**
 * What a purchase-quantity check gives back: the quantity that stands after the goods' rules, and
 * why it differs from the one asked for ("" when it does not). Callers read the quantity under
 * several names, so value, quantity, number and num all hold it.
 */
public class CalcResult {
    public double value;
    public double quantity;
    public double number;
    public double num;
    public String message;

    public CalcResult(double value, String message) {
        this.value = value;
        this.quantity = value;
        this.number = value;
        this.num = value;
        // A null message becomes "". The four quantity fields are independent afterwards: changing
        // one leaves the others unchanged.
        this.message = message == null ? "" : message;
    }
}
