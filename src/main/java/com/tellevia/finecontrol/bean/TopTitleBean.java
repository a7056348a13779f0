/*
 * Holds a title entry in public, directly writable fields. The three-argument constructor leaves
 * type null, and isSelected, being a boxed Boolean, may also be null.
 */
package com.tellevia.finecontrol.bean;

public class TopTitleBean {

    public String name;//名称
    public Boolean isSelected;//是否选中
    public int isDown;//是否有筛选条件
    public String type;

    public TopTitleBean(String name, Boolean isSelected, int isDown) {
        this.name = name;
        this.isSelected = isSelected;
        this.isDown = isDown;
    }

    public TopTitleBean(String name, Boolean isSelected, int isDown, String type) {
        this.name = name;
        this.isSelected = isSelected;
        this.isDown = isDown;
        this.type = type;
    }
}
