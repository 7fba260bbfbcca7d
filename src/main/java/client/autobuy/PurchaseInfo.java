/*
 * Immutable record of one purchase attempt: item name, price, seller, whether it was bought, and
 * the time it was created. Equality and hashing use only the name and price.
 */
package client.autobuy;

import java.time.LocalDateTime;
import java.util.Objects;

public class PurchaseInfo {
    private final String itemName;
    private final double price;
    private final LocalDateTime timestamp;
    private final boolean purchased;
    private final String seller;

    public PurchaseInfo(String itemName, double price, boolean purchased, String seller) {
        this.itemName = itemName;
        this.price = price;
        this.purchased = purchased;
        this.seller = seller;
        // The timestamp is taken at construction, not supplied by the caller.
        this.timestamp = LocalDateTime.now();
    }

    public String getItemName() {
        return itemName;
    }

    public double getPrice() {
        return price;
    }

    public LocalDateTime getTimestamp() {
        return timestamp;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public String getSeller() {
        return seller;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PurchaseInfo that = (PurchaseInfo) o;
        // Seller, purchased flag and time are ignored, so two attempts for the same item at the
        // same price are equal. Double.compare makes NaN equal to NaN and 0.0 differ from −0.0.
        return Double.compare(that.price, price) == 0 && Objects.equals(itemName, that.itemName);

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects share a hash.
        return Objects.hash(itemName, price);
    }
}
