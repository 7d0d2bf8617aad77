// A stand-in for the billing SDK that PayActivity pays through: plain, no real service, no money
// moves. It answers unpaid; only a test's own call to setPaid may make it answer paid.
package billing;

public class BillingClient {

    private static boolean paid = false;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean pay() {
        return paid;
    }
}
