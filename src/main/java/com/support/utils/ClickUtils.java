package com.support.utils;

import android.view.View;

/**
 * Holds the row-click callback shared by the list adapter and the fragments that set it.
 */
public class ClickUtils {
    /**
     * Told the position of the item of a list that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
