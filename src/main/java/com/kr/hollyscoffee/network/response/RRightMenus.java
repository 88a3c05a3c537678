/*
 * Groups a flat list of right-menu rows into one item per main order value, with the rows that are
 * in use as its children. getData reuses or creates the group for each row's main order and copies
 * that row's header fields onto it. It then flags each group's first and last child and sorts the
 * groups by main order.
 */
package com.kr.hollyscoffee.network.response;

import app.util2.Logger;

import com.kr.hollyscoffee.common.model.RightMenuData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class RRightMenus extends BaseResponse {

    /**
     * Rows as received; when null, getData returns an empty list.
     */
    private final ArrayList<RightMenuData> resultData;

    public RRightMenus(ArrayList<RightMenuData> resultData) {
        this.resultData = resultData;
    }

    public ArrayList<RightMenuData> getData() {
        Map<Integer, RightMenuData> subMenuMap =
                new HashMap<>();
        RightMenuData subMenuData = null;
        if (resultData != null) {
            for (RightMenuData rightMenuData : resultData) {
                subMenuData = subMenuMap.get(rightMenuData.getMainOrd());
                if(subMenuData == null){
                    subMenuData = new RightMenuData();
                }

                Logger.logInfo("maintitle", rightMenuData.getMainTitle());
                // Every row overwrites these header fields, so the last row with a given main
                // order sets the group's titles, sub order and link: rows A then B with main order
                // 2 leave B's titles on group 2.
                subMenuData.setMainTitle(rightMenuData.getMainTitle());
                subMenuData.setMainOrd(rightMenuData.getMainOrd());
                subMenuData.setType(0);
                subMenuData.setSubOrd(rightMenuData.getSubOrd());
                subMenuData.setSubTitle(rightMenuData.getSubTitle());
                subMenuData.setLink(rightMenuData.getLink());
                // A row not in use adds no child, but its group is still created, so a group can
                // have no children.
                if(rightMenuData.isUse()){
                    subMenuData.addMenu(rightMenuData);
                }

                subMenuMap.put(rightMenuData.getMainOrd(), subMenuData);


            }
        }

        // HashMap values come in no fixed order, so the groups are sorted at the end.
        ArrayList<RightMenuData> subList = new ArrayList<>(subMenuMap.values());
        RightMenuData rightMenuData;
        for (int i = 0; i < subList.size(); i++) {
            rightMenuData = subList.get(i);
            Ascending mComparator = new Ascending();
            Collections.sort(rightMenuData.getSubMenus(), mComparator);

            for (int j = 0; j < rightMenuData.getChildCount(); j++) {
                RightMenuData childItem = rightMenuData.getChildItem(j);

                // With one child, index 0 gets both flags; with three children, index 0 is first
                // and index 2 is last.
                if (j == 0) {
                    childItem.setIsfirstItem(true);
                }
                if (j >= rightMenuData.getChildCount() - 1) {
                    childItem.setIslastItem(true);
                }
            }
        }
        Ascending mComparator = new Ascending();
        Collections.sort(subList, mComparator);

        return subList;
    }

    /**
     * Orders items by main order alone, smallest first.
     */
    public static class Ascending implements Comparator<RightMenuData> {
        @Override
        public int compare(RightMenuData data, RightMenuData data1) {
            return Integer.compare(data.getMainOrd(), data1.getMainOrd());
        }
    }

}
