// Stand-in for the JAnalytics SDK (cn.jiguang.analytics; analytics is a service that is not
// rebuilt, so nothing is reported): only the members this app calls, written from its callers.
package cn.jiguang.analytics.android.api;

public class PurchaseEvent extends Event {

    public PurchaseEvent(String goodsId, String goodsName, double price, boolean success, Currency currency, String goodsType, int count) {
        super("PurchaseEvent " + goodsType + " " + goodsId + " " + goodsName + " " + price + " " + currency
                + " x" + count + " success=" + success);
    }
}
