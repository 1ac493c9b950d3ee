package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 结算页的头部信息
 */
public class SettleMentHeader implements Serializable {
}
