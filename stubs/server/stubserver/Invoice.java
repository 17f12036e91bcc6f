// Stand-in for the payment gateways' invoice record: one payment the stand-in API server has
// asked for. Test support code, not app code.
package stubserver;

/**
 * An invoice starts unpaid. The server never marks one paid: only a test can, by setting
 * {@link #status} to "success" on the object that {@link StubServer#invoices()} or
 * {@link StubServer#invoice(String)} returns. The next request to the server then credits the
 * amount to the number the invoice was raised for.
 */
public final class Invoice {

    public final String id;
    /** "portwallet" or "bkash". */
    public final String gateway;
    /** The number whose token asked for the invoice. */
    public final String payer;
    /** The number the payment is for. */
    public final String msisdn;
    public final double amount;
    public final String email;
    /** "unpaid" until a test sets it to "success". */
    public volatile String status = "unpaid";
    volatile boolean settled;

    Invoice(String id, String gateway, String payer, String msisdn, double amount, String email) {
        this.id = id;
        this.gateway = gateway;
        this.payer = payer;
        this.msisdn = msisdn;
        this.amount = amount;
        this.email = email;
    }

    public boolean isPaid() {
        return "success".equalsIgnoreCase(status);
    }
}
