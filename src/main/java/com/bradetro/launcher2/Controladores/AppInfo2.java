/*
 * Wraps one installed app as an AppInfo by filling the inherited label, package name and icon
 * fields, which RecyclerViewAdapter shows and launches.
 */
package com.bradetro.launcher2.Controladores;

import android.graphics.drawable.Drawable;

public class AppInfo2 extends AppInfo {

    public AppInfo2(CharSequence label, CharSequence name, Drawable icon) {
        this.label = label;
        this.name = name;
        this.icon = icon;
    }
}
