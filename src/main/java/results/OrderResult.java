package results;

/**
 * What the store and time-slot picker, which is not in the app, hands back: OrderAddressView names
 * the type only.
 */
public class OrderResult {
}
