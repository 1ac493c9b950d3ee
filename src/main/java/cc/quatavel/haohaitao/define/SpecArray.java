/*
 * Describes one spec with name, value, specName and specType strings plus a SpecValueArray[]. For
 * Java serialization of a non-null array to succeed, SpecValueArray must also be Serializable.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class SpecArray implements Serializable {

	private String name;

	private String specName;

	private String specType;

	/**
	 * Null until set. The getter returns the stored array reference as is.
	 */
	private SpecValueArray[] specValueArray;
	private String value;

	public String getName() {
		return name;
	}

	public String getSpecName() {
		return specName;
	}

	public String getSpecType() {
		return specType;
	}

	public SpecValueArray[] getSpecValueArray() {
		return specValueArray;
	}

	public String getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public void setSpecType(String specType) {
		this.specType = specType;
	}

	public void setSpecValueArray(SpecValueArray[] specValueArray) {
		this.specValueArray = specValueArray;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
