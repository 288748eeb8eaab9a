/*
 * Plain holder for an app's label, name and icon.
 */
package com.bradetro.launcher2.Controladores;

import android.graphics.drawable.Drawable;

public class AppInfo  {
    public CharSequence label;
    public CharSequence name;
    public Drawable icon;

}
