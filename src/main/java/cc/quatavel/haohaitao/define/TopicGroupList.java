/*
 * Page result on top of PagingParam holding two TopicGroupArray arrays, group-buy entries and
 * topic groups, both null until set and returned as the stored references.
 */
package cc.quatavel.haohaitao.define;

public class TopicGroupList extends PagingParam{

	private TopicGroupArray[] groupbuyArray;
	private TopicGroupArray[] topicGroupArray;
	
	public TopicGroupArray[] getGroupbuyArray() {
		return groupbuyArray;
	}
	public TopicGroupArray[] getTopicGroupArray() {
		return topicGroupArray;
	}
	public void setGroupbuyArray(TopicGroupArray[] groupbuyArray) {
		this.groupbuyArray = groupbuyArray;
	}
	public void setTopicGroupArray(TopicGroupArray[] topicGroupArray) {
		this.topicGroupArray = topicGroupArray;
	}
}
