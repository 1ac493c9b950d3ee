/*
 * Turns a server Pay into the flat JSON fields the Allinpay assistant takes. Every value is a
 * string. The order number is used as both order number and product name, and the server's
 * timestamp is used as the order time.
 */
package cc.quatavel.haohaitao.activity.allinpay;

import cc.quatavel.haohaitao.define.Pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Allinpay order JSON handed to APPayAssistEx.startPay. The amount is in fen and the
 * signature comes from the server with the order (sign, signType, timeStamp).
 */
class PayJsonBuilder {

    static JSONObject build(Pay pay) {
        JSONObject json = new JSONObject();
        try {
            json.put("inputCharset", "1");
            json.put("receiveUrl", pay.getNotify_url());
            json.put("version", "v1.0");
            json.put("signType", pay.getSignType());
            json.put("merchantId", "YOUR_ALLINPAY_MERCHANT_ID");
            json.put("orderNo", pay.getOrderSn());
            // The price string is parsed as a double and rounded to whole fen. For example "12.34"
            // gives 1234.0, which rounds to 1234 and becomes "1234". A price that does not parse
            // throws NumberFormatException, which is not caught here.
            json.put("orderAmount", String.valueOf(Math.round(Double.parseDouble(pay.getPrice()) * 100)));
            json.put("orderCurrency", "0");
            json.put("orderDatetime", pay.getTimeStamp());
            json.put("productName", pay.getOrderSn());
            json.put("payType", "27");
            json.put("signMsg", pay.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
