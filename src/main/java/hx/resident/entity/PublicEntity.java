/*
 * Holds up to three lists of PublictItem rows. Each getter creates its list on first access, so
 * callers never receive null and can add to it directly.
 */
package hx.resident.entity;

import java.util.ArrayList;

/**
 * @description 公共类的数据类型
 */

public class PublicEntity {
	private int id;
	private ArrayList<PublictItem> list1;
	private ArrayList<PublictItem> list2;
	private ArrayList<PublictItem> list3;
	
	/**
	 * Returns the live list rather than a copy, so items a caller adds stay in this object.
	 */
	public ArrayList<PublictItem> getList1() {
		if (list1 == null) {
			list1 = new ArrayList<PublictItem>();
		}
		return list1;
	}
	
	public ArrayList<PublictItem> getList2() {
		if (list2 == null) {
			list2 = new ArrayList<PublictItem>();
		}
		return list2;
	}
	
	public ArrayList<PublictItem> getList3() {
		if (list3 == null) {
			list3 = new ArrayList<PublictItem>();
		}
		return list3;
	}
}
