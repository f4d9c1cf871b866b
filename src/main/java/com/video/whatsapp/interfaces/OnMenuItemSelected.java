/*
 * Callback reporting a chosen menu item's id, title, type and url.
 */
package com.video.whatsapp.interfaces;

public interface OnMenuItemSelected {
    public void onMenuItemSelected(String menuId, String title, String type, String url);
}
