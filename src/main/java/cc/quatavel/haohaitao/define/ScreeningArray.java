/*
 * Pairs one attribute key with its array of AttrValue entries.
 */
package cc.quatavel.haohaitao.define;

public class ScreeningArray {

	private String attrKey;
	
	private AttrValue[] attrValue;

	public String getAttrKey() {
		return attrKey;
	}

	public AttrValue[] getAttrValue() {
		return attrValue;
	}

	public void setAttrKey(String attrKey) {
		this.attrKey = attrKey;
	}

	public void setAttrValue(AttrValue[] attrValue) {
		this.attrValue = attrValue;
	}
	
}
