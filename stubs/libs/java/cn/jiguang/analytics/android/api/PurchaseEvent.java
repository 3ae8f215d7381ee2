// Stand-in for the JAnalytics SDK (cn.jiguang.analytics; analytics is a service that is not
// rebuilt, so nothing is reported): only the members this app calls, written from its callers.
package cn.jiguang.analytics.android.api;

public class PurchaseEvent extends Event {

    private final String goodsId;
    private final String goodsName;
    private final double price;
    private final boolean success;
    private final Currency currency;
    private final String goodsType;
    private final int count;

    public PurchaseEvent(String goodsId, String goodsName, double price, boolean success, Currency currency, String goodsType, int count) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.price = price;
        this.success = success;
        this.currency = currency;
        this.goodsType = goodsType;
        this.count = count;
    }
}
