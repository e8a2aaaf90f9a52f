/*
 * Callback passing the selected view and its list position.
 */
package com.garvavia.pranksapp.interfaces;

import android.view.View;

public interface OnItemSelectedListener {

    void onItemSelected(View view, int position);
}
