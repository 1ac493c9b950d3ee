/*
 * Data holder, extending GenralParam, for what is shown after a click: a price as a double, a luck
 * int with its message text, and a disabled int, all with plain getters and setters.
 */
package cc.quatavel.haohaitao.define;

/**
 * @Description: 點擊章魚機展示訊息
 * @Pojo: cc.quatavel.haohaitao.define.OctopusGameResult
 */

public class OctopusGameResult extends GenralParam {


    private double price;

    /**
     * Unlike OctopusGame, disabled here has no initializer and reads 0 until set.
     */
    private int disabled;

    private int luck;

    private String luckMessage;

    public int getDisabled() {
        return disabled;
    }

    public int getLuck() {
        return luck;
    }

    public String getLuckMessage() {
        return luckMessage;
    }

    public double getPrice() {
        return price;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setLuck(int luck) {
        this.luck = luck;
    }

    public void setLuckMessage(String luckMessage) {
        this.luckMessage = luckMessage;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
