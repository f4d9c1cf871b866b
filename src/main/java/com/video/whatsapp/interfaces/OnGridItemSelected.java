/*
 * Callback reporting a selected grid position and its url.
 */
package com.video.whatsapp.interfaces;

public interface OnGridItemSelected {
    public void onGridItemSelected(int position, String url);
}
