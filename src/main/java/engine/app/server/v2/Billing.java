package engine.app.server.v2;

/**
 * One billing plan of the remove-ads screens: c is the product id ("pro", "free", "weekly",
 * "monthly", "quarterly", "halfYear", "yearly"), f the price (may hold HTML), i the title, j the
 * subtitle, n the icon URL; billingType "pro" is a one-time product, any other a subscription.
 */
public class Billing {
    public String c;
    public String f;
    public String i;
    public String j;
    public String n;
    public String billingType;

    public Billing() {
    }

    public Billing(String productId, String price, String title, String subtitle, String billingType) {
        this.c = productId;
        this.f = price;
        this.i = title;
        this.j = subtitle;
        this.billingType = billingType;
    }
}
