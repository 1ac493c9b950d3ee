package cc.quatavel.haohaitao.define;

/**
 * 购物车数量修改的返回
 */
public class NumUpdate extends GenralParam {
}
