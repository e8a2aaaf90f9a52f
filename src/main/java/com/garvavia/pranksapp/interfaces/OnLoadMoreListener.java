/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.garvavia.pranksapp.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
