// Stand-in for the game that embeds this SDK (a host, not rebuilt): a purchase the game asks for.
package com.pellalix.channelagent;

public class MaiRequest {
    private final int count;
    private final String orderId;
    private final int moneyAmount;
    private final String productName;

    public MaiRequest(int count, String orderId, int moneyAmount, String productName) {
        this.count = count;
        this.orderId = orderId;
        this.moneyAmount = moneyAmount;
        this.productName = productName;
    }

    public int Count() {
        return count;
    }

    public String GetOrderId() {
        return orderId;
    }

    public int GetMoneyAmount() {
        return moneyAmount;
    }

    public String GetProductName() {
        return productName;
    }
}
