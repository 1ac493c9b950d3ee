/*
 * Holds one page of featured stores on top of PagingParam's paging fields; each entry is a
 * FeatureStoreArray with a banner image and store id.
 */
package cc.quatavel.haohaitao.define;

/***
 * 
 * 特卖店铺数据
 * 
 * 
 */
public class FeatureStore extends PagingParam {

	private FeatureStoreArray[] featureStoreArray;

	public FeatureStoreArray[] getFeatureStoreArray() {
		return featureStoreArray;
	}

	public void setFeatureStoreArray(FeatureStoreArray[] featureStoreArray) {
		this.featureStoreArray = featureStoreArray;
	}
}
