package amount;

/**
 * A price as a row shows it: the value, a prefix, and the currency.
 */
public final class Amount {
    public final double value;
    public final String prefix;
    public final String currency;

    public Amount(double value, String prefix, String currency) {
        this.value = value;
        this.prefix = prefix;
        this.currency = currency;
    }
}
