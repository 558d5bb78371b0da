/*
 * Stand-in for baoyz SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves:
 * fills the menu that each row of a SwipeMenuListView shows when swiped.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
