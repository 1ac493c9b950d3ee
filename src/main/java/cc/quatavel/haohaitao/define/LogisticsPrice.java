/*
 * Holds the shipping options for an order and turns them into a price or a display string.
 * getLogisticsPrice returns the raw price of the first option only, or 0 when the array is null or
 * empty. getPrice checks whether every option formats to "0.00" and, if not, joins each option's
 * formatted price behind the rmb string resource.
 */
package cc.quatavel.haohaitao.define;

import android.content.Context;

import cc.quatavel.haohaitao.R;

public class LogisticsPrice extends GenralParam {

	// 運送方式
	private LogisticsArray[] logisticsArray;

	public LogisticsArray[] getLogisticsArray() {
		return logisticsArray;
	}

	public double getLogisticsPrice() {
		return logisticsArray == null || logisticsArray.length == 0 ? 0
				: logisticsArray[0].getRealLogisticsPrice();
	}

	public String getPrice(Context context) {
		if (logisticsArray != null) {

			boolean isFree = true;
			for (int i = 0; i < logisticsArray.length; i++) {
				// Compares formatted text rather than the double, so a price such as 0.004 also
				// formats to "0.00" and counts as free.
				if (!logisticsArray[i].getLogisticsPrice().equals("0.00")) {
					isFree = false;
					break;
				}
			}

			// An empty array never enters the loop, so isFree stays true and it also yields the
			// free-shipping text.
			if (isFree)
				return "免运费";

			StringBuffer priceSb = new StringBuffer();

			if (logisticsArray != null) {
				for (int i = 0; i < logisticsArray.length; i++) {
					// Entries are appended with no separator, so two options of 5 and 10 give the
					// rmb text plus "5.00" followed directly by the rmb text plus "10.00".
					priceSb.append(context.getResources().getString(
							R.string.rmb)
							+ logisticsArray[i].getLogisticsPrice());
				}
			} else {
				priceSb.append("#0.00 元");
			}

			return priceSb.toString();
		}
		// A null array gives the empty string, not the free-shipping text.
		return "";

	}

	public void setLogisticsArray(LogisticsArray[] logisticsArray) {
		this.logisticsArray = logisticsArray;
	}
}
