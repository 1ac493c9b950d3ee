/*
 * Serializable name and value pair; both fields start as empty strings, so a getter returns ""
 * rather than null until a setter stores something else.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class Parameter implements Serializable {
    private String proName = "";
    private String proValue = "";

    public String getProName() {
        return proName;
    }

    public String getProValue() {
        return proValue;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProValue(String proValue) {
        this.proValue = proValue;
    }
}
