/*
 * Builds the common property map for analytics events: a client-type entry set to "Android" plus
 * three user-name entries. All three carry the Dplus distinct id for a user with an empty id, or
 * the user's nickname otherwise.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.util.MyApplication;

import com.talrezo.sdk.dplus.Dplus;

import java.util.HashMap;

public class StatisticsParams
{

    public StatisticsParams()
    {
    }

    /**
     * Returns a new HashMap on each call, so callers can add event-specific entries without
     * affecting other events.
     */
    public static HashMap buildParams(MyApplication application)
    {
        HashMap hashmap = new HashMap();
        hashmap.put("\u5BA2\u6237\u7AEF", "Android");
        // Example: id "" puts the same distinct id under all three keys, while id "42" with
        // nickname "n1" puts "n1" under each.
        if(application.getUserInfo().getId().equals(""))
        {
            hashmap.put("\u6CE8\u518C\u7528\u6237\u540D", Dplus.getDistinctId());
            hashmap.put("\u767B\u5F55\u7528\u6237\u540D", Dplus.getDistinctId());
            hashmap.put("\u7528\u6237\u540D", Dplus.getDistinctId());
        } else
        {
            hashmap.put("\u6CE8\u518C\u7528\u6237\u540D", application.getUserInfo().getNickName());
            hashmap.put("\u767B\u5F55\u7528\u6237\u540D", application.getUserInfo().getNickName());
            hashmap.put("\u7528\u6237\u540D", application.getUserInfo().getNickName());
        }
        return hashmap;
    }
}
